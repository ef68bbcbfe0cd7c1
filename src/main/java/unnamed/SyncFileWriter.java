/*
 * File handle that writes through a buffer onto a RandomAccessFile's descriptor and forces data to
 * storage on flush. seek and setLength act on that shared descriptor, and the nested factory
 * creates a fresh writer for each file handed over by FileDownloadHelper.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SyncFileWriter implements FileHandle {
    
    private final RandomAccessFile randomAccessFile;
    
    private final FileDescriptor fileDescriptor;
    
    private final BufferedOutputStream bufferedOutput;
    
    public SyncFileWriter(File file) throws IOException {
        randomAccessFile = new RandomAccessFile(file, "");
        fileDescriptor = randomAccessFile.getFD();
        // The output stream shares the descriptor and its file pointer, so buffered bytes are
        // written at whatever position is current when they are flushed. Flush before seek to keep
        // writes where they were aimed.
        bufferedOutput = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
    }
    
    @Override
    public void close() throws IOException {
        // The buffer is closed first so pending bytes reach the file before the RandomAccessFile
        // is closed.
        bufferedOutput.close();
        randomAccessFile.close();
    }
    
    @Override
    public void flush() throws IOException {
        bufferedOutput.flush();
        // sync forces the flushed bytes through to the storage device rather than leaving them
        // with the OS.
        fileDescriptor.sync();
    }
    
    @Override
    public void seek(long position) throws IOException {
        randomAccessFile.seek(position);
    }
    
    @Override
    public void setLength(long length) throws IOException {
        randomAccessFile.setLength(length);
    }
    
    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        bufferedOutput.write(buffer, offset, count);
    }
    
    public static class SyncFileWriterFactory implements FileDownloadHelper.FileProcessor {
        @Override
        public FileHandle process(File file) throws IOException {
            return new SyncFileWriter(file);
        }
    
        @Override
        public boolean isReady() {
            return true;
        }
    }
}
