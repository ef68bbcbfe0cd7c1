/*
 * Wraps another stream and forwards every call to it except available(), which reports the length
 * fixed at construction. Reads, skips, mark and reset all act on the wrapped stream, so
 * markSupported reflects that stream, and close() closes it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
    private final InputStream wrapped;
    /**
     * Set once and never decremented, so available() returns the same value even after bytes have
     * been read or skipped.
     */
    private final int length;

    public LimitedInputStream(InputStream wrapped, int length) {
        this.wrapped = wrapped;
        this.length = length;
    }

    @Override
    public int available() {
        // Reports the constructor length rather than asking the wrapped stream.
        return length;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        return wrapped.read();
    }

    @Override
    public void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return wrapped.skip(byteCount);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return wrapped.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        return wrapped.read(buffer, offset, len);
    }
}
