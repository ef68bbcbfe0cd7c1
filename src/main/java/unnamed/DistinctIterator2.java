/*
 * Lazily filters a source iterator so that only the first element seen for each key computed by
 * keyFunction is produced, filling the inherited hasValue and nextValue fields.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DistinctIterator2<T, K> extends LazyIterator2<T> {
  private final Iterator<? extends T> sourceIterator;
  private final Transformer<? super T, ? extends K> keyFunction;
  private final Set<K> seenKeys;

  public DistinctIterator2(Iterator<? extends T> sourceIterator, Transformer<? super T, ? extends K> keyFunction) {
    this.sourceIterator = sourceIterator;
    this.keyFunction = keyFunction;
    this.seenKeys = new HashSet();
  }

  @Override
  public void computeNext() {
    // advance until an element with a not yet seen key is found
    while(this.hasValue = this.sourceIterator.hasNext()) {
      this.nextValue = this.sourceIterator.next();
      K key = (K)this.keyFunction.apply(this.nextValue);
      // add returns false for a key already present, so that element is skipped; keys a, b, a
      // yield only the first two elements.
      if (this.seenKeys.add(key)) {
        break;
      }
    }

  }
}
