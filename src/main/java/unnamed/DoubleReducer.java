/*
 * Emits a running reduction of a double source, folding each new value pulled from it into the
 * previous result with the combiner.
 */
package unnamed;

public class DoubleReducer extends PrimitiveIterators.DoubleIterator {

    private final PrimitiveIterators2.DoubleIterator source;
    private final DoubleOperator combiner;

    public DoubleReducer(PrimitiveIterators2.DoubleIterator source, DoubleOperator func) {
        this.source = source;
        this.combiner = func;
    }

    @Override
    public void computeNext() {
        if ((this.hasNextValue = this.source.hasNext())) {
            double v = this.source.nextDouble();
            // Before any value is fetched the new value stands alone; after that, with an adding
            // combiner, a previous result of 3 and v of 3 give 6.
            if (this.fetched) {
                this.nextValue = this.combiner.apply(this.nextValue, v);
            } else {
                this.nextValue = v; // this is first call
            }
        }
    }

}
