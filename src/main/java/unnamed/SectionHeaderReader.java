package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A 64-bit ELF program header: segment type, file offset, virtual address and size in memory.
 */
public class SectionHeaderReader extends BinaryFormats.DataSegment {
    public SectionHeaderReader(ElfInput input, BinaryFormats.StreamReader header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long base = header.tableOffset + index * header.entrySize;
        type = input.readInt32(buffer, base);
        offset = input.readLong(buffer, base + 0x8);
        position = input.readLong(buffer, base + 0x10);
        length = input.readLong(buffer, base + 0x28);
    }
}
