/*
 * Callback that receives a loaded Bitmap, the ImageAware target and the LoadedFrom source.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface ImageLoadedListener {
    void onImageLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom);
}
