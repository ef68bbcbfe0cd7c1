/*
 * Binds the view roles of the native ad base class to views in the style 14 layout: getLayoutId
 * names the layout, and each getter either looks up one id in the inherited rootView or returns
 * null where this style has no such view. initListener installs a BannerImageRender over the
 * banner container. Each overridden method brackets its work with two System.currentTimeMillis
 * readings and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle14Holder extends NativeAdView {
    public NativeAdStyle14Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getAdView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The close_btn view is returned as this style's ad view; findViewById gives null if the
        // layout lacks that id.
        View viewFindViewById = this.rootView.findViewById(R.id.close_btn);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        // Elapsed time is the gap between the two readings; for example, readings 3 ms apart give
        // 3, far below the threshold, so nothing prints.
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewFindViewById;
    }

    @Override
    public ImageView getLogoView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // This style has no logo view; callers must handle the null.
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The method is declared @NonNull, so the layout must contain news_info, since
        // findViewById would otherwise return null despite the annotation.
        View viewFindViewById = this.rootView.findViewById(R.id.news_info);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewFindViewById;
    }

    @Override
    public int getLayoutId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_14;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // initListener hands this container to BannerImageRender, so the id must resolve before
        // initListener runs.
        ViewGroup viewGroup = this.rootView.findViewById(R.id.news_single_img);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The news_title text view serves as the description view, while getTitleView returns null
        // for this style.
        TextView textView = this.rootView.findViewById(R.id.news_title);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public TextView getButtonView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public void initListener() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Looks the container up again through getBannerContainer and passes it to a new
        // BannerImageRender; a null container is passed on as it is.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708929330984L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
