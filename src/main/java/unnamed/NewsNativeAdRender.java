/*
 * Native ad view for layout yg_sdk_native_ad_style_25, styled as a news item with a title, a
 * single image and an ad tag. Each getter resolves a child of rootView by id. The logo,
 * description and button getters return null. The action view is the whole rootView, so the full
 * item serves as the action area. The iv_btn view is returned as the ad view. initListener gives
 * the image a rounded corner whose radius comes from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdRender extends NativeAdView {
    @Override
    public View getAdView() {
        long nanoTime = System.currentTimeMillis();
        View outerNode = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public ImageView getLogoView() {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Adds no state of its own; all views come from the layout that the superclass inflates into
     * rootView.
     */
    public NewsNativeAdRender(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    @NonNull
    public View getActionView() {
        long nanoTime = System.currentTimeMillis();
        // The root view itself is returned, so the action area spans the entire ad and not just
        // one child.
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long nanoTime = System.currentTimeMillis();
        int outerNode = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public TextView getTitleView() {
        long nanoTime = System.currentTimeMillis();
        // The news_title view is used as the ad's title text.
        TextView outerNode = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanoTime = System.currentTimeMillis();
        // The single-image slot of the news layout holds the banner image.
        ViewGroup outerNode = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public TextView getDescView() {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no button view, any button text has nowhere to be shown, and the whole root acts as
        // the action area.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long nanoTime = System.currentTimeMillis();
        ImageView outerNode = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public void initListener() {
        long nanoTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density, rounding the value, so the corner radius scales with the device.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setImageRender(imageRender);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330987L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
