/*
 * Wraps an array as a fixed-size List backed by that array, so writes through set show up in the
 * array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static <T> List<T> toList(T[] elements) {
        return Arrays.asList(elements);
    }
}
