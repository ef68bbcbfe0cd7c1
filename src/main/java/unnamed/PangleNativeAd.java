/*
 * Adapter that loads and shows a single native feed ad from the TTAdSdk SDK within the
 * BaseAdAdapter framework. finishLoad builds an AdSlot and asks the SDK for native ads. On success
 * it keeps the first ad, wraps it in a CsjNativeAdWrapper stored as nativeAdData, and calls the
 * listener's onAdLoaded. On an error or an empty list it marks the load as failed and records a
 * reason. getBidPayload builds the same kind of slot to request a bidding token. The static
 * helpers give the anonymous SDK callback access to inherited members through an explicit
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流
 */
public class PangleNativeAd extends BaseAdAdapter {

    /**
     * Null until onNativeAdLoad stores the first returned ad. destroy checks for null, but
     * createSource has no such check.
     */
    public TTNativeAd nativeAd;

    public PangleNativeAd(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem configData, AdEventListener listener, AdSlotState slotState, String positionId) {
        super(context, initializer, configData, listener, slotState, positionId);
    }

    /**
     * Static accessors such as this one let the anonymous listener in finishLoad reach inherited
     * members through the instance passed in.
     */
    public static String getSlotId(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        String slotId = ad.getAdId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * This method and notifyLoadError both only record the failure reason. The load callbacks call
     * a clear-state helper first and then one of these.
     */
    public static void notifyErrorMessage(PangleNativeAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls notifyLoadFailed. The error callback uses it before setting the reason text.
     */
    public static void clearLoadState(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadError(PangleNativeAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearLoadStateQuietly(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getAdListener and getRequestListener all read the same listener field, at the
     * moment they are called.
     */
    public static AdEventListener getListener(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getAdListener(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getRequestListener(PangleNativeAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Overwrites any previously stored nativeAdData, and returns the bridge it was given.
     */
    public static AdBaseController setBridge(PangleNativeAd ad, AdBaseController bridge) {
        long start = System.currentTimeMillis();
        ad.nativeAdData = bridge;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bridge;
    }

    /**
     * A new slot is built on each call, so finishLoad and getBidPayload each get their own slot
     * with identical fixed settings.
     */
    public final AdSlot createAdSlot() {
        long start = System.currentTimeMillis();
        // Requests one ad, allows deep links, declares an accepted image size of 600 by 257 pixels
        // and passes native ad type 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // A non-empty adm is attached as bid data. When adm is null or empty, the builder is left
        // as a plain request.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Runs after the fixed settings and before build, so anything it sets on the builder
        // becomes part of the slot.
        applySlotParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object createSource() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads the extra info through two nested private fields of the SDK ad object
        ReflectUtils reflect = ReflectUtils.reflect(nativeAd);
        Object outer = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object inner = ReflectUtils.reflect(outer).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The reflected method's result is cast to JSONObject, so a different return type throws
        // ClassCastException. Reflection errors propagate through the declared Throwable.
        JSONObject mediaExtra = (JSONObject) ReflectUtils.reflect(inner).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtra;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        doShow(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long start = System.currentTimeMillis();
        AdSlot adxAdSlot = createAdSlot();
        createTtAdNative().loadNativeAd(adxAdSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                // The failure is flagged before the reason is set. The reason joins the SDK error
                // code and message with a decoded separator.
                clearLoadState(PangleNativeAd.this);
                String codeNo = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                notifyErrorMessage(PangleNativeAd.this, codeNo);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929330429L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long callbackStart = System.currentTimeMillis();
                // A null or empty list is handled like an error, but with a fixed decoded reason.
                // Otherwise only the first ad is used, even if more were returned.
                if (list != null && !list.isEmpty()) {
                    PangleNativeAd.this.nativeAd = list.get(0);
                    // Media extras are reported before the wrapper is built and before the
                    // listener hears about the load.
                    reportExtras(PangleNativeAd.this.nativeAd.getMediaExtraInfo());
                    // The wrapper receives the ad, the current listener and this adapter, and is
                    // stored as nativeAdData through setBridge.
                    setBridge(PangleNativeAd.this, new CsjNativeAdWrapper(PangleNativeAd.this.nativeAd, getRequestListener(PangleNativeAd.this), PangleNativeAd.this));
                    LogHelper.logInfoLocal(getSlotId(PangleNativeAd.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // onAdLoaded is called only when a listener is set. The null check and the
                    // call each read the field separately.
                    if (getListener(PangleNativeAd.this) != null) {
                        getAdListener(PangleNativeAd.this).onAdLoaded();
                    }

                } else {
                    clearLoadStateQuietly(PangleNativeAd.this);
                    notifyLoadError(PangleNativeAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929330429L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidPayload() {
        long start = System.currentTimeMillis();
        AdSlot adxAdSlot = createAdSlot();
        // Uses the same slot settings as finishLoad, so the token matches the request a later load
        // would send. The false and 1 arguments are passed to the SDK unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adxAdSlot, false, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

}
