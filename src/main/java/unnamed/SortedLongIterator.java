/*
 * Returns the source's long values in ascending order. The first computeNext drains the whole
 * source into an array and sorts it, and later calls hand out one element each by advancing
 * position. For example, a source of 5, 1, 3 yields 1, 3, 5.
 */
package unnamed;

import java.util.Arrays;

/**
 * 元のイテレータの値を整列してから順に返すPrefetchIterator。
 */
public class SortedLongIterator extends PrimitiveIterators.LongIterator {

    private final PrimitiveIterators2.LongIterator source;
    private int position;
    private long[] values;

    public SortedLongIterator(PrimitiveIterators2.LongIterator source) {
        this.source = source;
        position = 0;
    }

    @Override
    public void computeNext() {
        // Draining happens only while the inherited fetched flag is false.
        if(!fetched) {
            values = IteratorConverter.toLongArray(source);
            Arrays.sort(values);
        }

        // Once position reaches the array length, the iterator reports that no values remain.
        if (position < values.length) {
            hasNextValue = true;
            nextValue = values[position++];
        } else {
            hasNextValue = false;
        }
    }
}
