package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class CacheKeyGenerator implements FileDownloadHelper.IdGenerator {

    @Override
    public int transOldId(int downloaderId, String newPath, String url, boolean pathAsDirectory) {
        return generateId(newPath, url, pathAsDirectory);
    }

    @Override
    public int generateId(String newPath, String url, boolean pathAsDirectory) {
        final String key;
        if (pathAsDirectory) {
            key = FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s@dir", newPath, url));
        } else {
            key = FileDownloadUtils.md5(FileDownloadUtils.formatString("", newPath, url));
        }
        return key.hashCode();
    }
}
