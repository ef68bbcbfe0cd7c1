/*
 * Maps a native ad template onto concrete views. getLayoutId names the layout, and each getter
 * looks up one child of the inherited rootView by id, so the getters return real views only once
 * rootView holds that layout. getActionView reuses the button lookup, and initListener gives the
 * banner container to a BannerImageRender through setImageRender. No state is kept beyond what
 * NativeAdView holds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewImpl extends NativeAdView {
    /**
     * Passes both arguments unchanged to NativeAdView and adds no fields of its own.
     */
    public NativeAdViewImpl(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // The ad view is the close_btn child, and findViewById returns null if the inflated layout
        // lacks that id.
        View result =  rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // No logo view is supplied, so callers of getLogoView always receive null.
        ImageView result =  null;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
         // Delegates to getButtonView, so the action view and the button view are the same btn
         // TextView.
         View result =  getButtonView();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
         // Every id looked up by the getters below is expected to exist in this one layout.
         int result =  R.layout.yg_sdk_native_ad_style_locker2;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
         // The title is read from the des id, while getDescView reads the title id; changing
         // either id changes which text lands in which view.
         TextView result = rootView.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
         // Looked up on every call rather than cached, so it reflects the current rootView.
         ViewGroup result = rootView.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
         // Uses the title id, the reverse of getTitleView's pairing.
         TextView result = rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
         // Also serves as the action view through getActionView.
         TextView result = rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
         // Returns null when the layout has no ad_tag view.
         ImageView result = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
         // Same lookup pattern; null if icon is absent from the layout.
         ImageView result = rootView.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // Relies on getBannerContainer, so it needs rootView to hold the layout first; a null
        // container is passed straight into BannerImageRender.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1708929330990L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
}
