/*
 * Reads the file header of an ELF64 image through ElfInput using one reusable 8-byte buffer, whose
 * byte order is set by the constructor flag. The type, offsets, entry sizes, counts and name index
 * go into inherited fields. The three overrides then create reader objects that share this header
 * object and the same input.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfReader extends BinaryFormats.StreamReader {
    private final ElfInput reader;

    /**
     * The flag selects big-endian when true. Offsets 16 through 62 are the ELF64 header positions
     * of e_type, e_phoff, e_shoff, e_phentsize, e_phnum, e_shentsize, e_shnum and e_shstrndx, in
     * that order.
     */
    public ElfReader(boolean eof, ElfInput reader) throws IOException {
        this.bigEndian = eof;
        this.reader = reader;
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(eof ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.type = reader.readShort(buffer, 16L);
        this.tableOffset = reader.readLong(buffer, 32L);
        this.sectionOffset = reader.readLong(buffer, 40L);
        this.entrySize = reader.readShort(buffer, 54L);
        this.entryCount = reader.readShort(buffer, 56L);
        this.sectionSize = reader.readShort(buffer, 58L);
        this.sectionCount = reader.readShort(buffer, 60L);
        this.nameIndex = reader.readShort(buffer, 62L);
    }

    @Override
    public BinaryFormats.DataSegment readSegment(long index) throws IOException {
        return new SectionHeaderReader(this.reader, this, index);
    }

    @Override
    public BinaryFormats.FileHeader readChunk(long offset, int index) throws IOException {
        return new EntryHeader(this.reader, this, offset, index);
    }

    @Override
    public BinaryFormats.Timestamp2 readTimestamp(int index) throws IOException {
        return new SegmentReader(this.reader, this, index);
    }
}
