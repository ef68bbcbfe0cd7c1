/*
 * Wraps an Iterable and asks it for an iterator only on the first call to hasNext, next or remove.
 * Every call after that goes to that same iterator.
 */
package unnamed;

import java.util.Iterator;

public class LazyIterator<T> implements Iterator<T> {
    private Iterator<? extends T> delegate;
    private final Iterable<? extends T> source;

    public LazyIterator(Iterable<? extends T> iterable) {
        this.source = iterable;
    }

    private void ensureDelegate() {
        if (this.delegate == null) {
            // Created only once and reused afterwards, so the iterable's contents are read at
            // first use rather than at construction.
            this.delegate = this.source.iterator();
        }
    }

    @Override
    public boolean hasNext() {
        ensureDelegate();
        return this.delegate.hasNext();
    }

    @Override
    public T next() {
        ensureDelegate();
        return this.delegate.next();
    }

    @Override
    public void remove() {
        ensureDelegate();
        this.delegate.remove();
    }
}
