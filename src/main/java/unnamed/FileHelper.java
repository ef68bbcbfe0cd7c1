/*
 * Looks up a File for a path through a BitmapFileCache and either returns it or deletes it,
 * treating a missing cache entry and a nonexistent file the same way.
 */
package unnamed;

import java.io.File;

/**
 * 处理文件
 */

public final class FileHelper {

    private FileHelper() {
    }

    public static File findExistingFile(String tempFilePath,BitmapFileCache db) {
        File target = db.get(tempFilePath);
        if (target == null || !target.exists()) {
            return null;
        }

        return target;
    }

    public static boolean deleteFile(String targetFilePath,BitmapFileCache db) {
        File target = db.get(targetFilePath);
        if (target == null || !target.exists()) {
            return false;
        }

        return target.delete();
    }

}
