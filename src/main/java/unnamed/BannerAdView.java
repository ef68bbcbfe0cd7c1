/*
 * Binds a banner-style ad layout to the view slots the NativeAdView base class asks for. It names
 * the layout resource and looks up the close button, title and image container inside rootView. It
 * offers the whole root as the action view and returns null for the tag, description, button, icon
 * and logo slots. initListener hands the image container to a BannerImageRender, so image drawing
 * depends on that lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView extends NativeAdView {

    /**
     * Passes the context and parent group straight to the base class and adds no state of its own.
     */
    public BannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getAdView() {
        final long startTime = System.currentTimeMillis();
        // The view reported as the ad view is the close button, not the layout root. findViewById
        // returns null if the inflated layout has no close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout supplies no ad-tag view, so callers must accept a null result.
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        final long startTime = System.currentTimeMillis();
        // The action area is the whole root group, so the @NonNull promise holds only once
        // rootView has been set.
        ViewGroup container = rootView;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        // This resource is the layout whose ids the other getters search, so renaming an id there
        // breaks the matching lookup here.
        int layoutId = R.layout.yg_sdk_video_home_list_ad_item;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getDescView() {
        // This layout has no description view, so callers must accept a null result.
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // A missing image_container yields null here, and initListener passes that value straight
        // into BannerImageRender.
        ViewGroup group = rootView.findViewById(R.id.image_container);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        // Returns null when the layout has no title id, so callers that set text must check for
        // it.
        TextView view = rootView.findViewById(R.id.title);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getButtonView() {
        // This layout has no separate call-to-action button; clicks are expected to land on
        // getActionView instead.
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getIconView() {
        // The icon and logo slots both return null for this layout.
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void initListener() {
        final long startTime = System.currentTimeMillis();
        // getBannerContainer is called at this point, so rootView must already hold the inflated
        // layout. Each call installs a fresh BannerImageRender.
        setImageRender(new BannerImageRender(getBannerContainer()));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330990L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
