/*
 * Static array and queue helpers: copyOf and newQueue fall back to a reflective copy or a
 * LinkedList when the runtime lacks Arrays.copyOf or ArrayDeque, and checkSize bounds a requested
 * array size.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public final class ArrayUtils2 {

    public static final long maxArraySize = 2147483639L;
    //大小错误
    private static final String sizeErrorMessage = "Stream size exceeds max array size";

    @SafeVarargs
    public static <E> E[] copyOf(int length, E... value) {
        try {
            return Arrays.copyOf(value, length);
        } catch (NoSuchMethodError e) {
            return copyOfArray(value, length);
        }
    }

    public static <E> E[] copyOfArray(E[] original, int newLength) {
        final Class<?> newType = original.getClass().getComponentType();
        final E[] newArray = (E[]) Array.newInstance(newType, newLength);
        // Copies min(newLength, original.length) items, so copying 3 items to length 5 leaves two
        // trailing nulls, while length 2 truncates.
        System.arraycopy(original, 0, newArray, 0, Math.min(newLength, original.length));
        return newArray;
    }

    public static <T> Queue<T> newQueue() {
        try{
            return new ArrayDeque<T>();
        } catch (java.lang.NoClassDefFoundError e) {
            return new LinkedList<T>();
        }
    }

    public static void checkSize(long targetSize) {
        // The limit itself is rejected too, since the test is >=.
        if (targetSize >= maxArraySize) {
            throw new IllegalArgumentException(sizeErrorMessage);
        }
    }
}
