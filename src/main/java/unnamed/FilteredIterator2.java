package unnamed;

import com.annimon.stream.iterator.IndexedIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator implementation that selects a subset of a source {@link Iterator
 * Iterator's} elements based on an {@link IndexedPredicate
 * predicate}.
 */
public class FilteredIterator2<T> implements Iterator<T> {
    private final IndexedIterator<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    /**
     * True if the source iterator returned a matching item
     */
    private boolean hasNextItem;

    /**
     * True if {@link #hasNext()} has been called
     */
    private boolean hasPeeked;

    /**
     * The next item to be returned by {@link #next()}. Only valid if {@code
     * hasNextItem} is true.
     */
    private T nextItem;

    /**
     * Creates a new iterator that selects a subset of an existing iterator's
     * elements.
     *
     * @param source iterator to filter elements from
     * @param predicate predicate to determine if an element should be included
     */
    public FilteredIterator2(IndexedIterator<? extends T> source,
                             IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Advances {@link #source} until a matching item is found.
     */
    private void advance() {
        while (source.hasNext()) {
            int index = source.getIndex();
            nextItem = source.next();
            if (predicate.matchesAt(index,nextItem)) {
                hasNextItem = true;
                return;
            }
        }

        hasNextItem = false;
    }

    /*
     * (non-Javadoc)
     * @see java.util.Iterator#hasNext()
     */
    @Override
    public boolean hasNext() {
        if (!hasPeeked) {
            advance();
            hasPeeked = true;
        }

        return hasNextItem;
    }

    /*
     * (non-Javadoc)
     * @see java.util.Iterator#next()
     */
    @Override
    public T next() {
        if (!hasPeeked) {
            hasNextItem = hasNext();
        }
        if (!hasNextItem)
            throw new NoSuchElementException();
        hasPeeked = false;

        return nextItem;
    }

    /*
     * (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
