// Stand-in for the SDK's unboxed-enum helper: an enum value is stored as its ordinal plus one.
package enums;

public class EnumIndex {
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
