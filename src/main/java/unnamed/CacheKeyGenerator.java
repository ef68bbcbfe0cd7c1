/*
 * Produces an integer key for a download from its target path and URL; the downloader id is
 * ignored and the key depends only on those two strings and the directory flag.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class CacheKeyGenerator implements FileDownloadHelper.ConflictChecker {

    @Override
    public int checkConflict(int downloaderId, String newPath, String url, boolean pathAsDirectory) {
        // Forwards to checkPathConflict with the same arguments, dropping downloaderId.
        return checkPathConflict(newPath, url, pathAsDirectory);
    }

    @Override
    public int checkPathConflict(String newPath, String url, boolean pathAsDirectory) {
        final String key;
        // Directory and file targets use different format strings, so the same path and URL give
        // different keys in the two cases.
        if (pathAsDirectory) {
            key = FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s@dir", newPath, url));
        } else {
            key = FileDownloadUtils.md5(FileDownloadUtils.formatString("", newPath, url));
        }
        // The MD5 string's String.hashCode becomes the key; distinct inputs can still collide at
        // this step.
        return key.hashCode();
    }
}
