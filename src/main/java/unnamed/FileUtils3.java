/*
 * Static helpers for recursive deletion under a path and for copying one stream into another.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils3 {

    /**
     * 删除文件
     */
    public static void deleteFiles(String filePath, boolean isDeleteRoot) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // listFiles returns null for a plain file, so a file path is removed only when
        // isDeleteRoot is true.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    // The same flag is passed down, so with false every subdirectory stays and
                    // only files go, leaving an empty tree.
                    deleteFiles(child.getAbsolutePath(), isDeleteRoot);
                } else {
                    child.delete();
                }
            }
        }
        if (isDeleteRoot) {
            file.delete();
        }
    }

    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        int len;
        byte[] buffer = new byte[512];
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        // Both streams are closed only when the copy reaches end of stream; if read or write
        // throws, these lines are not reached.
        is.close();
        os.close();
    }

}
