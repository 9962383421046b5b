// Stand-in for the SDK's precondition helper; one helper with app.client.Preconditions2.
package common;

import android.text.TextUtils;

public class Preconditions2 extends app.client.Preconditions2 {
    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
