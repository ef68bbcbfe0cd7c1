package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A 64-bit ELF section header, of which the sh_info word is read.
 */
public class SegmentReader extends BinaryFormats.Timestamp2 {
    public SegmentReader(ElfInput input, BinaryFormats.StreamReader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        value = input.readInt32(buffer, header.sectionOffset + (long) index * header.sectionSize + 0x2C);
    }
}
