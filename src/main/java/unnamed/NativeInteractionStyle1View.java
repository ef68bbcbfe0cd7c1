/*
 * Supplies the views of one ad layout to BaseBannerRender, and fills the image area of that layout
 * with one of two image renderers. Each getter looks up its view in rootView at call time and
 * keeps no reference to it. The logo and icon getters return null, so callers must cope with those
 * slots being empty. initListener installs an ImageStripHolder built from the banner container and
 * the small-image strip. When ad data reaches that holder's onStateChanged, it either fills the
 * strip with up to MAX_IMAGES thumbnails or hands the data to a BannerImageRender drawn into the
 * banner container.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talratra.guang.R;

import java.util.List;

public class NativeInteractionStyle1View extends BaseBannerRender {
    /**
     * Caps how many thumbnails renderImages adds to the strip, whatever the number of URLs; for
     * example, five URLs give three thumbnails. The static nested ImageStripHolder reads this
     * private constant directly.
     */
    private static final int MAX_IMAGES = 3;

    public NativeInteractionStyle1View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        final long adBaseController = System.currentTimeMillis();

        // Looked up again on every call, so the getter follows whatever rootView holds at that
        // moment.
        final View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        final long supplyAsync = System.currentTimeMillis();
        if (supplyAsync - adBaseController > 1708929330978L) {
            System.out.println((supplyAsync - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        final long adBaseController = System.currentTimeMillis();

        final long supplyAsync = System.currentTimeMillis();
        if (supplyAsync - adBaseController > 1708929330978L) {
            System.out.println((supplyAsync - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // There is no logo slot in this layout, so null is returned and the base class must treat
        // the logo as absent.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        final long adBaseController = System.currentTimeMillis();

        // The title image, not a button, is the view that serves as the action view for this
        // style.
        final View findViewById = rootView.findViewById(R.id.interction_title_img);
        final long supplyAsync = System.currentTimeMillis();
        if (supplyAsync - adBaseController > 1708929330978L) {
            System.out.println((supplyAsync - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }
    @Override
    public int getLayoutId() {
        final long adBaseController = System.currentTimeMillis();

        // This is the layout resource that rootView is expected to hold, and every id looked up in
        // this class comes from it.
        final int i = R.layout.yg_sdk_interction_style_1;
        final long supplyAsync = System.currentTimeMillis();
        if (supplyAsync - adBaseController > 1708929330978L) {
            System.out.println((supplyAsync - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return i;
    }
    @Override
    public TextView getTitleView() {
        final long adBaseController = System.currentTimeMillis();

        final TextView textView = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        final long supplyAsync = System.currentTimeMillis();
        if (supplyAsync - adBaseController > 1708929330978L) {
            System.out.println((supplyAsync - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long adBaseController = System.currentTimeMillis();

        // The assignment fixes the generic return type of findViewById as ViewGroup, so a view of
        // any other type under this id throws ClassCastException here.
        final ViewGroup viewGroup = rootView.findViewById(R.id.naive_interction_bigimg_iv);
        final long supplyAsync = System.currentTimeMillis();
        if (supplyAsync - adBaseController > 1708929330978L) {
            System.out.println((supplyAsync - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        final long adBaseController = System.currentTimeMillis();

        final TextView findViewById = rootView.findViewById(R.id.naive_interction_title_tv);
        final long supplyAsync = System.currentTimeMillis();
        if (supplyAsync - adBaseController > 1708929330978L) {
            System.out.println((supplyAsync - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }
    @Override
    public TextView getCountdownView() {
        final long adBaseController = System.currentTimeMillis();

        final TextView findViewById = rootView.findViewById(R.id.native_interction_countdown_text);
        final long supplyAsync = System.currentTimeMillis();
        if (supplyAsync - adBaseController > 1708929330978L) {
            System.out.println((supplyAsync - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public TextView getButtonView() {
        final long adBaseController = System.currentTimeMillis();

        final TextView findViewById = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330978L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdTagView() {
        final long adBaseController = System.currentTimeMillis();

        final ImageView findViewById = rootView.findViewById(R.id.native_interction_ad_tag);
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330978L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }
    @Override
    public ImageView getIconView() {
        final long adBaseController = System.currentTimeMillis();

        final long supplyAsync = System.currentTimeMillis();
        if (supplyAsync - adBaseController > 1708929330978L) {
            System.out.println((supplyAsync - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public void initListener() {
        final long adBaseController = System.currentTimeMillis();

        // A new holder is built on each call, taking the banner container and the strip. The
        // generic lookup of the strip is typed as LinearLayout by the constructor parameter, so
        // the strip view must be a LinearLayout.
        this.setImageRender(new ImageStripHolder(this.getBannerContainer(), this.rootView.findViewById(R.id.naive_interction_little_img_container)));
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330978L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Holds the two image targets and the display options. onStateChanged picks which target a
     * given ad is drawn into.
     */
    public static class ImageStripHolder extends ValueHolder2 {
        private DisplayImageOptions imageOptions;
        private ViewGroup container;
        private LinearLayout imageLayout;

        public ImageStripHolder(ViewGroup container, LinearLayout imageLayout) {
            // The options are fetched once here and the same object is reused for every image this
            // holder loads.
            this.imageOptions = AdConfigHolder.getConfig();
            this.container = container;
            this.imageLayout = imageLayout;
        }

        private void renderImages(AdBaseController<?> nativeAdWrapper) {
            final long adBaseController = System.currentTimeMillis();
            // Without a strip there is nowhere to put thumbnails, so the method returns and leaves
            // the views as they are.
            if (this.imageLayout == null) {
                final long completableFuture = System.currentTimeMillis();
                if (completableFuture - adBaseController > 1708929330977L) {
                    System.out.println((completableFuture - adBaseController)
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }

            // Old thumbnails are cleared first, so a second ad, or the same ad delivered again,
            // replaces the images rather than adding to them.
            this.imageLayout.removeAllViews();
            // onStateChanged has already found this list non-null with more than one entry before
            // calling here.
            List<String> imageUrls = nativeAdWrapper.getImageUrls();
            // With two URLs count is 2; with seven URLs it is 3.
            int count = Math.min(imageUrls.size(), MAX_IMAGES);
            for (int i = 0; i < count; ++i) {
                final String s = imageUrls.get(i);

                // A blank entry still uses up one of the counted slots. For example, ["", a, b, c]
                // shows only a and b, because index 3 is never reached.
                if (!TextUtils.isEmpty(s)) {
                    final ImageView imageView = new ImageView(this.imageLayout.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(this.imageLayout.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added before its layout params are read, because addView gives
                    // it LinearLayout params generated by the parent. Read earlier,
                    // getLayoutParams would return null.
                    this.imageLayout.addView(imageView);

                    final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                    // -1 is MATCH_PARENT, so every thumbnail takes the full height of the strip.
                    layoutParams.height = -1;
                    layoutParams.width = ConversionUtils.toPixels(104.0f);
                    // The margins are asymmetric, with 2.5 on the left and 2 on the right, each
                    // converted to pixels the same way as the width.
                    layoutParams.setMargins(ConversionUtils.toPixels(2.5f), 0, ConversionUtils.toPixels(2.0f), 0);
                    imageView.setLayoutParams(layoutParams);
                    // Each thumbnail is handed to the image loader together with the URL and the
                    // options captured in the constructor.
                    ImageLoader.getInstance().displayImage(s, imageView, this.imageOptions);
                }
            }
            // The strip is refreshed once, after every thumbnail has been added.
            ViewUtils.refreshLayout(this.imageLayout);
            final long completableFuture2 = System.currentTimeMillis();
            if (completableFuture2 - adBaseController > 1708929330977L) {
                System.out.println((completableFuture2 - adBaseController)
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        private void renderSingleAd(AdBaseController<?> nativeAdWrapper) {
            final long adBaseController = System.currentTimeMillis();

            // A fresh BannerImageRender is created on each call, drawing into the big-image
            // container.
            final BannerImageRender bannerImageRender = new BannerImageRender(this.container);
            // The style is set before onStateChanged, so the ad is drawn with style 1.
            bannerImageRender.setImageStyle(1);
            bannerImageRender.onStateChanged(nativeAdWrapper);
            ViewUtils.refreshLayout(this.container);
            final long completableFuture = System.currentTimeMillis();
            if (completableFuture - adBaseController > 1708929330977L) {
                System.out.println((completableFuture - adBaseController)
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onStateChanged(AdBaseController<?> nativeAdWrapper) {
            final long adBaseController = System.currentTimeMillis();

            // A null ad leaves both the strip and the container as they were.
            if (nativeAdWrapper != null) {
                final List<String> imageUrls = nativeAdWrapper.getImageUrls();
                // Two or more URLs choose the strip. A null list, an empty list or a single URL
                // falls through to renderSingleAd.
                if (imageUrls != null && imageUrls.size() > 1) {
                    this.renderImages(nativeAdWrapper);
                }
                else {
                    this.renderSingleAd(nativeAdWrapper);
                }
            }
            final long completableFuture = System.currentTimeMillis();
            if (completableFuture - adBaseController > 1708929330977L) {
                System.out.println((completableFuture - adBaseController)
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
