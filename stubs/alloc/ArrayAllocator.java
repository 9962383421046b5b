// Stand-in for the switch-map helper of an unboxed enum: maps a 1-based enum value to its ordinal.
package alloc;

public class ArrayAllocator {
    public static int indexOf(int value) {
        return value - 1;
    }
}
