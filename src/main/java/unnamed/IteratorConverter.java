/*
 * Drains iterators into collections and arrays, reading until hasNext returns false. Object
 * iterators go to an ArrayList; primitive iterators feed an ArrayBuilders builder that produces
 * the array. toTypedArray first collects into a list, then copies into an array made by the
 * caller's size function, so an endless iterator never returns and each iterator is left
 * exhausted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IteratorConverter {
    private IteratorConverter() {
    }

    public static double[] toDoubleArray(PrimitiveIterators2.DoubleIterator iterator) {
        ArrayBuilders.DoubleBuilder builder = new ArrayBuilders.DoubleBuilder();
        while (iterator.hasNext()) {
            builder.add(iterator.nextDouble());
        }
        return builder.toArray();
    }

    public static <T> List<T> toList(Iterator<? extends T> iterator) {
        List<T> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    public static <T, R> R[] toTypedArray(Iterator<? extends T> iterator, SafeIntFunction<R[]> arrayFunction) {
        List<T> list = toList(iterator);
        int size = list.size();
        // Checks the count against ArrayCompat's array size limit before any array is allocated.
        ArrayCompat.checkMaxArraySize(size);
        Object[] objArr = list.toArray(ArrayCompat.newArray(size, new Object[0]));
        // arrayFunction must return an array of at least size elements; arraycopy throws
        // ArrayStoreException if an element does not fit its component type.
        R[] rArr = arrayFunction.apply(size);
        System.arraycopy(objArr, 0, rArr, 0, size);
        return rArr;
    }

    public static int[] toIntArray(PrimitiveIterators2.IntIterator iterator) {
        ArrayBuilders.IntBuilder builder = new ArrayBuilders.IntBuilder();
        while (iterator.hasNext()) {
            builder.add(iterator.nextInt());
        }
        return builder.toArray();
    }

    public static long[] toLongArray(PrimitiveIterators2.LongIterator iterator) {
        ArrayBuilders.LongBuilder builder = new ArrayBuilders.LongBuilder();
        while (iterator.hasNext()) {
            // LongBuilder takes values through accept, where the other builders use add.
            builder.accept(iterator.nextLong());
        }
        return builder.toArray();
    }
}
