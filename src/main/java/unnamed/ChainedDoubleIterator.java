/*
 * Yields all values of the first double iterator, then all values of the second, switching once
 * the first reports that it is exhausted.
 */
package unnamed;

public class ChainedDoubleIterator extends PrimitiveIterators2.DoubleIterator {

    private final PrimitiveIterators2.DoubleIterator first;
    private final PrimitiveIterators2.DoubleIterator second;
    private boolean firstActive;

    public ChainedDoubleIterator(PrimitiveIterators2.DoubleIterator first,
                                  PrimitiveIterators2.DoubleIterator second) {
        this.first = first;
        this.second = second;
        this.firstActive = true;
    }

    /**
     * Switching happens only inside hasNext, so calling this without hasNext after the first runs
     * dry still reads from the first.
     */
    @Override
    public double nextDouble() {
        return firstActive ? first.nextDouble() : second.nextDouble();
    }

    @Override
    public boolean hasNext() {
        if (firstActive) {
            if (first.hasNext()) return true;
            // The flag is never set back, so the first iterator is not queried again once it
            // reports empty.
            firstActive = false;
        }
        return second.hasNext();
    }
}
