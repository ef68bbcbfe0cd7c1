/*
 * Ad image callback that puts the loaded bitmap straight onto its ImageAware target, with no
 * animation or change.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class BitmapImageDisplayer implements ImageLoadedListener {

    @Override
    public void onImageLoaded(Bitmap blockBitmap, ImageAware bound, LoadedFrom from) {
        bound.setImageBitmap(blockBitmap);
    }


}
