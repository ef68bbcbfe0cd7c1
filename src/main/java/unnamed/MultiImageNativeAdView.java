/*
 * Binds a native ad to a multi-image layout. The getters look up the title, description and close
 * views in rootView by id. They return null for the tag, banner container, logo and button slots,
 * which this style does not have. setNativeData lets the base class bind first, then fills a row
 * of image children with the ad's image URLs through ImageLoader. The whole rootView serves as the
 * action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class MultiImageNativeAdView extends NativeAdView {
    public MultiImageNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The returned layout must contain news_title, news_info, close_btn and
     * multiple_img_container, or the lookups below yield null for the missing ids.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_native_ad_style_4;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;

    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Returns rootView itself, so the entire ad layout, not a single button, is the action view.
     */
    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        ViewGroup ret = rootView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Null here and in the next three getters means this style offers no such view.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView descView = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    /**
     * Answers with the view whose id is close_btn, not with rootView.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View ret = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * If the layout lacks multiple_img_container, the images are skipped and the container is
     * neither shown nor hidden.
     */
    @Override
    public void setNativeData(AdBaseController<?> adWorker) {
        long startTime = System.currentTimeMillis();
        super.setNativeData(adWorker);
        LinearLayout multiImageContainer = rootView.findViewById(R.id.multiple_img_container);
        if (multiImageContainer != null) {
            fillImages(multiImageContainer, adWorker.getImageUrls());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty list hides the whole container and returns. Otherwise every child up to
     * count must be an ImageView, or the cast throws.
     */
    private void fillImages(LinearLayout multiImageContainer, List<String> images) {
        long startTime = System.currentTimeMillis();
        if (images == null || images.isEmpty()) {
            ViewUtils.hideView(multiImageContainer);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708929330989L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Shows as many images as there are both URLs and child slots. With 5 URLs and 3 children,
        // children 0 to 2 load URLs 0 to 2, and URLs 3 and 4 are ignored. With 2 URLs and 3
        // children, child 2 keeps its earlier visibility and image.
        int count = Math.min(images.size(), multiImageContainer.getChildCount());
        for (int i = 0; i < count; i++) {
            ImageView img = (ImageView) multiImageContainer.getChildAt(i);
            if (i < multiImageContainer.getChildCount()) {
                ViewUtils.showView(img);
                // Each image goes through the shared ImageLoader with the global AdConfigHolder
                // config.
                ImageLoader.getInstance().displayImage(images.get(i), img, AdConfigHolder.getConfig());
            } else {
                img.setVisibility(View.INVISIBLE);
            }
        }
        // The container is shown after the loop, so it becomes visible again even if an earlier
        // call hid it for an empty list.
        ViewUtils.showView(multiImageContainer);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330989L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
