/*
 * Iterator that drops the first skipCount elements of a source lazily, the first time hasNext
 * runs.
 */
package unnamed;

import java.util.Iterator;

public class SkippingIterator2<T> extends AbstractPrefetchIterator<T> {
    private final Iterator<? extends T> source;
    private final long skipCount;
    private long skipped;

    public SkippingIterator2(Iterator<? extends T> iterator, long count) {
        this.source = iterator;
        this.skipCount = count;
        this.skipped = 0L;
    }

    @Override
    public boolean hasNext() {
        // With skipCount 2 over a, b, c, only c is returned, and a source shorter than the count
        // makes hasNext return false. computeNext does no skipping, so it relies on hasNext having
        // run first.
        while (this.skipped < this.skipCount) {
            if (!this.source.hasNext()) {
                return false;
            }
            this.source.next();
            this.skipped++;
        }
        return this.source.hasNext();
    }

    @Override
    public T computeNext() {
        return this.source.next();
    }
}
