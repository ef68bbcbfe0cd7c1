/*
 * Resolves the views of a native ad inflated from the yg_sdk_native_ad_style_23 layout, mapping
 * each role to a child of the inherited rootView by id. The close_btn view is given as the ad
 * view, the whole root as the action view, news_title as the title and news_single_img as the
 * banner container. The description, ad tag, logo and button getters return null, so code using
 * them must handle null. initListener attaches a BannerImageRender to the banner container, so
 * rootView must already hold the inflated layout when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdViewHolder extends NativeAdView {

    public NewsNativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        final long startTime = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id.
        final View result = rootView.findViewById(R.id.close_btn);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getActionView() {
        final long startTime = System.currentTimeMillis();
        // The root itself is returned rather than a child, so the entire inflated layout serves as
        // the action view; the NonNull contract holds only while rootView is set.
        final ViewGroup result = this.rootView;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        // This layout id is what the other getters search by id, so the ids used here must exist
        // in it.
        final int result = R.layout.yg_sdk_native_ad_style_23;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView result = rootView.findViewById(R.id.news_title);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view is offered for this style; null is returned directly without any
        // lookup.
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup result = rootView.findViewById(R.id.news_single_img);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initListener() {
        final long startTime = System.currentTimeMillis();
        // getBannerContainer performs a fresh findViewById each time, so if news_single_img is
        // missing the render is built with a null container.
        setImageRender(new BannerImageRender(getBannerContainer(), true));
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330986L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
