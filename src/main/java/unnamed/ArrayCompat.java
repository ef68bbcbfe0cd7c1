package unnamed;

import java.util.Arrays;

/**
 * Array helpers of the stream helpers.
 */
public final class ArrayCompat {
    static final long MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    private ArrayCompat() {
    }

    public static void checkMaxArraySize(long size) {
        if (size >= MAX_ARRAY_SIZE) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
    }

    /** An array of the given length with the component type of the given (empty) array. */
    public static <E> E[] newArray(int length, E[] type) {
        return Arrays.copyOf(type, length);
    }
}
