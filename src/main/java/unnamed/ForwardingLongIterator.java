/*
 * Wraps a LongIterator so that each value returned by nextLong is first passed to a LongConsumer,
 * in the order and count the values are pulled, while hasNext is answered by the source unchanged.
 */
package unnamed;

public class ForwardingLongIterator extends PrimitiveIterators2.LongIterator {
    private final PrimitiveIterators2.LongIterator source;
    private final LongConsumer consumer;

    public ForwardingLongIterator(PrimitiveIterators2.LongIterator source, LongConsumer consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public long nextLong() {
        long next = source.nextLong();
        consumer.accept(next);
        return next;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
