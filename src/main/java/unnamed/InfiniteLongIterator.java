/*
 * Endless iterator: hasNext is always true and each nextLong asks the supplier for a value.
 */
package unnamed;

public class InfiniteLongIterator extends PrimitiveIterators2.LongIterator {
    private final TimeSupplier source;

    public InfiniteLongIterator(TimeSupplier source) {
        this.source = source;
    }

    @Override
    public long nextLong() {
        return source.getAsLong();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
