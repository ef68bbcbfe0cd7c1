// Stand-in for Walle's ApkUtil (Walle is not served), under the name the code calls: finds the APK Signing Block
// that sits before the ZIP central directory and reads its ID-value pairs (APK Signature Scheme v2 layout).
package unnamed;

import com.meituan.android.walle.Pair;
import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SigningBlockParser {
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_MAGIC = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private SigningBlockParser() {
    }

    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirOffset(channel);
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("APK too small for an APK Signing Block");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before the central directory");
        }
        long size = footer.getLong(0);
        long start = centralDirOffset - size - 8;
        if (size < 24 || size > Integer.MAX_VALUE - 8 || start < 0) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + size);
        }
        ByteBuffer block = read(channel, start, (int) (size + 8));
        if (block.getLong(0) != size) {
            throw new SignatureNotFoundException("APK Signing Block sizes differ");
        }
        return new Pair<>(block, start);
    }

    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        while (pairs.remaining() >= 8) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("Bad ID-value pair length: " + length);
            }
            int end = pairs.position() + (int) length;
            int id = pairs.getInt();
            ByteBuffer value = pairs.slice();
            value.limit(end - pairs.position());
            idValues.put(id, value);
            pairs.position(end);
        }
        return idValues;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_SIZE) {
            throw new SignatureNotFoundException("Not a ZIP file");
        }
        int maxCommentSize = (int) Math.min(0xffff, fileSize - EOCD_SIZE);
        ByteBuffer tail = read(channel, fileSize - EOCD_SIZE - maxCommentSize, EOCD_SIZE + maxCommentSize);
        for (int comment = 0; comment <= maxCommentSize; comment++) {
            int eocd = tail.capacity() - EOCD_SIZE - comment;
            if (tail.getInt(eocd) == EOCD_MAGIC && (tail.getShort(eocd + 20) & 0xffff) == comment) {
                return tail.getInt(eocd + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("ZIP End of Central Directory not found");
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining() && channel.read(buffer, position + buffer.position()) > 0) {
        }
        buffer.flip();
        return buffer;
    }
}
