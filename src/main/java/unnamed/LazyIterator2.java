/*
 * Base iterator whose subclass implements computeNext to set nextValue and hasValue for the next
 * element. hasNext fetches once; next returns the held value, prefetches the following one, and
 * clears nextValue once exhausted so the last element isn't kept.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Lazy迭代器。
 */
public abstract class LazyIterator2<T> implements Iterator<T> {
    public T nextValue;
    public boolean hasValue;
    public boolean fetched;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!fetched) {
            computeNext();
            fetched = true;
        }
        return hasValue;
    }

    @Override
    public T next() {
        if (!fetched) {
            hasNext();
        }
        if (!hasValue) {
            throw new NoSuchElementException();
        } else {
            T r = nextValue;
            computeNext();
            if (!hasValue)
                nextValue = null;
            return r;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
