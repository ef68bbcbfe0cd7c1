package unnamed;

/**
 * A double iterator that first yields the start value, then each result of applying the operator
 * to the previous result and the next value of the source iterator.
 */
public class IteratorUpdater extends PrimitiveIterators.DoubleIterator {

    private final PrimitiveIterators2.DoubleIterator values;
    private final double startValue;
    private final DoubleOperator combiner;

    public IteratorUpdater(PrimitiveIterators2.DoubleIterator values, double startValue,
                           DoubleOperator combiner) {
        this.values = values;
        this.startValue = startValue;
        this.combiner = combiner;
    }

    @Override
    public void computeNext() {
        if (!fetched) {
            hasNextValue = true;
            nextValue = startValue;
            return;
        }

        hasNextValue = values.hasNext();
        if (!hasNextValue) return;
        double nextValue = values.next();

        this.nextValue = combiner.apply(this.nextValue, nextValue);
    }
}
