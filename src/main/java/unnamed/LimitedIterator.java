/*
 * Caps an int iterator at limit elements. hasNext turns false once the counter reaches limit, so a
 * limit of zero or less yields nothing. nextInt counts each call without checking the limit.
 */
package unnamed;

public class LimitedIterator extends PrimitiveIterators2.IntIterator {
    private final PrimitiveIterators2.IntIterator delegate;
    private final long limit;
    private long count;

    public LimitedIterator(PrimitiveIterators2.IntIterator delegate, long limit) {
        this.delegate = delegate;
        this.limit = limit;
        this.count = 0;
    }

    @Override
    public int nextInt() {
        count++;
        return delegate.nextInt();
    }

    @Override
    public boolean hasNext() {
        return count < limit && delegate.hasNext();
    }
}
