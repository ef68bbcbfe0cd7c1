/*
 * Binds the second native feed-ad layout style. getLayoutId supplies the layout, and each view
 * getter looks up its child by id in rootView, which comes from NativeAdView. The title, logo and
 * icon getters return null, so this style offers no such views, and the action view is the same
 * TextView as the button view. initListener installs a BannerImageRender over the banner
 * container, so ad images go into that container. Every method times its own body and prints the
 * duration only when it passes a fixed threshold.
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
 * 信息流模板
 */
public class NativeAdStyle2Binder extends NativeAdView {
    public NativeAdStyle2Binder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getAdView() {
        long l = System.currentTimeMillis();
        // The ad view handed back is the close button, not the whole root; findViewById gives null
        // if the inflated layout lacks that id.
        View view = rootView.findViewById(R.id.close_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers receive null and must not dereference it.
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long l = System.currentTimeMillis();
        // Delegates to getButtonView, so the action and the button are one view; the @NonNull
        // promise holds only if the layout contains default_btn.
        TextView view = getButtonView();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // The layout whose ids every getter in this class looks up.
        int id = R.layout.yg_sdk_native_ad_style_2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // Banner images are rendered into this container, because initListener passes it to
        // BannerImageRender.
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        // The description slot is filled by the view with id sceneadsdk_default_ad_title, while
        // getTitleView itself returns null.
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long l = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long l = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initListener() {
        long l = System.currentTimeMillis();
        // Calls getBannerContainer, so rootView must already be set when this runs, or the lookup
        // throws NullPointerException.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330976L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
