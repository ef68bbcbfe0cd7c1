package unnamed;

public class FilterIterator3<T> extends LazyIterator2<T> {
    private final SourceIterator<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    @Override
    public void computeNext() {
        // The index is read before the source is advanced.
        this.hasValue = this.source.hasNext()
                && this.predicate.matchesAt(this.source.index(), this.nextValue = this.source.next());
    }

    public FilterIterator3(SourceIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }
}
