/*
 * Adapts a TTNativeAd from the ad SDK to AdBaseController, passing its title, description text,
 * source, icon, image URLs and button text through. onRender registers the caller's views with the
 * SDK and turns its click and show callbacks into postAdClicked and postAdReady. prepareView
 * reaches onRender only when a reflective lookup on the base class fails. The image URL list is
 * built once and kept in the inherited imageUrls field, and destroy2 releases the SDK ad while
 * ignoring any exception it throws.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAdWrapper extends AdBaseController<TTNativeAd> {

    public AdLoader adLoader;

    public CsjNativeAdWrapper(TTNativeAd source, AdEventListener timeOutAdListener, AdLoader adLoader) {
        super(source, timeOutAdListener);
        this.adLoader = adLoader;
    }

    @Override
    public View createView() {
        return source.getAdView();
    }

    @Override
    public String getDescription() {
        return source.getSource();
    }

    @Override
    public String getButtonText() {
        String buttonText = source.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            // Substitutes a StringDecoder value when the SDK gives null or empty button text, so
            // callers get that value instead of an empty label.
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return buttonText;
    }

    @Override
    public void onRender(@NonNull ViewGroup container, @NonNull List<View> clickView) {
        // Does nothing when the ad is missing or clickView is null or empty, so in those cases no
        // listener is registered.
        if (source != null) {
            if (clickView != null && clickView.size() > 0) {
                // With no container given, the first click view is used if it is itself a
                // ViewGroup, otherwise its parent is cast to one; with no parent, the container
                // stays null.
                if (container == null) {
                    View view = clickView.get(0);
                    if (view instanceof ViewGroup) {
                        container = (ViewGroup) view;
                    } else if (view.getParent() != null) {
                        container = (ViewGroup) view.getParent();
                    } else {
                        container = null;
                    }
                }
                // Both lists are separate copies holding every click view, so the SDK gets the
                // same views in both roles and can't change the caller's list.
                List<View> adList = new ArrayList<>(clickView);
                List<View> notAdList = new ArrayList<>(clickView);
                // Each onRender call installs a fresh AppDownloadTracker before registration,
                // replacing any listener set earlier.
                source.setDownloadListener(new AppDownloadTracker());
                // A plain click and a creative click are both reported as postAdClicked; the SDK's
                // show event is reported as postAdReady.
                source.registerViewForInteraction(container, adList, notAdList, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        postAdClicked();
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        postAdClicked();
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        postAdReady();
                    }
                });
            }
        }
    }

    @Override
    public String getTitle() {
        return source.getTitle();
    }

    @Override
    public String getIconUrl() {
        // Returns null when the SDK has no icon for this ad.
        TTImage icon = source.getIcon();
        if (icon != null) {
            return icon.getImageUrl();
        } else {
            return null;
        }
    }

    @Override
    public void destroy2() {
        try {
            source.destroy();
        } catch (Exception exception) {
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View target) {
        boolean superResult = false;
        // Only fall back to onRender when the base class does not declare the looked-up method
        try {
            // getDeclaredMethod only looks at methods declared on AdBaseController itself, not
            // inherited ones; if the lookup fails, the stack trace is printed and superResult
            // stays false.
            AdBaseController.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            superResult = true;
        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }
        if (!superResult) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the single target in a list so that onRender registers it as the only click
            // view, and can derive the container from it when container is null.
            ArrayList targetList = new ArrayList();
            targetList.add(target);
            onRender(container, targetList);
        }
    }

    @Override
    public String getAdKey() {
        Map mediaExtraInfo = source.getMediaExtraInfo();
        String aid = "";
        if (mediaExtraInfo != null) {
            try {
                // Any failure, such as a missing entry, a non-JSONObject value or a null, is
                // swallowed and leaves aid as the empty string; optString also gives an empty
                // string for a missing key, so the result is never null.
                aid = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception exception) {}
        }
        return aid;
    }

    @Override
    public int getAdTagRes() {
        return R.drawable.ygsdk_csj_ad_tag;
    }

    @Override
    public boolean isDownloadAd() {
        // Only interaction type 4 counts as a download ad here.
        return source.getInteractionType() == 4;
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call only; later calls return the same list even if the
        // SDK's images change, and a null SDK list leaves it empty for good.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> imageList = source.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public String getDescText() {
        return source.getDescription();
    }

    @Override
    public String getAdvertiser() {
        // Returns a fixed StringDecoder value and does not ask the SDK.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
