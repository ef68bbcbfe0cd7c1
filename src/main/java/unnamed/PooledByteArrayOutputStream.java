package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ByteArrayOutputStream that doubles its buffer when it grows. Adds
 * pooling of the underlying buffers.
 * 
 */
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
	private static final int DEFAULT_SIZE = 256;
	private final ByteArrayPool pool;

	@SuppressWarnings("unused")
	public PooledByteArrayOutputStream(final ByteArrayPool pool) {
		this(pool, DEFAULT_SIZE);
	}

	public PooledByteArrayOutputStream(final ByteArrayPool pool, int size) {
		this.pool = pool;
		buf = pool.get(Math.max(size, DEFAULT_SIZE));
	}

	/**
	 * Replaces the existing buffer internally by a larger one, if needed.
	 */
	private void ensureCapacity(int extra) {
		final int newCount = count + extra;
		if (newCount <= buf.length) {
			return;
		}
		byte[] newbuf = pool.get((count + extra) * 2);
		System.arraycopy(buf, 0, newbuf, 0, count);
		pool.put(buf);
		buf = newbuf;
	}

	/**
	 * Closes this ByteArrayOutputStream. Releases (frees/does not truly close)
	 * the underlying buffer.
	 */
	@Override
	public void close() throws IOException {
		pool.put(buf);
		buf = null;
		super.close();
	}

	/**
	 * Attempt to salvage our underlying buffer should GC catch us lacking.
	 */
	@Override
	public void finalize() {
		pool.put(buf);
	}

	@Override
	public synchronized void write(byte[] buffer, int offset, int len) {
		ensureCapacity(len);
		super.write(buffer, offset, len);
	}

	@Override
	public synchronized void write(int oneByte) {
		ensureCapacity(1);
		super.write(oneByte);
	}

}
