/*
 * Reads one 16-byte entry as two 8-byte values through ElfInput, using the stream's byte order.
 * The first value goes to type and the second to value.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 16字节条目结构,由两个8字节值组成
 */
public class EntryHeader extends BinaryFormats.FileHeader {

    public EntryHeader(ElfInput parser, BinaryFormats.StreamReader stream, long baseOffset, int entryIndex) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(stream.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 每个条目占16字节
        long entryOffset = baseOffset + entryIndex * 16;
        type = parser.readLong(buf, entryOffset);
        value = parser.readLong(buf, entryOffset + 8);
    }
}
