/*
 * Wraps a double iterator and caps it at limit elements. Each nextDouble call is counted, and
 * hasNext turns false once the count reaches limit or the delegate runs out.
 */
package unnamed;

public class CountingDoubleIterator extends PrimitiveIterators2.DoubleIterator {
    private long count;
    private final PrimitiveIterators.DoubleIterator delegate;
    private final long limit;

    public CountingDoubleIterator(PrimitiveIterators.DoubleIterator delegate, long limit) {
        this.delegate = delegate;
        this.limit = limit;
        this.count = 0L;
    }

    @Override // unnamed.PrimitiveIterators.DoubleIterator
    public double nextDouble() {
        // The count rises before delegating, so a call made past the end is still counted.
        this.count++;
        return this.delegate.nextDouble();
    }

    @Override
    public boolean hasNext() {
        // With a limit of zero or below, this is false from the start and the delegate is never
        // asked.
        return this.count < this.limit && this.delegate.hasNext();
    }
}
