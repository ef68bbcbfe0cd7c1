/*
 * Gives BitmapCache weak references to bitmaps, so the collector may reclaim any bitmap not
 * strongly held elsewhere.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapRefFactory extends BitmapCache {

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }
}
