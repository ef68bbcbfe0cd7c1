/*
 * Wraps a long iterator and returns every skipCount-th value, starting with the first. With
 * skipCount 3 over 1..7, the trace is: return 1 and discard 2,3; return 4 and discard 5,6; return
 * 7.
 */
package unnamed;

public class SkippingLongIterator extends PrimitiveIterators2.LongIterator {

    private final PrimitiveIterators2.LongIterator delegate;
    private final int skipCount;

    public SkippingLongIterator(PrimitiveIterators2.LongIterator delegate, int skipCount) {
        this.delegate = delegate;
        this.skipCount = skipCount;
    }

    @Override
    public long nextLong() {
        long value = delegate.nextLong();

        // Discards up to skipCount-1 values and stops early when the source runs out. A skipCount
        // of 1 or less discards nothing.
        for (int i = 1; i < skipCount && delegate.hasNext(); i++) {
            delegate.nextLong(); // 丢弃
        }

        return value;
    }

    @Override
    public boolean hasNext() {
        // Reports only whether the source has more values, since skipping is done eagerly inside
        // nextLong().
        return delegate.hasNext();
    }
}
