package unnamed;

/**
 * An iterator of longs that is limited to a certain number of returned items.
 */
public class LimitedLongIterator extends PrimitiveIterators2.LongIterator {
    private final PrimitiveIterators2.LongIterator source;
    private final long limit;
    private long received;

    public LimitedLongIterator( PrimitiveIterators2.LongIterator source, long limit ) {
        this.source = source;
        this.limit = limit;
        this.received = 0;
    }

    @Override
    public long nextLong() {
        received++;
        return source.nextLong();
    }

    @Override
    public boolean hasNext() {
        return received < limit && source.hasNext();
    }
}
