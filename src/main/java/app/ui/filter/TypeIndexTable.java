/*
 * Builds one int table when the class initializes, writing a fixed value into each slot from 0 to
 * 9; for example, slot 4 gets 2 and slot 0 gets 10.
 */
package app.ui.filter;

import util.ArrayAllocator;

public abstract class TypeIndexTable {
    public static final int[] typeIndexes;

    // Maps each type ordinal to its case index; unknown ordinals stay 0
    static {
        // The length comes from ArrayAllocator.allocate(10). If it is under 10, a write below
        // throws ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch,
        // so class initialization fails.
        int[] r = new int[ArrayAllocator.allocate(10).length];
        typeIndexes = r;
        try {
            // r and typeIndexes are the same array, so this write lands in the table; slot 2
            // becomes 1.
            r[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeIndexes[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            typeIndexes[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            typeIndexes[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            typeIndexes[5] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            typeIndexes[6] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            typeIndexes[7] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            typeIndexes[8] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            typeIndexes[9] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            typeIndexes[0] = 10;
        } catch (NoSuchFieldError unused10) {
        }
    }
}
