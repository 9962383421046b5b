// Stand-in for the Play services precondition helper.
package app.client;

import java.util.Objects;

public class Preconditions2 {
    public static Object checkNotNull(Object value) {
        return Objects.requireNonNull(value);
    }
}
