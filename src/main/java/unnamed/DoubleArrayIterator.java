/*
 * Walks a double array in index order and yields primitive values.
 */
package unnamed;

public class DoubleArrayIterator extends PrimitiveIterators2.DoubleIterator {
    private final double[] values;
    private int index;

    public DoubleArrayIterator(final double[] values) {
        this.values = values;
        this.index = 0;
    }

    @Override
    public double nextDouble() {
        // Calling this past the end throws ArrayIndexOutOfBoundsException, so check hasNext first.
        return values[index++];
    }

    @Override
    public boolean hasNext() {
        return index < values.length;
    }
}
