/*
 * Declares a string-keyed bitmap cache with lookup, a put that reports a boolean, removal
 * returning the entry, clearing and key listing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache2 {

    Bitmap get(String str);

    boolean put(String str, Bitmap bitmap);

    Bitmap remove(String str);

    void clear();

    Collection<String> keys();
}
