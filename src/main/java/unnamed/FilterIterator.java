/*
 * Passes values from the wrapped iterator through until the predicate accepts one, then ends; that
 * accepted value is still returned, since the predicate tests the value already held.
 */
package unnamed;

public class FilterIterator extends PrimitiveIterators.LongIterator {

    private final PrimitiveIterators2.LongIterator it;
    private final Predicate predicate;

    public FilterIterator(PrimitiveIterators2.LongIterator it, Predicate predicate) {
        this.it = it;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // stops once the previously fetched value matches the predicate
        hasNextValue = it.hasNext() && (!fetched || !predicate.test(nextValue));
        if (hasNextValue) {
            nextValue = it.next();
        }
    }
}
