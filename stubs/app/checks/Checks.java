// Stand-in for the analytics SDK's null check.
package app.checks;

import java.util.Objects;

public class Checks {
    public static Object notNull(Object value) {
        return Objects.requireNonNull(value);
    }
}
