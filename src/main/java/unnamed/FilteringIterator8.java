package unnamed;

import com.annimon.stream.iterator.IndexedIterator;

/**
 * Takes source elements until the predicate matches an element against the one before it.
 */
public class FilteringIterator8<T> extends LazyIterator2<T> {
  private final IndexedIterator<? extends T> source;
  private final IndexedPredicate<? super T> predicate;

  public FilteringIterator8(
      IndexedIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  @Override
  public void computeNext() {
    hasValue = source.hasNext() && (!fetched || !predicate.matchesAt(source.getIndex(), nextValue));
    if (hasValue) {
      nextValue = source.next();
    }
  }
}
