/*
 * Loads one native ad from the TTAdSdk, wraps it for the rest of the ad core and reports the
 * outcome through the listener inherited from BaseAdAdapter. finishLoad builds a slot with
 * buildAdSlot and starts the SDK load. On success the callback keeps the first ad in nativeAd,
 * stores a CsjNativeAdWrapper as nativeAdData and then calls onAdLoaded. An empty result or an SDK
 * error instead calls notifyLoadFailed and records a fail reason. createSource and destroy depend
 * on nativeAd having been set by that callback, and the static helpers read or write the loader's
 * inherited state through an explicit instance argument.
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
 * 穿山甲原生广告加载器
 */
@Deprecated
public class TtNativeAdLoader extends BaseAdAdapter {

    /**
     * Null until onNativeAdLoad assigns the first returned ad; destroy checks for null, but
     * createSource reflects on it without a check, so it should run only after a successful load.
     */
    public TTNativeAd nativeAd;

    public TtNativeAdLoader(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, AdSlotState state, String positionId) {
        // All arguments go to BaseAdAdapter unchanged; this class adds no state of its own beyond
        // nativeAd.
        super(context, initializer, positionConfigItem, listener, state, positionId);
    }

    /**
     * 构建广告 Slot
     */
    public final AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks for exactly one ad with deep links allowed and a 600x257 accepted image size;
        // finishLoad and getBidPayload each call this, so every call builds a fresh slot from the
        // current adm and ad id.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // 只有在使用bidding能力的时候才需要设置bid参数
        String bid = adm;
        // A null or empty adm leaves the slot without a bid, so the same builder serves both the
        // bidding and the plain load.
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }
        // Runs after withBid and just before build, so whatever the inherited hook sets ends up in
        // the returned slot.
        applySlotParams(builder);
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * 获取广告封装信息
     */
    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks three steps from nativeAd: a field, a field of that value, then a no-argument
        // method whose result is cast to JSONObject, with each name taken from StringDecoder. A
        // cast that fails throws ClassCastException, and any such failure reaches the caller
        // through the throws Throwable clause.
        Object tag = ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        ReflectUtils reflect = ReflectUtils.reflect(tag);
        tag = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        reflect = ReflectUtils.reflect(tag);
        tag = (JSONObject) reflect.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 绑定Activity
     */
    @Override
    public void bindActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing is left entirely to the inherited doShow; this class does nothing extra for the
        // activity.
        doShow(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is released first, if a load succeeded, and then the base class cleans up its
        // own state.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outcome comes back only through the two callbacks below, not as a return value from
        // finishLoad.
        createTtAdNative().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as no fill: the failure is signalled through
                // notifyLoadFailed and then the fail reason is recorded.
                if (ads == null || ads.isEmpty()) {
                    clearAdState(TtNativeAdLoader.this);
                    reportNoAdError(TtNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept, which matches setAdCount(1). The wrapper is
                    // stored as nativeAdData before onAdLoaded fires, so listeners that react to
                    // the load can already read it.
                    nativeAd = ads.get(0);
                    reportExtras(nativeAd.getMediaExtraInfo());
                    setAdTracker(TtNativeAdLoader.this, new CsjNativeAdWrapper(nativeAd, getLoadListener(TtNativeAdLoader.this), TtNativeAdLoader.this));
                    LogHelper.logInfoLocal(getPlacementId(TtNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // getListener and getAdListener return the same field, so this null check
                    // protects the onAdLoaded call that follows.
                    if (TtNativeAdLoader.getListener(TtNativeAdLoader.this) != null) {
                        TtNativeAdLoader.getAdListener(TtNativeAdLoader.this).onAdLoaded();
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330458L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The reason is the numeric code, then a decoded separator, then the SDK message;
                // for example code 40001 and message "x" give "40001", the separator and "x".
                resetAdState(TtNativeAdLoader.this);
                reportLoadError(TtNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929330458L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载竞价token
     */
    @Override
    public String getBidPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses a newly built slot, so a bid already present in adm is included in the slot passed
        // for the token.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    public static String getPlacementId(TtNativeAdLoader reflectTarget) {
        long currentTimeMillis = System.currentTimeMillis();
        // Static helpers like this take the loader explicitly and only forward to its inherited
        // members.
        String placementId = reflectTarget.getAdId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static void reportLoadError(TtNativeAdLoader reflectTarget, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same single call as reportNoAdError; the two differ only in name and call site.
        reflectTarget.setFailReason(errMsg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdBaseController setAdTracker(TtNativeAdLoader reflectTarget, AdBaseController bannerAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces any earlier wrapper and returns the same instance it was given.
        reflectTarget.nativeAdData = bannerAdWrapper;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerAdWrapper;
    }

    /**
     * @return 广告监听
     */
    public static AdEventListener getAdListener(final TtNativeAdLoader reflectTarget) {
        long currentTimeMillis = System.currentTimeMillis();
        // getAdListener, getLoadListener and getListener all return this same listener field, so
        // they can be used interchangeably.
        AdEventListener listener = reflectTarget.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * @return 加载监听
     */
    public static AdEventListener getLoadListener(final TtNativeAdLoader reflectTarget) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = reflectTarget.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getListener(final TtNativeAdLoader reflectTarget) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = reflectTarget.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void clearAdState(TtNativeAdLoader reflectTarget) {
        long currentTimeMillis = System.currentTimeMillis();
        // Like resetAdState, this only calls notifyLoadFailed; neither helper clears nativeAd.
        reflectTarget.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAdState(TtNativeAdLoader reflectTarget) {
        long currentTimeMillis = System.currentTimeMillis();
        reflectTarget.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNoAdError(TtNativeAdLoader reflectTarget, String errMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        reflectTarget.setFailReason(errMsg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330472L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
