/*
 * Input stream wrapper whose skip keeps going until the requested count is skipped or the stream
 * ends.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SkipFullyInputStream extends FilterInputStream {

    public SkipFullyInputStream(InputStream in) {
        super(in);
    }

    /**
     * 保证循环调用{@code in.skip()} 直至结束或者n已经跳过
     * @param n 要跳过的字节数
     * @return 实际跳过的字节数
     * @throws IOException 在内部调用read() skip() 方法的时候会抛出
     */
    @Override
    public long skip(long n) throws IOException {
        long skippedBytes = 0;

        // A zero or negative n returns 0 without touching the stream.
        while (skippedBytes < n) {
            long skipped = in.skip(n - skippedBytes);
            // When skip makes no progress, one byte is read to tell end of stream from a stall;
            // that byte counts as skipped.
            if (skipped == 0) {
                if (read() < 0) {
                    break;
                }
                skipped = 1;
            }
            skippedBytes += skipped;
        }

        return skippedBytes;
    }
}
