package unnamed;

public class ForwardingLongIterator extends PrimitiveIterator.LongIterator {
    private final PrimitiveIterator.LongIterator source;
    private final LongConsumer consumer;

    public ForwardingLongIterator(PrimitiveIterator.LongIterator source, LongConsumer consumer) {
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
