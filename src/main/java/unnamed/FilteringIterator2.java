/*
 * Wraps an int iterator and drops its leading elements while the predicate holds, then yields
 * every remaining element without further testing.
 */
package unnamed;

public class FilteringIterator2 extends PrimitiveIterators.IntIterator {
  private final PrimitiveIterators2.IntIterator iterator;
  private final IntPredicate predicate;

  public FilteringIterator2(PrimitiveIterators2.IntIterator iterator, IntPredicate predicate) {
    this.iterator = iterator;
    this.predicate = predicate;
  }

  @Override
  public void computeNext() {
    // On the first pass, skip leading elements while the predicate holds
    if (!fetched) {
      while (hasNextValue = iterator.hasNext()) {
        nextValue = iterator.next();
        if (!predicate.test(nextValue)) {
          return;
        }
      }
    }

    // After the first pass each call just forwards the next source element; if the skip loop used
    // up the source, hasNextValue is already false and iteration ends here.
    hasNextValue = hasNextValue && iterator.hasNext();
    if (!hasNextValue) return;
    nextValue = iterator.next();
  }
}
