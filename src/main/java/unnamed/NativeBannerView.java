/*
 * Subclasses supply the layout id and the views to fill; the base class inflates once, then
 * setNativeData fills only the views that exist and skips empty values, so a layout may leave out
 * any part.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 原生广告样式视图的基类：在构造时把 getLayoutId() 的布局放进广告容器，
 * setNativeData 把广告的标题、描述、按钮文字、图标、标签和大图（或视频）绑定到子类给出的视图上，
 * 并把广告视图交给广告平台登记点击。
 * <p>
 * 广告数据在 AdBaseController 里的取法：getTitle 是标题，getDescText 是描述，getButtonText 是按钮文字，
 * getIconUrl 是图标地址，getDescription 是来源，getAdvertiser 是平台 logo 地址，getAdTagRes 是广告标签图，
 * getImageUrls 是大图地址。子类的 getDescView 显示标题，getTitleView 显示描述，getButtonView 是按钮，
 * getAdTagView 是广告标签，getIconView 是图标，getAdView 是关闭按钮，getActionView 是点击区域。
 */
public abstract class NativeBannerView implements NativeAdLayout {

    public final Context context;
    public final ViewGroup rootView;
    private AnimationListener imageRender;

    /**
     * getLayoutId runs inside this constructor, before a subclass's own fields are set, so it must
     * not read them.
     */
    public NativeBannerView(Context context, ViewGroup container) {
        this.context = context;
        // The container only supplies layout params here; the view is then added explicitly, and
        // with a null container it stays detached for the caller to place.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), container, false);
        if (container != null) {
            container.addView(rootView);
        }
        // Called last, so overrides can already look up child views of rootView and install an
        // image render.
        initListener();
    }

    /**
     * 设置大图（或视频）的渲染器
     */
    public void initListener() {
    }

    public void setImageRender(AnimationListener imageRender) {
        this.imageRender = imageRender;
    }

    /**
     * Optional parts default to null, meaning the layout has none.
     */
    public TextView getCountdownView() {
        return null;
    }

    public ViewGroup getShakeContainer() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast: the caller's T must match the root's real class, or a ClassCastException
        // appears where the result is assigned.
        return (T) rootView;
    }

    @Override
    public void setMuted(boolean isMuted) {
    }

    @Override
    public void setAutoPlay(boolean isAutoPlay) {
    }

    @Override
    public void setVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden ad takes no space in its parent.
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNativeData(AdBaseController<?> controller) {
        if (controller == null) {
            return;
        }
        // The controller is given this layout before any view is filled.
        controller.setAdLayout(this);
        showText(getDescView(), controller.getTitle());
        showText(getTitleView(), controller.getDescText());
        showText(getButtonView(), controller.getButtonText());
        showText(getSubtitleView(), controller.getDescription());
        ImageView tagView = getAdTagView();
        // A resource id of 0 means no tag; the view is left as it is.
        if (tagView != null && controller.getAdTagRes() != 0) {
            tagView.setImageResource(controller.getAdTagRes());
        }
        showImage(getIconView(), controller.getIconUrl());
        showImage(getLogoView(), controller.getAdvertiser());
        // Without a render set, no big image or video is drawn.
        if (imageRender != null) {
            imageRender.onStateChanged(controller);
        }
        View actionView = getActionView();
        // The click target falls back to the whole root when the subclass gives none.
        controller.showAfterDelay(getAdContainer(), actionView != null ? actionView : rootView);
    }

    private static void showText(TextView view, String text) {
        // Null or empty text leaves the view's previous text in place.
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    private static void showImage(ImageView view, String url) {
        if (view != null && !TextUtils.isEmpty(url)) {
            // Uses the ad ImageLoader singleton with the display options from
            // AdConfigHolder.getConfig.
            ImageLoader.getInstance().displayImage(url, view, AdConfigHolder.getConfig());
        }
    }
}
