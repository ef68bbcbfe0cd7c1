/*
 * Iterator skeleton whose next() checks hasNext() before it returns the subclass's computeNext()
 * value, and whose remove() always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractPrefetchIterator<T> implements Iterator<T> {
    public abstract T computeNext();

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return computeNext();
    }

    @Override
    public void remove(){
        throw new UnsupportedOperationException("remove not supported");
    }
}
