/*
 * Emits running combinations of the wrapped int stream: the first value as is, then each later
 * value folded into the previous result, so 1, 2, 3 with addition give 1, 3, 6.
 */
package unnamed;

public class ReduceIterator extends PrimitiveIterators.IntIterator {

    private final PrimitiveIterators2.IntIterator it;
    private final BinaryIntOperator combiner;

    public ReduceIterator(PrimitiveIterators2.IntIterator it, BinaryIntOperator combiner) {
        this.it = it;
        this.combiner = combiner;
    }

    @Override
    public void computeNext() {
        hasNextValue = it.hasNext();
        if (!hasNextValue) {
            return;
        }
        int value = it.next();
        if (!fetched) {
            nextValue = value;
        } else {
            nextValue = combiner.apply(nextValue, value);
        }
    }
}
