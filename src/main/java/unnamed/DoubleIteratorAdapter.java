/*
 * Presents a long iterator as a double iterator, passing each long through the ValueConverter as
 * it is requested; hasNext and exhaustion follow the wrapped iterator exactly.
 */
package unnamed;

public class DoubleIteratorAdapter extends PrimitiveIterators2.DoubleIterator {
    private final PrimitiveIterators2.LongIterator iterator;
    private final ValueConverter converter;

    public DoubleIteratorAdapter(PrimitiveIterators2.LongIterator iterator, ValueConverter converter) {
        this.iterator = iterator;
        this.converter = converter;
    }

    @Override
    public double nextDouble() {
        return converter.convert(iterator.nextLong());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
