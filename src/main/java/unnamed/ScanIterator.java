/*
 * Produces a running fold of an int iterator: the initial value first, then each accumulator
 * result of the previous output and the next source element. For example, initial 0 with addition
 * over 1,2,3 yields 0,1,3,6.
 */
package unnamed;

public class ScanIterator extends PrimitiveIterators.IntIterator {
    private final PrimitiveIterators2.IntIterator source;
    private final int initial;
    private final BinaryIntOperator accumulator;

    public ScanIterator(PrimitiveIterators2.IntIterator source, int initial, BinaryIntOperator accumulator) {
        this.source = source;
        this.initial = initial;
        this.accumulator = accumulator;
    }

    @Override
    public void computeNext() {
        // While fetched is false, the initial value is emitted without reading the source, so an
        // empty source still yields one element.
        if(!this.fetched) {
            this.hasNextValue = true;
            this.nextValue = this.initial;
        } else if(this.hasNextValue = this.source.hasNext()) {
            int sourceValue = this.source.next();
            // Compute next scan value.
            this.nextValue = this.accumulator.apply(this.nextValue, sourceValue);
        }
    }
}
