// Stand-in for an unboxed enum's values(): the values 1..count (ordinal plus one).
package util;

public class ArrayAllocator {
    public static int[] allocate(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
