/*
 * Reads entry n of a table of 8-byte records into the inherited type and value fields, using the
 * reader's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends BinaryFormats.FileHeader {
    public IndexEntry(final ElfInput elf, final BinaryFormats.StreamReader reader, final long tabPos, final int n) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(reader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // each entry holds two 4-byte values
        final long pos = tabPos + n * 8;
        // For tabPos 0x100 and n = 3 the entry starts at 0x118; type is read there and value four
        // bytes later, both through the same 4-byte buffer.
        this.type = elf.readInt32(buffer, pos);
        this.value = elf.readInt32(buffer, pos + 4L);
    }
}
