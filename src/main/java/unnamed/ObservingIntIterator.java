/*
 * Wraps an int iterator and hands each value to an IntObserver after taking it from the source and
 * before returning it; hasNext delegates unchanged, so only values actually consumed are observed.
 */
package unnamed;

/**
 * Iterator decorator that passes each returned value to a listener.
 */
public class ObservingIntIterator extends PrimitiveIterators2.IntIterator {

    private final PrimitiveIterators2.IntIterator source;
    private final IntObserver listener;

    public ObservingIntIterator(PrimitiveIterators2.IntIterator source, IntObserver listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public int nextInt() {
        // If the source throws here, the listener is not called.
        int value = source.nextInt();
        listener.onNext(value);
        return value;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
