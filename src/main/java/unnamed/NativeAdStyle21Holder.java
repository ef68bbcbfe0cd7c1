/*
 * Binds the view roles of the native ad base class to views in the style 21 layout: a title, a
 * banner container and a button, with the button doubling as the action view. Every other view
 * role, including the icon this class also overrides, returns null. initListener installs a
 * BannerImageRender over the banner container. Each overridden method brackets its work with two
 * System.currentTimeMillis readings and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle21Holder extends NativeAdView {
    public NativeAdStyle21Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getAdView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        // Elapsed time is the gap between the two readings; for example, readings 2 ms apart give
        // 2, far below the threshold, so nothing prints.
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // This style has no separate ad view; callers must handle the null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Reuses getButtonView, so the action view and the button are the same TextView; with the
        // @NonNull declaration this requires the layout to contain default_btn.
        TextView buttonView = getButtonView();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return buttonView;
    }

    @Override
    public int getLayoutId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_21;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The title comes from sceneadsdk_default_ad_title; findViewById returns null if the
        // layout lacks it.
        TextView textView = this.rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Same id as the style 14 holder's container; initListener needs it to resolve before it
        // runs.
        ViewGroup viewGroup = this.rootView.findViewById(R.id.news_single_img);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // No description view in this style, unlike style 14, which uses news_title for it.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Looked up again on each call, including each call from getActionView.
        TextView textView = this.rootView.findViewById(R.id.default_btn);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Overridden here, unlike in the style 14 holder, to report that this style has no icon
        // view.
        return null;
    }

    @Override
    public void initListener() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Looks the container up again through getBannerContainer and passes it to a new
        // BannerImageRender; a null container is passed on as it is.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330986L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
