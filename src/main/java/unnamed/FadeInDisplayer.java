/*
 * Shows a freshly loaded Universal Image Loader bitmap and fades its view from transparent to
 * opaque. The fade runs only for load sources enabled at construction. onImageLoaded sets the
 * bitmap first, then compares LoadedFrom with the three flags to decide whether to animate.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 以渐入动画的方式显示图片
 */
public class FadeInDisplayer implements ImageLoadedListener {

    private final int durationMillis;
    private final boolean animateFromNetwork;
    private final boolean animateFromDisc;
    private final boolean animateFromMemory;

    /**
     * @param durationMillis 渐入动画的执行时长
     */
    public FadeInDisplayer(int durationMillis) {
        // The one-argument form enables the fade for network, disc-cache and memory-cache loads
        // alike.
        this(durationMillis, true, true, true);
    }

    /**
     * @param durationMillis        渐入动画的执行时长，单位：毫秒
     * @param animateFromNetwork    如果图片是从网络下载的，是否需要执行渐入动画
     * @param animateFromDisk       如果图片是从磁盘缓存下载的，是否需要执行渐入动画
     * @param animateFromMemoryCache 如果图片是从内存缓存下载的，是否需要执行渐入动画
     */
    public FadeInDisplayer(int durationMillis, boolean animateFromNetwork, boolean animateFromDisk, boolean animateFromMemoryCache) {
        this.durationMillis = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisc = animateFromDisk;
        this.animateFromMemory = animateFromMemoryCache;
    }

    /**
     * Static, so any view can be faded without an instance. A null view is ignored.
     */
    public static void fadeIn(View view, int durationMillis) {
        if (view == null) {
            return;
        }
        AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
        fadeImage.setDuration(durationMillis);
        // The decelerate curve raises alpha quickly at first and slows as it nears full opacity.
        fadeImage.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(fadeImage);
    }

    @Override
    public void onImageLoaded(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // The bitmap is set whatever the flags say, so a source with animation disabled still
        // shows the image, just without a fade.
        imageAware.setImageBitmap(loadedBitmap);
        // For example, with (300, true, false, false) a network load fades in over 300 ms, while a
        // disc-cache or memory-cache hit appears at once.
        if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK) ||
                (animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            // The wrapped view can be null, and fadeIn returns early in that case.
            View imageView = imageAware.getWrappedView();
            fadeIn(imageView, durationMillis);
        }
    }

}
