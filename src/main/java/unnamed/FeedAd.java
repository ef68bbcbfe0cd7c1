/*
 * Loads one feed ad from the ad SDK for the adapter base class. finishLoad builds a slot with
 * buildAdSlot and requests ads. On success the first ad is kept in feedAd, wrapped in a
 * CsjNativeAdWrapper stored as nativeAdData, its media extras are reported, and the listener's
 * onAdLoaded is called. Errors and empty results both end in notifyLoadFailed; only errors also
 * record a failure reason. The static helpers give the anonymous callback access to the adapter's
 * listener, tag, id and failure methods, and destroy releases feedAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAd extends BaseAdAdapter {

    /**
     * Set only by onFeedAdLoad when the list is non-empty and cleared by destroy. A later failed
     * load leaves an earlier ad in place.
     */
    public TTFeedAd feedAd;

    public FeedAd(Context context, AbstractSdkInitializer abstractSdkInitializer, PositionConfigBean.PositionConfigItem codeInfo, AdEventListener adEventListener, AdSlotState adSlotState, String scene) {
        super(context, abstractSdkInitializer, codeInfo, adEventListener, adSlotState, scene);
        // While renderControl stays true, every slot built by buildAdSlot, including the one used
        // for bidding tokens, calls supportRenderControl.
        renderControl = true;
    }

    /**
     * Returns the inherited listener field, as do getAdDelegate and getCallback, so the three are
     * interchangeable.
     */
    public static AdEventListener getListener(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores message through setFailReason. onError passes the error code and the SDK message
     * joined into one string.
     */
    public static void notifyFailure(FeedAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setFailReason(message);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getLogTag and getErrorTag both return the same logTag field.
     */
    public static String getLogTag(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getErrorTag(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * getCodeId, getSlotId, getCodeKey and getSlotIdKey all return getAdId(), so the log lines
     * that print two of them show the same id twice.
     */
    public static String getCodeId(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.getAdId();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener getAdDelegate(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotId(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.getAdId();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getCodeKey(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.getAdId();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getSlotIdKey(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.getAdId();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Same effect as closeAfterEmpty: both call notifyLoadFailed. onError uses this one, and the
     * empty-result path uses the other.
     */
    public static void closeAd(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener getCallback(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited nativeAdData field and returns the same object.
     */
    public static AdBaseController setNativeAdData(FeedAd ad, AdBaseController data) {
        long startTime = System.currentTimeMillis();
        ad.nativeAdData = data;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static void closeAfterEmpty(FeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        createTtAdNative().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getErrorTag(FeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(FeedAd.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeKey(FeedAd.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                closeAd(FeedAd.this);
                notifyFailure(FeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1708929330432L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getLogTag(FeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotIdKey(FeedAd.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FeedAd.this));
                // Only the first ad is used. buildAdSlot asks for a count of 1.
                if (list != null && !list.isEmpty()) {
                    feedAd = list.get(0);
                    FeedAd ad = FeedAd.this;
                    // The wrapper receives the ad, the current listener and this adapter. It is
                    // stored as nativeAdData before onAdLoaded fires, so the listener can already
                    // reach it.
                    setNativeAdData(ad, new CsjNativeAdWrapper(ad.feedAd, getAdDelegate(ad), FeedAd.this));
                    // Media extras are taken from the same first ad that was stored.
                    reportExtras(list.get(0).getMediaExtraInfo());
                    // With no listener the ad is still stored and wrapped, but nobody is notified.
                    if (getCallback(FeedAd.this) != null) {
                        getListener(FeedAd.this).onAdLoaded();
                    }
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1708929330432L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // A null or empty list counts as a load failure. Unlike onError, no failure reason
                // is set here.
                closeAfterEmpty(FeedAd.this);
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1708929330432L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new slot on each call from the current state: ad id, deep links on, one ad, image
     * size 640 by 320, the bootstrap user id, getCustomData as media extra, and orientation value
     * 1.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(getAdId())//广告位id
                .setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(AppBootstrap.getUserId())//用户id
                .setMediaExtra(getCustomData())//附加参数

                .setOrientation(1);
        // Runs after the fixed settings and before the optional flags, so subclass or base
        // parameters are applied to every slot.
        applySlotParams(builder);
        if(renderControl){
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty is true for both null and "", so withBid is added only when adm holds
        // text.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        AdSlot build = builder.build();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708929330483L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public Object createSource() throws Throwable {
        long timeCost = System.currentTimeMillis();
        final JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long costTime = System.currentTimeMillis() - timeCost;
        if (costTime > 1708929330483L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void showAd(Activity act) {
        long timeCost = System.currentTimeMillis();
        doShow(act);
        long costTime = System.currentTimeMillis() - timeCost;
        if (costTime > 1708929330483L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long timeCost = System.currentTimeMillis();
        // Base cleanup runs first. The SDK ad is then destroyed and nulled, so a repeated destroy
        // call skips it.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long costTime = System.currentTimeMillis() - timeCost;
        if (costTime > 1708929330483L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidPayload() {
        long timeCost = System.currentTimeMillis();
        // Builds a new slot for the token request, so renderControl and adm as they stand at call
        // time shape the request. false and 5 are passed to the SDK unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
        long costTime = System.currentTimeMillis() - timeCost;
        if (costTime > 1708929330483L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
