/*
 * Iterator that yields only the source elements the predicate accepts, by fetching one matching
 * element ahead.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteringIterator3<T> implements Iterator<T> {
    private final Iterator<? extends T> source;
    private final ObjectPredicate<? super T> predicate;

    /**
     * While advanced is true, nextAvailable and nextItem hold the fetched lookahead, so repeated
     * hasNext calls consume no more of the source.
     */
    private boolean advanced;
    private boolean nextAvailable;
    private T nextItem;

    public FilteringIterator3(Iterator<? extends T> source, ObjectPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            nextItem = source.next();
            if (predicate.test(nextItem)) {
                nextAvailable = true;
                return;
            }
        }
        nextAvailable = false;
    }

    @Override
    public boolean hasNext() {
        if (!advanced) {
            advance();
            advanced = true;
        }
        return nextAvailable;
    }

    @Override
    public T next() {
        if (!advanced) {
            nextAvailable = hasNext();
        }
        if (!nextAvailable) {
            throw new NoSuchElementException();
        }
        // Clearing advanced makes the next hasNext or next call fetch the following match.
        advanced = false;
        return nextItem;
    }

    @Override
    public void remove() {
        // The source may already be past the returned item, so removal is refused.
        throw new UnsupportedOperationException("remove not supported");
    }
}
