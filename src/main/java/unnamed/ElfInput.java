/*
 * Wraps a FileChannel on the file. Each read fills the caller's buffer from position zero up to
 * the field's width at an absolute offset, then rewinds it for the get. The buffer needs a
 * capacity of at least that width (8 for readLong), or limit throws.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads the fixed-size fields of an ELF file at given offsets, in the byte order of the buffer handed in.
 */
public class ElfInput implements Closeable {
    private final FileChannel channel;

    public ElfInput(File file) throws FileNotFoundException {
        this.channel = new FileInputStream(file).getChannel();
    }

    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        // Masking gives the unsigned value: a stored 0xFFFF reads as 65535, not -1.
        return buffer.getShort() & 0xFFFF;
    }

    public long readInt32(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        // No mask here, so values above Long.MAX_VALUE come back negative.
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long position = offset;
        while (buffer.hasRemaining()) {
            // Positional reads leave the channel's own position alone; the loop repeats because a
            // read may return fewer bytes, and end of file before the field is full throws
            // EOFException.
            int read = channel.read(buffer, position);
            if (read == -1) {
                throw new EOFException();
            }
            position += read;
        }
        buffer.position(0);
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
