/*
 * Declares plain data holders for records read from a binary file, and an abstract reader that
 * produces them. FileHeader, Timestamp2 and DataSegment carry only public long fields plus integer
 * constants. StreamReader keeps the table and section layout as public fields: entry size and
 * count, offsets, section size and count, and byte order. Parsing chunks, timestamps and segments
 * is left to subclasses, and each of those methods may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * 二进制数据格式定义
 */
public interface BinaryFormats {

    abstract class FileHeader {
        public static final int TYPE_DEFAULT = 1;
        public static final int TYPE_NONE = 0;
        public static final int TYPE_C = 5;
        public long type;
        public long value;
    }

    abstract class Timestamp2 {
        public long value;
    }

    abstract class DataSegment {
        public static final int STATE_A = 2;
        public static final int STATE_B = 1;
        public long type;
        public long offset;
        public long position;
        public long length;
    }

    abstract class StreamReader {
        public static final int MODE_A = 2;
        public static final int MODE_B = 1;
        public static final int MODE_C = 2;
        public int entrySize;
        public int entryCount;
        public long tableOffset;
        public int sectionSize;
        /**
         * The base class never reads these layout fields itself, so each subclass decides how byte
         * order and offsets are applied.
         */
        public boolean bigEndian;
        public int sectionCount;
        public long sectionOffset;
        public int type;
        public int nameIndex;

        public abstract FileHeader readChunk(long offset, int length) throws IOException;

        public abstract Timestamp2 readTimestamp(int type) throws IOException;

        public abstract DataSegment readSegment(long position) throws IOException;
    }

}
