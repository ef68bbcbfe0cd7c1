package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pools byte[] objects so that discarded buffers can be reused instead of allocating new ones.
 */
public class ByteArrayPool {
    /**
     * The buffer pool, arranged both by last use and by buffer size
     */
    private final List<byte[]> insertionOrder =
            new ArrayList<>();
    private final List<byte[]> sortedBySize = new ArrayList<>(64);
    /**
     * The total size of the buffers in the pool
     */
    private int currentSize = 0;
    /**
     * The maximum aggregate size of the buffers in the pool. Old buffers are discarded to stay
     * under the limit.
     */
    private final int sizeLimit;
    /**
     * Compares buffers by length
     */
    public static final Comparator<byte[]> BY_LENGTH =
            new Comparator<byte[]>() {
                @Override
                public int compare(byte[] one, byte[] two) {
                    return one.length - two.length;
                }
            };

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Trims the pool to the pool size limit by evicting older buffers.
     */
    private synchronized void trimToSizeLimit() {
        while (currentSize > sizeLimit) {
            byte[] buffer = insertionOrder.remove(0);
            sortedBySize.remove(buffer);
            currentSize -= buffer.length;
        }
    }

    /**
     * Returns a buffer to the pool. Null buffers and buffers larger than the pool's size limit
     * are discarded. If you continue to use the buffer after calling this method, you risk
     * introducing a data race. You should write this code in the following way:
     *
     * <code>
     * byte[] buf;
     * <p>
     * // Acquire a buffer
     * buf = bytePool.get(1024);
     * <p>
     * // Use the buffer ...
     * <p>
     * // Return the buffer to the pool; after this point you must not touch the buffer again.
     * bytePool.put(buf);
     * buf = null;
     * </code>
     *
     * @param buf The buffer to return to the pool; null is ignored.
     */
    public synchronized void put(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        insertionOrder.add(buf);
        int pos = Collections.binarySearch(sortedBySize, buf, BY_LENGTH);
        if (pos < 0) {
            pos = -pos - 1;
        }
        sortedBySize.add(pos, buf);
        currentSize += buf.length;
        trimToSizeLimit();
    }

    /**
     * Returns a byte[] of at least {@code len} bytes.
     * The buffer may be newly created or returned from the pool.
     *
     * @param len The requested number of bytes in the buffer.
     * @return the buffer to use.
     */
    public synchronized byte[] get(int len) {
        for (int i = 0; i < sortedBySize.size(); i++) {
            byte[] buf = sortedBySize.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                sortedBySize.remove(i);
                insertionOrder.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }
}
