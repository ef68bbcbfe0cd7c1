/*
 * Filters a stream of primitive longs by pulling values from a wrapped long iterator and accepting
 * each one only while a predicate holds.
 */
package unnamed;

public class FilterIterator2 extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators2.LongIterator iterator;

    private final Predicate predicate;

    public FilterIterator2(PrimitiveIterators2.LongIterator iterator, Predicate predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // The pulled value is stored in nextValue before it is tested, so it stays there even when
        // it fails; the first failing value, or an exhausted source, sets hasNextValue false and
        // ends iteration rather than skipping ahead.
        this.hasNextValue = this.iterator.hasNext() && this.predicate.test(this.nextValue = this.iterator.next());
    }
}
