package unnamed;

/**
 * Takes source elements until the predicate matches an element against the one before it.
 */
public class FilteringIterator8<T> extends LazyIterator2<T> {
  private final SourceIterator<? extends T> source;
  private final IndexedPredicate<? super T> predicate;

  public FilteringIterator8(
      SourceIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  @Override
  public void computeNext() {
    hasValue = source.hasNext() && (!isParsed || !predicate.matchesAt(source.peek(), nextValue));
    if (hasValue) {
      nextValue = source.next();
    }
  }
}
