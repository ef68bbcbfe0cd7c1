/*
 * Presents two long iterators as one, with hasNext moving the cursor to the second once the first
 * reports no more elements; nextLong just follows that choice.
 */
package unnamed;

/** Iterates over the first iterator until it is exhausted, then over the second. */
public class ConcatLongIterator extends PrimitiveIterators2.LongIterator {
    private final PrimitiveIterators.LongIterator first;
    private final PrimitiveIterators.LongIterator second;
    private boolean useFirst;

    public ConcatLongIterator(PrimitiveIterators.LongIterator first, PrimitiveIterators.LongIterator second) {
        this.first = first;
        this.second = second;
        this.useFirst = true;
    }

    @Override
    public long nextLong() {
        // The switch happens only in hasNext, so callers must call hasNext before each nextLong to
        // ever reach second.
        if (useFirst) {
            return first.nextLong();
        }

        return second.nextLong();
    }

    @Override
    public boolean hasNext() {
        if (useFirst) {
            if (first.hasNext()) {
                return true;
            }
            // One-way switch: first is never asked again, even if it later gains elements.
            useFirst = false;
        }

        return second.hasNext();
    }
}
