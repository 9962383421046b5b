// Stand-in for the SDK's precondition helper; one helper with app.checks.Checks (gaps C18).
package common;

import java.util.Objects;

public class Checks extends app.checks.Checks {
    public static Object checkNotNull(Object reference) {
        return Objects.requireNonNull(reference);
    }
}
