/*
 * Shows a banner ad inside a caller-supplied container, either as a downloaded image or as a view
 * the ad controller builds, and resizes the container to fit the content. onStateChanged picks the
 * path. With no controller view, it creates an image view shaped by the constructor flags, loads
 * the first image URL with one retry through loadImage, and posts the bitmap to showBitmap.
 * Otherwise it attaches the supplied view and, per videoMode, installs a layout listener that sets
 * heights from measured sizes. imageStyle steers both paths, and style 1 keeps portrait content in
 * a 16:9 box.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageRender extends ValueHolder2 {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Style given to every new instance by both constructor bodies; style 1 is the value
     * showBitmap and both layout listeners test for.
     */
    public final static int DEFAULT_STYLE = 1;
    /**
     * Parent that receives the image or ad view and whose layout height is rewritten to match the
     * content.
     */
    public ViewGroup container;
    @ImageStyle
    private int imageStyle;
    @VideoMode
    private int videoMode = 0;

    /**
     * Corner settings read only by createImageView, where autoCircle wins over cornerRadius, which
     * wins over customCorners.
     */
    private boolean autoCircle;
    private int cornerRadius; // 四个都是这个
    private boolean customCorners; // 自定义四个角
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;

    private String imageUrl;
    /**
     * Counts loadImage calls, not total downloads; the first download in onStateChanged bypasses
     * it.
     */
    private int loadCount;
    /**
     * Set once and never cleared, so at most one layout-change listener is ever attached by
     * showBitmap.
     */
    private boolean layoutListenerSet = false;
    /**
     * Lets the deferred layout callback re-run showBitmap only the first time it fires, even
     * though it is also exposed through getPendingLayouts.
     */
    private final AtomicInteger pendingLayouts = new AtomicInteger(0);

    // 加载失败后只重试一次
    private void loadImage(ImageLoadListener listener) {
        // Trace: first failure raises the count to 1 and reloads, second failure raises it to 2
        // and stops, giving one retry after the initial load.
        loadCount++;
        LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            LogHelper.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadUrl(listener);
    }

    /**
     * Sizes the container from the bitmap's aspect ratio and the container's current width, then
     * shows the bitmap.
     */
    public void showBitmap(Bitmap bitmap, ImageView imageView) {
        LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int defaultHeight;
        int showHeight;
        int showWidth = container.getWidth();

        // Width 0 means the container has not been laid out yet, so the height cannot be computed;
        // sizing is deferred to the image view's next layout pass while the bitmap is still set
        // below.
        if (showWidth == 0) {
            if (!layoutListenerSet) {
                LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerSet = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removed before re-running showBitmap so a repeated layout cannot call it
                        // again, and the counter guards the same way.
                        imageView.removeOnLayoutChangeListener(this);
                        if (pendingLayouts.getAndIncrement() == 0) {
                            showBitmap(bitmap, imageView);
                        }
                    }
                });
            }
        } else {
            // 16:9 box height, for example width 1080 gives 1080 / 1.7777 = 607.
            defaultHeight = (int) (showWidth / (16f / 9f));
            double ratio = (double) imageWidth / imageHeight;
            // Example with width 1080: a 600x1000 image (ratio 0.6) under style 1 gets height 607
            // and keeps the CENTER_CROP set by createImageView; a 1000x500 image (ratio 2) gets
            // 540 and is stretched with FIT_XY.
            if (imageStyle == 1 && ratio <= 0.8) {
                // 竖着的长图
                showHeight = defaultHeight;
                LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showHeight);
            } else {
                showHeight = (int) (showWidth / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showHeight);
            }
            LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + imageWidth + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + imageHeight + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + showWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + showHeight);

            // The height is always written to the layout params, but a relayout is only requested
            // when it differs from the 16:9 default.
            container.getLayoutParams().height = showHeight;
            if (defaultHeight != showHeight) {
                LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + showHeight);
                container.requestLayout();
            }
        }
        imageView.setImageBitmap(bitmap);
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    /**
     * Returns a RoundImageView whenever any corner option is set, else a plain ImageView, all
     * cropped to fill; cornerRadius of -1 from the constructors falls through to the next checks.
     */
    public ImageView createImageView() {
        ImageView imageView;
        if (autoCircle) {
            RoundImageView riv = new RoundImageView(container.getContext());
            riv.setAutoCircle(true);
            imageView = riv;
        } else if (cornerRadius > 0) {
            RoundImageView riv = new RoundImageView(container.getContext());
            riv.setCusCorner(cornerRadius);
            imageView = riv;
        } else if (customCorners) {
            RoundImageView riv = new RoundImageView(container.getContext());
            riv.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
            imageView = riv;
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }


    @Override
    public void onStateChanged(final AdBaseController<?> ada) {
        // Calls without a container or controller are ignored silently.
        if (container == null || ada == null)
            return;
        View adv = ada.createView();
        if (adv == null) {
            // Only the first URL is used; a null or empty list leaves the container untouched.
            List<String> imageUrls = ada.getImageUrls();
            if (imageUrls == null || imageUrls.size() == 0)
                return;
            final ImageView imageView = createImageView();
            // Stored in the field before loading because loadUrl and later retries read the URL
            // from it.
            imageUrl = imageUrls.get(0);

            LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            loadUrl(new ImageLoadListener() {
                private void applyBitmap(Bitmap bitmap, ImageView view) {
                    showBitmap(bitmap, view);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Passes the same listener on, so a successful retry still reaches
                    // onLoadingComplete and the same image view.
                    loadImage(this);
                }

                @Override
                public void onLoadingComplete(final String imageUri, View loadedView, final Bitmap bitmap) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting to the container runs the sizing on the UI thread's queue, where the
                    // container's width and layout params can be read and changed.
                    container.post(() -> applyBitmap(bitmap, imageView));
                }
            });
            // The image view is attached when the load is started, so it sits in the container
            // before any bitmap arrives.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        } else {
            // Android's addView rejects a child that already has a parent, so the controller view
            // is detached first.
            ViewUtils.removeFromParent(adv);
            container.addView(adv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only modes 0 and 1 resize; any other videoMode leaves the supplied view at
            // MATCH_PARENT with no listener.
            if (videoMode == 0) {
                applyAspectRatio(adv);
            } else if (videoMode == 1) {
                applyMediaLayout(adv);
            }
        }
    }


    /**
     * Waits for the view to have a nonzero size, then resizes the container once from the view's
     * aspect ratio and imageStyle.
     */
    public void applyAspectRatio(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A zero dimension keeps the listener registered so the next layout pass tries
                // again.
                if (view.getWidth() == 0 || view.getHeight() == 0)
                    return;
                // 移除监听器，避免多次调用
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取视频的实际宽度和高度
                int videoWidth = view.getWidth();
                int videoHeight = view.getHeight();

                // 目标宽高比
                double targetAspectRatio = videoWidth / (double) videoHeight;

                // Landscape views keep their own ratio under style 1 and are forced to 9:16
                // otherwise; portrait or square views are forced to 16:9 under style 1 and keep
                // their own ratio otherwise.
                boolean isFitHeight = imageStyle == 1;
                if (videoHeight < videoWidth) {
                    if (!isFitHeight) {
                        targetAspectRatio = 9f / 16;
                    }
                } else {
                    if (isFitHeight) {
                        targetAspectRatio = 16f / 9;
                    }
                }

                // 获取容器的宽度和高度
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // 计算适应宽高比的新高度
                int newHeight = (int) ((float) containerWidth / targetAspectRatio);

                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // 如果新高度与当前高度不同，则调整视图的高度
                if (newHeight != containerHeight) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    // Example: a 1080x1920 view under style 1 with container width 1080 targets
                    // 16:9, giving newHeight 607.
                    container.getLayoutParams().height = newHeight;
                    container.requestLayout();
                }
            }
        });
    }

    /**
     * Resizes the media view itself, not the container, from the media view's measured size,
     * unwrapping a MediaViewLayout to its inner media view first.
     */
    public void applyMediaLayout(final View target) {
        target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View actTarget = target;
                if (actTarget instanceof MediaViewLayout) {
                    actTarget = ((MediaViewLayout) actTarget).getMediaView();
                }
                int videoWidth = actTarget.getWidth();
                int videoHeight = actTarget.getHeight();
                if (videoWidth == 0 || videoHeight == 0)
                    return;
                // Example with container width 1080: a 720x1280 portrait video is boxed to 16:9,
                // giving newHeight 607 and newWidth 607 * 0.5625 = 341, with the outer view's
                // background filling the sides.
                double videoAspectRatio = videoWidth / (double) videoHeight;

                // 竖屏视频按16:9显示，并补背景色
                boolean needBackground = videoHeight >= videoWidth;
                double targetAspectRatio = videoAspectRatio;
                if (needBackground) {
                    targetAspectRatio = 16f / 9;
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                int newHeight = (int) ((float) containerWidth / targetAspectRatio);
                int newWidth = (int) ((float) newHeight * videoAspectRatio);

                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // The listener is removed only after a change is applied; if the computed size
                // already matches the container, it stays registered and re-checks on every layout
                // pass.
                if (newHeight != containerHeight || newWidth != containerWidth) {

                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    actTarget.getLayoutParams().height = newHeight;
                    // A computed width of 0 leaves the existing width setting in place.
                    if (newWidth != 0)
                        actTarget.getLayoutParams().width = newWidth;
                    if (needBackground)
                        target.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    container.requestLayout();
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Static accessors give other code access to the private style, the retry-counted load and the
     * deferred-layout counter.
     */
    public static int getImageStyle(BannerImageRender bannerImageRender) {
        return bannerImageRender.imageStyle;
    }

    public static void startLoad(BannerImageRender bannerImageRender, ImageLoadListener listener) {
        // Goes through loadImage, so each call uses up the single retry allowance.
        bannerImageRender.loadImage(listener);
    }

    public static AtomicInteger getPendingLayouts(BannerImageRender bannerImageRender) {
        return bannerImageRender.pendingLayouts;
    }

    private void loadUrl(ImageLoadingListener listener) {
        // A null or empty URL skips the request, and the listener is then never called.
        if (!TextUtils.isEmpty(imageUrl))
            ImageLoaderProxy.getInstance().loadImage(imageUrl, AdConfigHolder.getConfig(), listener);
    }

    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    /**
     * A cornerRadius of -1 means no rounding, because createImageView only rounds when the radius
     * is above 0.
     */
    public BannerImageRender(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerImageRender(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageRender(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.imageStyle = DEFAULT_STYLE;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /**
     * Parameters arrive as leftTop, leftBottom, rightBottom, rightTop and are stored by corner,
     * then passed to setCusCorner in top-left, top-right, bottom-left, bottom-right order.
     */
    public BannerImageRender(ViewGroup container, int leftTop, int leftBottom, int rightBottom, int rightTop) {
        this.container = container;
        this.imageStyle = DEFAULT_STYLE;
        this.autoCircle = false;
        this.customCorners = true;
        // Set to -1 so createImageView skips the uniform-radius branch and reaches the
        // custom-corners one.
        this.cornerRadius = -1;
        this.cornerTopLeft = leftTop;
        this.cornerTopRight = rightTop;
        this.cornerBottomLeft = leftBottom;
        this.cornerBottomRight = rightBottom;
        loadCount = 0;
    }
}
