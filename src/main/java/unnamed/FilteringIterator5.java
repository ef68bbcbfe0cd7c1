package unnamed;

public class FilteringIterator5 extends PrimitiveIterators.IntIterator {
    private final PrimitiveIterators2.IntIterator iterator;
    private final IntPredicate predicate;

    public FilteringIterator5(PrimitiveIterators2.IntIterator iterator, IntPredicate predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    // Ends the iteration at the first element that fails the predicate
    @Override
    public void computeNext() {
        this.hasNextValue = this.iterator.hasNext() && this.predicate.test(this.nextValue = this.iterator.next());
    }
}
