/*
 * Wraps a double iterator so that each value read through nextDouble goes to a listener before it
 * is returned. hasNext only delegates, so the listener sees exactly the values that are consumed,
 * in the same order.
 */
package unnamed;

public class DoubleIteratorWrapper extends PrimitiveIterators2.DoubleIterator {

    private final PrimitiveIterators2.DoubleIterator source;
    private final DoubleConsumer listener;

    public DoubleIteratorWrapper(PrimitiveIterators2.DoubleIterator source, DoubleConsumer listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public double nextDouble() {
        double t = source.nextDouble();
        listener.accept(t);
        return t;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
