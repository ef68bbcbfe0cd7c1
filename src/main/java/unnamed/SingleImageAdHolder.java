/*
 * Binds a single-image native ad layout. It supplies the layout resource, finds the image
 * container in rootView, and installs a banner image renderer with a rounded-corner radius. The
 * title, description, button, tag, ad and logo getters each return null, and the whole root view
 * serves as the action view. Every method times its body and prints only when the elapsed
 * milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SingleImageAdHolder extends NativeAdView {

    public SingleImageAdHolder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout the superclass inflates into rootView.
        int layoutId = R.layout.yg_sdk_native_ad_style_26;
        long diff = System.currentTimeMillis() - startTime;
        // The message prints only when the measured gap exceeds this constant.
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no title view, so callers receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // rootView must already be inflated, or the lookup fails.
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so callers must handle a missing description view.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no button view.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so no ad tag image is bound here.
        return null;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; the ad content view is not provided separately.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no logo view.
        return null;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // Depends on getBannerContainer, so it must run after rootView is available.
        ViewGroup container = getBannerContainer();
        Resources resources = rootView.getResources();
        // The corner radius is read in pixels from a dimension resource and passed to the renderer
        // together with the container.
        setImageRender(new BannerImageRender(container, resources.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The entire root view is returned as the action target.
        ViewGroup container = rootView;
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1708929330987L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }
}
