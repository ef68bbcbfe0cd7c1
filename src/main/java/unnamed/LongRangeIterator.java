/*
 * Iterates longs from start to end inclusive, one step at a time.
 */
package unnamed;

public class LongRangeIterator extends PrimitiveIterators2.LongIterator {
    private final long end;
    private boolean hasMore;
    private long next;

    public LongRangeIterator(long start, long end) {
        this.end = end;
        this.next = start;
        this.hasMore = start <= end;
    }

    @Override
    public long nextLong() {
        long current = this.next;
        long last = this.end;
        // Stopping at end without incrementing lets end be Long.MAX_VALUE without overflow; start
        // 3 and end 5 yield 3, 4, 5.
        if (current >= last) {
            this.hasMore = false;
            return last;
        }
        this.next = current + 1;
        return current;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
