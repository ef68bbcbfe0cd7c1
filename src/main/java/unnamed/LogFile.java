/*
 * Appends text lines to a named file in the app's external files directory. The file work runs as
 * a ThreadUtils IO background task, so writeLine returns before the line is written. Each task
 * gets the application through ComponentRegistry and resolves the file by this instance's name. It
 * deletes the file first if it has grown past MAX_FILE_SIZE, then appends the line with a trailing
 * newline. The success, cancel and failure callbacks do nothing with their arguments, so no
 * outcome reaches the caller of writeLine.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFile {

    //代表每个日志文件
    private final String fileName;

    private static final String DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 1024 * 1024 * 256 is 268,435,456 bytes, or 256 MiB. The product fits in an int before it is
     * widened to long.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 256;

    /**
     * A null or empty name falls back to a fixed default, so fileName is never null or empty after
     * construction.
     */
    public LogFile(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor that the background task uses, through LogFile.this, to read this instance's
     * file name.
     */
    public static String getFileName(LogFile f) {
        long startTime = System.currentTimeMillis();
        String name = f.fileName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public void writeLine(String line) {
        long startTime = System.currentTimeMillis();
        // Each call queues a separate task that captures this line and this instance.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long taskStartTime = System.currentTimeMillis();
                Context application = ComponentRegistry.getComponent(ApplicationProvider.class).getApplication();
                // Without an application there is no directory to resolve, so the line is dropped
                // and nothing is written.
                if (application == null) {
                    long taskElapsed = System.currentTimeMillis() - taskStartTime;
                    if (taskElapsed > 1708929331111L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                File saveLogFile = new File(application.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), LogFile.getFileName(LogFile.this));
                // The size is measured before the append, so the new line does not count toward
                // the limit. The check is strictly greater, so a file of exactly 268,435,456 bytes
                // is kept and appended to.
                long fileLen = FileUtils4.calculateSize(saveLogFile);
                // 超过大小上限时先删除旧文件
                if (saveLogFile.exists() && fileLen > MAX_FILE_SIZE) {
                    FileUtils4.deleteFile(saveLogFile.getPath());
                }
                // The true flag means append. After a deletion this call recreates the file, so
                // the log starts again with just this line.
                FileIOUtils.writeFileFromString(saveLogFile, line + "\n", true);
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1708929331111L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1708929331111L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1708929331111L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1708929331111L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
