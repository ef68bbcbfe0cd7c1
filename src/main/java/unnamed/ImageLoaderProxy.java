/*
 * Loads an image through the project's ImageLoader singleton and forwards each of the library's
 * four callbacks, arguments unchanged, to a listener of the project's own ImageLoadingListener
 * type, so callers never implement the library interface.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 用 ImageLoader 加载图片，把结果交给本项目的 ImageLoadingListener
 */
public class ImageLoaderProxy {

    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ImageLoaderProxy INSTANCE = new ImageLoaderProxy();

    public static ImageLoaderProxy getInstance() {
        return INSTANCE;
    }

    public void loadImage(String uri, DisplayImageOptions options, final ImageLoadingListener listener) {
        // A fresh adapter is made for each call and holds the given listener, which must not be
        // null because every callback dereferences it.
        ImageLoader.getInstance().loadImage(uri, options, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri, view);
            }
        });
    }
}
