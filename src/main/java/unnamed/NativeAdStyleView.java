/*
 * Maps one native ad layout onto the view slots that NativeAdView asks for. getLayoutId names the
 * layout resource, and the getters find their views in rootView, which the superclass holds, by
 * id. A lookup returns null when rootView has no view with that id. Some slots are derived rather
 * than looked up: getActionView reuses the button view, and getLogoView supplies no logo.
 * initListener then wires a BannerImageRender to the banner container, so the container lookup has
 * to succeed by the time it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 使用 {@link com.talratra.guang.R.layout#yg_sdk_native_ad_style_1} 布局的原生广告样式。
 */
public class NativeAdStyleView extends NativeAdView {

    /**
     * Context and container go straight to NativeAdView; this class picks its layout through
     * getLayoutId, not here.
     */
    public NativeAdStyleView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The ad view is the view with the close button id, not a whole-card container, so
            // anything the superclass does with the ad view acts on that view.
            return rootView.findViewById(R.id.close_btn);
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        try {
            // This style has no logo slot, so callers of getLogoView receive null and must allow
            // for it.
            return null;
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        final long startTime = System.currentTimeMillis();
        try {
            // The method is marked Nullable because the shake group may be missing from the
            // layout, and findViewById then returns null.
            return rootView.findViewById(R.id.fl_shake_group);
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        final long startTime = System.currentTimeMillis();
        try {
            // This delegates to getButtonView, so the action view and the button are the same
            // TextView; changing the button id moves both.
            return getButtonView();
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        try {
            // Every id lookup in this class is resolved against the views of this layout, so the
            // ids and this resource must be changed together.
            return R.layout.yg_sdk_native_ad_style_1;
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The getter names do not match the ids: the title comes from the subtitle-named view,
            // and the subtitle from the discount tag. Check the layout before swapping these
            // lookups.
            return rootView.findViewById(R.id.ad_subtitle);
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        try {
            // The container found here is the one initListener hands to BannerImageRender.
            return rootView.findViewById(R.id.advanced_view_container);
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getSubtitleView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The subtitle slot is filled by the discount tag view, not by a view named for
            // subtitles.
            return rootView.findViewById(R.id.discount_tag);
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The description slot reads from the view whose id names a title.
            return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getButtonView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The button view also serves as the action view through getActionView.
            return rootView.findViewById(R.id.default_btn);
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The ad tag is looked up as an ImageView, so the view with this id must be an image
            // view in the layout.
            return rootView.findViewById(R.id.ad_tag);
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        try {
            // The icon view is returned as found; a layout without this id yields null.
            return rootView.findViewById(R.id.ad_icon);
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initListener() {
        final long startTime = System.currentTimeMillis();
        try {
            // The banner container is looked up at the moment initListener runs, so rootView must
            // already contain it. If the lookup finds nothing, BannerImageRender receives null.
            setImageRender(new BannerImageRender(getBannerContainer()));
        } finally {
            final long ended = System.currentTimeMillis() - startTime;
            if (ended > 1708929330983L) {
                System.out.println(ended + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
