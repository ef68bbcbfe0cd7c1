/*
 * Declares a key-addressed file cache for bitmaps and raw streams that returns stored entries as
 * Files, with directory, clearing and closing operations.
 */
package unnamed;

import com.nostra13.universalimageloader.utils.IoUtils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface BitmapFileCache {
    boolean save(String key, Bitmap bitmap) throws IOException;
    File get(String key);
    boolean remove(String key);

    boolean saveStream(String key, InputStream inputStream, IoUtils.CopyListener listener) throws IOException;
    File getDirectory();

    void clear();
    void close();
}
