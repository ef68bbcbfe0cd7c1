package unnamed;

import java.util.Iterator;

public class ConcatIterator<T> extends LazyIterator2<T> {
  // The iterator traversed first; the secondary one follows once it runs out.
  private final Iterator<? extends T> current;
  private final Iterator<? extends T> secondary;
  private boolean onCurrent;

  public ConcatIterator(Iterator<? extends T> current, Iterator<? extends T> secondary) {
    this.current = current;
    this.secondary = secondary;
    onCurrent = true;
  }

  @Override
  public void computeNext() {
    // try to get the next from current
    if (onCurrent) {
      if (current.hasNext()) {
        nextValue = current.next();
        hasValue = true;
        return;
      }
      onCurrent = false;
    }

    if (secondary.hasNext()) {
      // current is exhausted, continue with the secondary
      nextValue = secondary.next();
      hasValue = true;
      return;
    }

    // nothing found
    hasValue = false;
  }
}
