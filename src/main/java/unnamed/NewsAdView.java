/*
 * Supplies the views of a native ad layout to the NativeAdView base. getLayoutId names the layout
 * resource, getBannerContainer and getDescView look up children of rootView, and the other view
 * getters return null. getActionView reuses the banner container, and initListener installs a
 * BannerImageRender over that same container. Each method times its own body and prints a message
 * only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Native ad view using layout style 13, showing a title and a single image container.
 */
public class NewsAdView extends NativeAdView {

    /**
     * Passes context and parent unchanged to NativeAdView; this subclass keeps no state of its
     * own.
     */
    public NewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getAdView() {
        // t0 and d give the elapsed milliseconds between two clock reads, and the message prints
        // only when d is larger than the constant.
        long t0 = System.currentTimeMillis();
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate ad view exists for this layout, so callers receive null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long t0 = System.currentTimeMillis();
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long t0 = System.currentTimeMillis();
        // Returns the banner container itself, so the action view and the image target are one
        // ViewGroup; @NonNull holds only if the layout contains that id.
        ViewGroup v = getBannerContainer();
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        // Only the resource id is returned; reading it inflates nothing.
        int id = R.layout.yg_sdk_native_ad_style_13;
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title view is exposed; the layout's title TextView is handed out through getDescView
        // instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        // Looks the child up on every call rather than caching it; rootView must be non-null, and
        // a layout without this id yields null.
        ViewGroup v = rootView.findViewById(R.id.news_single_img);
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getDescView() {
        long t0 = System.currentTimeMillis();
        // The description slot maps to the layout's title TextView, while getTitleView returns
        // null.
        TextView v = rootView.findViewById(R.id.news_title);
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getButtonView() {
        long t0 = System.currentTimeMillis();
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long t0 = System.currentTimeMillis();
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initListener() {
        long t0 = System.currentTimeMillis();
        // getBannerContainer runs again here, so the render wraps the same ViewGroup that
        // getActionView returns.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long d = System.currentTimeMillis() - t0;
        if (d > 1708929330984L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
