/*
 * Splits the source iterator's elements into lists of up to batchSize and moves the window forward
 * by skipSize between batches, so windows overlap when skipSize is smaller and leave gaps when it
 * is larger. A queue carries the overlapping elements over to the next batch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

/**
 * A Iterator to batch elements of another Iterator.
 *
 * @param <T> the element type
 */
public class BatchedIterator<T> extends AbstractPrefetchIterator<List<T>> {
    private final Iterator<? extends T> source;
    private final int batchSize;
    private final int skipSize;
    private final Queue<T> buffer;

    public BatchedIterator(Iterator<? extends T> source, int batchSize, int skipSize) {
        this.source = source;
        this.batchSize = batchSize;
        this.skipSize = skipSize;
        this.buffer = ArrayUtils2.newQueue();
    }

    @Override
    public List<T> computeNext() {
        // Tops the buffer up from what was carried over. If the source runs out, the batch comes
        // out shorter than batchSize.
        for (int size = buffer.size(); size < batchSize && source.hasNext(); size++) {
            buffer.offer(source.next());
        }

        List<T> batch = new ArrayList<>(buffer);

        // Example with batch 3, skip 1 over 1..5: the first batch is [1,2,3], then 1 is dropped,
        // leaving [2,3] for the next batch [2,3,4].
        int toRemove = Math.min(buffer.size(), skipSize);
        for (int i = 0; i < toRemove; i++) {
            buffer.poll();
        }

        // When skipSize exceeds batchSize, the gap is consumed from the source. With batch 2, skip
        // 3 over 1..6, the batches are [1,2] and [4,5], and 3 and 6 are discarded.
        for (int i = batchSize; i < skipSize && source.hasNext(); i++) {
            source.next();
        }

        return batch;
    }

    @Override
    public boolean hasNext() {
        // Checks only the source, so elements left in the buffer after the source ends are never
        // emitted; in the batch 3, skip 1 example, [4,5] is not returned.
        return source.hasNext();
    }
}
