/*
 * Loads, renders and shows one template-rendered banner ad from the ByteDance open ad SDK inside a
 * container supplied by the slot state. finishLoad builds an AdSlot sized to that container,
 * requests banner ads, keeps the first one, attaches an interaction listener and starts rendering;
 * only a successful render reports the ad as loaded to the shared listener. showAd later adds the
 * rendered view to the container once, and destroy releases the SDK ad. The expressAd and
 * expressInteractionListener fields are filled by the load callback and read by showAd, so showAd
 * has an effect only after a load has delivered an ad. The static helpers at the end are thin
 * accessors that the callbacks use to reach fields of this adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 横幅广告-模板渲染
 */
public class ExpressBannerAd extends BaseAdAdapter {
    /** The banner was clicked / rendered (set from its express listener). */
    public boolean clicked, rendered;

    /**
     * The single ad kept from the last successful load; it is null before any load and after
     * destroy, and showAd does nothing while it is null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created and attached in the load callback; showAd attaches the same instance again, so
     * finishLoad must have delivered an ad before showAd runs.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Height passed to setExpressViewAcceptedSize; it stays 0 unless other code assigns it before
     * createAdSlot runs.
     */
    public int adHeight = 0;

    /**
     * Every argument goes straight to the base adapter; this class adds no setup of its own.
     */
    public ExpressBannerAd(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem configItem,
                           AdEventListener listener, AdSlotState slotState, String positionVer) {
        super(context, initializer, configItem, listener, slotState, positionVer);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed; clearing the field afterwards
        // makes a later showAd skip its work and leaves createSource with no ad to read.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request for one banner; finishLoad and getBidPayload both call it, so the load
     * and the bidding token describe the same size and bid data.
     */
    public final AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fallback width used when there is no container, or when the container has no inner width
        // yet, for example before layout when getWidth returns 0.
        int pixelsWidth = 320;
        AdSlotState slotState = this.slotState;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = this.slotState.getContainer();
            int viewWidth = container.getWidth();
            // Inner width excludes start and end padding; a 400 wide container with 20 padding on
            // each side gives 360, which is passed through ConversionUtils.toPixels. A zero or
            // negative result keeps the 320 fallback.
            int adWidth = viewWidth - container.getPaddingStart() - container.getPaddingEnd();
            if (adWidth > 0) {
                pixelsWidth = ConversionUtils.toPixels(adWidth);
            }
        }
        // Asks for exactly one ad with deep links allowed; the express view size is the computed
        // width by adHeight, and the image size is fixed at 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(pixelsWidth, adHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty adm is attached with withBid so the request carries that payload; a null or
        // empty adm leaves it out.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Base-class hook applied after the fixed settings and just before build, so any value it
        // sets on the builder replaces the ones above.
        applySlotParams(builder);
        AdSlot adSlot = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns ad details read from objects held inside the SDK ad through reflection rather than
     * through the SDK's public methods.
     */
    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射读取 SDK 内部对象上的广告数据
        Object obj = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Each step reads a named field, or in the last step calls a named no-argument method, on
        // the object reached by the step before; a failure in any step leaves createSource through
        // its throws clause, and the final result must be a JSONObject or the cast fails.
        Object adapter = ReflectUtils.reflect(obj).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject info = (JSONObject) ReflectUtils.reflect(adapter).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Adds the loaded banner to the slot container; the activity is passed to the dislike callback
     * registration.
     */
    @Override
    public void showAd(Activity ctx) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent check stops a repeated call from adding the same view twice, since Android
        // rejects adding a view that already has a parent; it also returns quietly when no ad is
        // loaded.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (slotState != null && slotState.getContainer() != null) {
                // Listeners are set again at show time; the interaction listener is the instance
                // built in the load callback.
                expressAd.setDownloadListener(new AppDownloadTracker());
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.setDislikeCallback(ctx, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Choosing a dislike option removes the banner from its parent, then
                        // reports the ad as closed if a listener is set.
                        if (expressAd != null) {
                            ViewUtils.removeFromParent(expressAd.getExpressAdView());
                        }
                        if (getCloseListenerIfSet(ExpressBannerAd.this) != null) {
                            getCloseListener(ExpressBannerAd.this).onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708929330470L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Cancelling or showing the dislike UI changes no state.
                    @Override
                    public void onCancel() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708929330470L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1708929330470L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // This container is the same one whose width sized the request in createAdSlot.
                slotState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh slot and asks the SDK manager for a bidding token for one ad; the slot
     * includes adm only if it is already non-empty.
     */
    @Override
    public String getBidPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous load; the outcome arrives in the listener below, not through this
     * method.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        createTtAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error code and message are joined around a separator into the fail reason,
                // which is stored before notifyLoadFailed runs, so the reason is already set when
                // the failure is reported.
                setErrorMessage(ExpressBannerAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                finishLoading(ExpressBannerAd.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330446L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only the first ad is used even if more arrive; a null or empty list leaves
                // expressAd as it was and returns without calling any listener.
                if (ads != null && ads.size() != 0) {
                    expressAd = ads.get(0);
                    // Media extras are handed to reportExtras at once, before any rendering.
                    reportExtras(expressAd.getMediaExtraInfo());
                    expressAd.setDownloadListener(new AppDownloadTracker());
                    // Built inside the callback so it can reach this adapter; showAd later
                    // reattaches this same instance.
                    expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // A click is forwarded to the shared listener if one is set and then
                            // logged under the source id.
                            if (getClickListenerIfSet(ExpressBannerAd.this) != null) {
                                getClickListener(ExpressBannerAd.this).onAdClicked();
                            }
                            LogHelper.logInfoLocal(getClickSourceId(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1708929330443L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Each show clears both the clicked and rendered flags, then calls
                            // onAdDismissed on the shared listener if one is set, and logs under
                            // the source id.
                            setClickedFlag(ExpressBannerAd.this, false);
                            setRenderedFlag(ExpressBannerAd.this, false);
                            if (getShowListenerIfSet(ExpressBannerAd.this) != null) {
                                getShowListener(ExpressBannerAd.this).onAdDismissed();
                            }
                            LogHelper.logInfoLocal(getShowSourceId(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1708929330443L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // A render failure goes through the same notifyLoadFailed path as a
                            // load error, but no fail reason is stored first.
                            resetAdState(ExpressBannerAd.this);
                            LogHelper.logErrorLocal(getErrorSourceId(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1708929330443L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Load success is reported only here, after rendering finishes, so a
                            // listener hears of a loaded ad once its view is ready to be added by
                            // showAd.
                            if (getLoadListenerIfSet(ExpressBannerAd.this) != null) {
                                getLoadListener(ExpressBannerAd.this).onAdLoaded();
                            }
                            LogHelper.logInfoLocal(getRenderSourceId(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1708929330443L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    expressAd.setExpressInteractionListener(expressInteractionListener);
                    // Rendering runs asynchronously; its result comes back through onRenderSuccess
                    // or onRenderFail above.
                    expressAd.render();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330446L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every listener getter in this class returns the same listener field; the IfSet variants are
     * used only as null checks before calling the matching getter.
     */
    public static AdEventListener getClickListener(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Used by onRenderSuccess to call onAdLoaded.
     */
    public static AdEventListener getLoadListener(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Stores the text through setFailReason; only the load error callback calls it.
     */
    public static void setErrorMessage(ExpressBannerAd ad, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(string);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null here makes onAdClicked skip the listener call but still log.
     */
    public static AdEventListener getClickListenerIfSet(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Calls notifyLoadFailed, exactly like finishLoading; onRenderFail uses it.
     */
    public static void resetAdState(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null here makes onRenderSuccess skip onAdLoaded but still log.
     */
    public static AdEventListener getLoadListenerIfSet(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * All four source id getters return sourceId, which the callbacks pass as the first argument
     * to LogHelper.
     */
    public static String getShowSourceId(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by the dislike callback to call onAdClosed.
     */
    public static AdEventListener getCloseListener(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Writes the flag and returns the value written, so a call can stand in an expression.
     */
    public static boolean setClickedFlag(ExpressBannerAd ad, boolean b) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.clicked = b;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Used by onRenderSuccess as its log tag.
     */
    public static String getRenderSourceId(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onAdClicked as its log tag.
     */
    public static String getClickSourceId(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same as setClickedFlag, for the rendered flag.
     */
    public static boolean setRenderedFlag(ExpressBannerAd ad, boolean b) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.rendered = b;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Null here makes onAdShow skip the listener call; the flags are cleared either way.
     */
    public static AdEventListener getShowListenerIfSet(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Calls notifyLoadFailed, the same as resetAdState; onError calls it right after
     * setErrorMessage.
     */
    public static void finishLoading(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null here makes the dislike callback skip onAdClosed, while the view is still removed.
     */
    public static AdEventListener getCloseListenerIfSet(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Used by onRenderFail as its log tag.
     */
    public static String getErrorSourceId(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ad.sourceId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onAdShow after the null check.
     */
    public static AdEventListener getShowListener(ExpressBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = ad.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330430L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }
}
