/*
 * Adapts a Kuaishou KsNativeAd, reached through the inherited source field, to the
 * AdBaseController contract. The getters read title, texts, icon and image URLs from the ad, and
 * createView builds a muted video view. onRender registers click views with the SDK, whose click
 * and show callbacks are forwarded to the base class as postAdClicked and postAdReady. Image URLs
 * are built once and kept in the inherited imageUrls field. prepareView is a single-view entry
 * point that reaches onRender only when a reflection lookup on AdBaseController fails.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class AdViewWrapper extends AdBaseController<KsNativeAd> {


    /**
     * Hands both to the base class; this class keeps no fields of its own.
     */
    public AdViewWrapper(KsNativeAd ad, AdEventListener eventListener) {
        super(ad, eventListener);

    }

    @Override
    public View createView() {
        long startTime = System.currentTimeMillis();
        // Sound is switched off in the play config, so the returned video view starts muted.
        KSAdVideoPlayConfigImpl impl = new KSAdVideoPlayConfigImpl();
        impl.setVideoSoundEnable(false);

        // The view is built with the application context from AppBootstrap, not an activity
        // context.
        View view = source.getVideoView(AppBootstrap.getApplication(),impl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // Returns the SDK's ad source label, not the ad's description text; getDescText supplies
        // that.
        String adSource = source.getAdSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String s = source.getActionDescription();
        // A null or empty action text is replaced by the string from StringDecoder.
        if (TextUtils.isEmpty(s)) {
            s = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return s;
    }

    @Override
    public void onRender(@NonNull ViewGroup contentView, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when there is no ad or the click list is null or empty; the SDK
        // then never calls the listener below.
        if (source != null && clickViews != null && clickViews.size() > 0) {
            // contentView is annotated non-null but still checked. When it is null, the first
            // click view is used if it is a ViewGroup, otherwise its parent, cast to ViewGroup. A
            // view with no parent leaves contentView null, and null is passed on.
            if (contentView == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    contentView = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    contentView = (ViewGroup) clickView.getParent();
                }
            }
            // The SDK reports clicks and impressions through this listener; only onAdClicked and
            // onAdShow reach the base class.
            source.registerViewForInteraction(contentView,clickViews,new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd adData) {
                    long startTime = System.currentTimeMillis();
                    postAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330349L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd p0) {
                    long startTime = System.currentTimeMillis();
                    // An impression reported by the SDK is what marks this ad as ready.
                    postAdReady();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330350L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener p0) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330350L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    // Returns false without using the listener it is given.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330350L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330350L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String appName = source.getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return appName;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String appIconUrl = source.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public void destroy2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the wrapped SDK object itself, for calls that need the raw KsNativeAd.
     */
    public KsNativeAd getNativeAd() {
        long startTime = System.currentTimeMillis();
        KsNativeAd nativeAd = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Registers the single clickable view through {@link #onRender} when the base class
     * does not declare the list-based overload.
     *
     * @param container
     * @param clickableViews
     */
    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickableViews) {
        long startTime = System.currentTimeMillis();
        // Stays false unless getDeclaredMethod finds the method, which looks only at methods
        // declared directly in AdBaseController, not inherited ones.
        boolean hasOnRender = false;
        try {
            AdBaseController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), ViewGroup.class, List.class);
            hasOnRender = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only on the failed lookup is the single view wrapped in a one-element list and passed to
        // onRender; when the lookup succeeds, this method registers nothing.
        if (!hasOnRender) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickableViews);
            onRender(container, clickViewList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * @return 广告主
     */
    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // The advertiser is a fixed string from StringDecoder, not a value read from the ad.
        String advertiser = StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return advertiser;
    }

    @Override
    public int getAdTagRes() {
        long startTime = System.currentTimeMillis();
        // The tag drawable comes from this module's own resources.
        int adTagRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adTagRes;
    }

    /**
     * 是否是下载类广告
     */
    @Override
    public boolean isDownloadAd() {
        long startTime = System.currentTimeMillis();
        // Only interaction type 1 counts as a download ad; for example, type 2 gives false.
        boolean isDownloadAd = source.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return isDownloadAd;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built on the first call only. A null image list leaves an empty list, which is cached
        // too, so later calls never query the ad again. Each image adds its URL in order, null
        // URLs included.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<KsImage> images = source.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }

        // The cached list itself is returned, so changes a caller makes show up in later calls.
        List<String> urls = imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return urls;
    }

    @Override
    public String getDescText() {
        long startTime = System.currentTimeMillis();
        String adDescription = source.getAdDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330351L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adDescription;
    }

}
