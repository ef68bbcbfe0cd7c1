/*
 * Maps the slots of a banner renderer to views in the yg_sdk_interction_style_14 layout, each
 * getter looking up one id in rootView. The logo, subtitle and countdown slots return null without
 * any lookup. getActionView hands back the same TextView as getButtonView, and getAdView returns
 * the close button. initListener installs a BannerImageRender over the banner container that
 * getBannerContainer returns. Each getter times its own body and prints only above a fixed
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

public class NewsSingleImgAdView extends BaseBannerRender {
    public NewsSingleImgAdView(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public View getAdView() {
        long l = System.currentTimeMillis();
        // Looks up the close button, not a container; rootView must already be set, or this throws
        // NullPointerException.
        View view = this.rootView.findViewById(R.id.close_btn);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getLogoView() {
        // Returns null with no lookup; the subtitle and countdown getters do the same.
        long l = System.currentTimeMillis();
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long l = System.currentTimeMillis();
        // Delegates to getButtonView, so the action slot and the button slot are the same view.
        TextView view = this.getButtonView();
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // The layout whose ids the getters in this class look up.
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        // The title slot is bound to the news_info id, while getDescView below uses news_title.
        TextView view = this.rootView.findViewById(R.id.news_info);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // initListener also uses this container as the target for image rendering.
        ViewGroup group = this.rootView.findViewById(R.id.news_single_img);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getSubtitleView() {
        long l = System.currentTimeMillis();
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        TextView view = this.rootView.findViewById(R.id.news_title);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getCountdownView() {
        long l = System.currentTimeMillis();
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getButtonView() {
        long l = System.currentTimeMillis();
        TextView view = this.rootView.findViewById(R.id.default_btn);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long l = System.currentTimeMillis();
        ImageView view = this.rootView.findViewById(R.id.ad_tag);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        ImageView view = this.rootView.findViewById(R.id.iv_ad_icon);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void initListener() {
        long l = System.currentTimeMillis();
        // Reads the corner size as whole pixels and passes it as the first two of the four corner
        // arguments, with zero for the other two.
        int corner = this.rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerImageRender render = new BannerImageRender(this.getBannerContainer(), corner, corner, 0, 0);
        // Style 1 is set before the render is handed to the base class; no listener is registered
        // in this method.
        render.setImageStyle(1);
        this.setImageRender(render);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330979L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
