package unnamed;

public class FilteringIterator6 extends PrimitiveIterators.DoubleIterator {
    private final PrimitiveIterators2.DoubleIterator iterator;
    private final DoublePredicate predicate;

    public FilteringIterator6(PrimitiveIterators2.DoubleIterator iterator, DoublePredicate predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // Only the next element is checked; iteration ends at the first value that fails the predicate
        this.hasNextValue = this.iterator.hasNext() && this.predicate.test(this.nextValue = this.iterator.next());
    }
}
