/*
 * Reads values stored under integer IDs in an APK signing block and returns them as byte arrays or
 * UTF-8 strings. readString decodes what readBytes returns, and readBytes goes through
 * readIdValuePairs, which opens the file read-only, lets SigningBlockParser locate the block and
 * split it into ID-value pairs, then closes the channel and file. An I/O error, a missing
 * signature block or an absent ID all surface as null.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkSigningBlockReader {
    private ApkSigningBlockReader() {
    }

    /**
     * Opens and parses the whole file on each call, so reading several IDs rereads the file once
     * per ID.
     */
    private static Map<Integer, ByteBuffer> readIdValuePairs(final File file) {
        RandomAccessFile randomAccessFile = null;
        FileChannel channel = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            channel = randomAccessFile.getChannel();
            return SigningBlockParser.findIdValues(SigningBlockParser.findApkSigningBlock(channel).getFirst());
        } catch (IOException ignored) {
        } catch (SignatureNotFoundException ignored) {
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after an IOException or SignatureNotFoundException was swallowed above;
        // callers just see null.
        return null;
    }

    public static String readString(final File file, final int key) {
        final byte[] bytes = readBytes(file, key);
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] readBytes(final File file, final int key) {
        final Map<Integer, ByteBuffer> kv = readIdValuePairs(file);
        if (kv == null) {
            return null;
        }
        final ByteBuffer buffer = kv.get(key);
        return buffer == null ? null : toByteArray(buffer);
    }

    /**
     * Copies only the bytes between position and limit, adding arrayOffset so a slice of a larger
     * backing array maps to the right indices: offset 4, position 2, limit 10 copies indices 6
     * through 13. The buffer must be heap-backed and writable, since array() throws for direct or
     * read-only buffers.
     */
    private static byte[] toByteArray(final ByteBuffer buffer) {
        final byte[] array = buffer.array();
        final int arrayOffset = buffer.arrayOffset();
        return Arrays.copyOfRange(array, arrayOffset + buffer.position(), arrayOffset + buffer.limit());
    }
}
