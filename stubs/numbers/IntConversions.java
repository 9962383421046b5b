// Stand-in for the Kotlin unsigned-int box: the value keeps its bits unchanged.
package numbers;

public class IntConversions {
    public static int convert(int value) {
        return value;
    }
}
