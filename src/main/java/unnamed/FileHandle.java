package unnamed;

import java.io.IOException;

/**
 * The file a download writes to, as FileDownloadHelper.FileProcessor opens it (SyncFileWriter).
 */
public interface FileHandle {
    void write(byte[] buffer, int offset, int count) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;

    void seek(long position) throws IOException;

    void setLength(long length) throws IOException;
}
