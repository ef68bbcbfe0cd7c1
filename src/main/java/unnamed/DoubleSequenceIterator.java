package unnamed;

// Endless sequence: each value is the transform applied to the previous one
public class DoubleSequenceIterator extends PrimitiveIterators2.DoubleIterator {

    private final DoubleTransform transform;

    private double value;

    public DoubleSequenceIterator(double start, DoubleTransform transform) {
        this.transform = transform;
        this.value = start;
    }

    @Override
    public double nextDouble() {
        // Yields the value before transforming: start 1 with doubling gives 1, 2, 4.
        double current = value;
        value = transform.apply(current);
        return current;
    }

    @Override
    public boolean hasNext() {
        // Never exhausts; callers must bound it.
        return true;
    }
}
