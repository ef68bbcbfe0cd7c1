/*
 * Supplies the views that a BaseBannerRender subclass exposes for one banner layout. Each getter
 * looks up an id in the inherited rootView, and findViewById yields null when that id is absent.
 * The logo and ad-tag slots return null, and initListener installs nothing. setNativeData runs the
 * base binding first, then fills a second icon, title and description. Every method times its own
 * body and prints only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder3 extends BaseBannerRender {

    public NativeAdViewHolder3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // The ad-view slot is the view with id iv_close.
        View adView = rootView.findViewById(R.id.iv_close);

        long elapsed = System.currentTimeMillis() - start;
        // The elapsed milliseconds are printed only when they exceed this fixed constant; the same
        // check ends every method in this class.
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is supplied, so callers of this slot get null.
        return null;
    }

    /**
     * Marked NonNull, but findViewById returns null if bottom_container is not under rootView, so
     * that id must be present.
     */
    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        View actionView = rootView.findViewById(R.id.bottom_container);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Names the layout resource for this render style.
        int layoutId = R.layout.yg_sdk_interction_style_6;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title slot is the sub_title view, while getDescView returns the view with id title.
        TextView titleView = rootView.findViewById(R.id.sub_title);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The container slot is the fl_empty_ad_container group.
        ViewGroup container = rootView.findViewById(R.id.fl_empty_ad_container);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView descView = rootView.findViewById(R.id.title);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        // Countdown text goes to the sceneAdSdk_count_down_close view.
        TextView countDownView = rootView.findViewById(R.id.sceneAdSdk_count_down_close);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countDownView;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        // The button slot is the tv_view text view.
        TextView adTag = rootView.findViewById(R.id.tv_view);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad-tag image is supplied, so null is returned.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The main icon slot uses id icon; setNativeData fills iv_app_icon_small separately.
        ImageView imageView = rootView.findViewById(R.id.icon);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initListener() {
        // Installs no listeners; the body only runs the timing check.
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeData(AdBaseController<?> controller) {
        long start = System.currentTimeMillis();
        // The base binding runs before the extra views are filled. With a null controller, only
        // the base call happens.
        super.setNativeData(controller);
        if(controller != null) {
            // Loads the icon URL into iv_app_icon_small using AdConfigHolder's shared config. Then
            // copies the title and description into title_2 and sub_title_2. A missing id makes
            // setText throw NullPointerException.
            ImageLoader.getInstance().displayImage(controller.getIconUrl(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), AdConfigHolder.getConfig());
            ((TextView)rootView.findViewById(R.id.title_2)).setText(controller.getTitle());
            ((TextView)rootView.findViewById(R.id.sub_title_2)).setText(controller.getDescText());
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330982L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
