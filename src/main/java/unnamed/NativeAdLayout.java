/*
 * Describes a native ad layout as the views a renderer fills, such as title, description, button,
 * icon, logo and tag views, the banner and ad containers and the layout resource, plus mute,
 * autoplay and visibility switches.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface NativeAdLayout extends INativeAdView {

    void setMuted(boolean isMuted);

    View getAdView();

    ImageView getLogoView();

    void setAutoPlay(boolean isAutoPlay);

    /**
     * Annotated non-null, so implementations must always return a view here.
     */
    @NonNull
    View getActionView();

    @LayoutRes
    int getLayoutId();

    TextView getTitleView();

    ViewGroup getBannerContainer();

    Context getContext();

    TextView getDescView();

    @Deprecated
    void setVisible(boolean isVisible);

    <T extends ViewGroup> T getAdContainer();

    TextView getButtonView();

    ImageView getAdTagView();

    ImageView getIconView();
}
