/*
 * Loads one Baidu feed native ad for a slot through a BaiduNativeManager and adapts the result to
 * the shared loader base. loadAd sets the app sid from AppBootstrap config and starts an
 * asynchronous request. Its callbacks either record a fail reason and call notifyLoadFailed, or
 * store the first NativeResponse, wrap it in BaiduNativeAd2 as nativeAdData and fire onAdLoaded.
 * The stored response is shared state read later: onLose reports biddingFail, the dismiss callback
 * installed by showAd reports biddingSuccess, and createSource reflects on it, so these are
 * meaningful only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Static accessors below take an instance and read or write its inherited fields, letting the
 * anonymous listeners reach base state through plain static calls.
 */
public class BaiduFeedAd2 extends AbstractAdLoader {

    /**
     * Built once in the constructor for the slot's ad id and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. A later successful load overwrites
     * it, while a failed or empty load leaves the previous value in place.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(
            Context context,
            AbstractSdkInitializer adParams,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener adSlot,
            AdSlotState loadStateChangedListener,
            String slotId
    ) {
        super(context, adParams, positionConfigItem, adSlot, loadStateChangedListener, slotId);
        // getAdId() is inherited and can be used here only because the super constructor has
        // already run.
        nativeManager = new BaiduNativeManager(context, getAdId());
    }

    @Override
    public void loadAd() {
        // Each method here records a start time and, before returning, prints the elapsed
        // milliseconds with decoded text only when that exceeds a fixed constant; the check never
        // changes a return value or state.
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is read from AppBootstrap at each load, not cached, so a config change
        // applies to the next request.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        // The request is asynchronous: loadAd returns right after registering this listener, and
        // every outcome arrives through the callbacks below.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // Joins the numeric code and msg with decoded text between them; the same string
                // is logged and stored as the fail reason.
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogHelper.logErrorLocal(BaiduFeedAd2.getTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // The reason is stored before notifyLoadFailed runs, so it is already in place
                // when the failure is signalled.
                BaiduFeedAd2.recordFailure(BaiduFeedAd2.this, errorMessage);
                BaiduFeedAd2.finishNativeFail(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929331194L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Success path: a non-empty list leads to the stored response, the wrapper and
                // onAdLoaded, in that order.
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(BaiduFeedAd2.getLoadTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Null and empty lists both count as a failed load and follow the same
                // record-then-notify order as onNativeFail. The early return leaves nativeResponse
                // and nativeAdData untouched.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd2.recordLoadFailure(BaiduFeedAd2.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.finishEmptyLoad(BaiduFeedAd2.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1708929331194L) {
                        System.out.println(l
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // The eCPM is parsed from the response's ECPM level with parseRate and stored only
                // when isFinished() is true; otherwise no eCPM is set for this load.
                if (BaiduFeedAd2.this.isFinished()) {
                    BaiduFeedAd2.setEcpm(BaiduFeedAd2.this, BaiduFeedAd2.this.parseRate(
                            BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel()));
                }
                // The wrapper receives the context, the new response and the listener (getAdSlot
                // returns the listener field). It is stored as nativeAdData before onAdLoaded
                // fires, so a listener that shows at once finds it set.
                BaiduFeedAd2.setBiddingCallback(BaiduFeedAd2.this, new BaiduNativeAd2(
                        BaiduFeedAd2.getContext(BaiduFeedAd2.this),
                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this),
                        BaiduFeedAd2.getAdSlot(BaiduFeedAd2.this)));
                // A null listener skips the loaded notification but keeps the stored response and
                // wrapper. requireListener rereads the same field.
                if (BaiduFeedAd2.getListener(BaiduFeedAd2.this) != null) {
                    BaiduFeedAd2.requireListener(BaiduFeedAd2.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929331194L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download success is only logged; no state changes.
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(BaiduFeedAd2.getVideoTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929331194L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929331194L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download failure is only logged; it does not mark the load as failed.
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorLocal(BaiduFeedAd2.getFailTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929331194L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogHelper.logErrorLocal(BaiduFeedAd2.getNoAdTag(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                BaiduFeedAd2.recordNoAd(BaiduFeedAd2.this, errorMessage);
                BaiduFeedAd2.finishNoAd(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929331194L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLose(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLose(adLoader);
        if (nativeResponse != null) {
            String rateStatus = getRateStatus();
            HashMap stats = collectStats(adLoader);
            // nativeAdData is assigned in the same callback that assigns nativeResponse, right
            // after it, so a non-null response here goes with a set wrapper.
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeAdData.getAdKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rateStatus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());
            nativeResponse.biddingFail(rateStatus, stats);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            if (nativeAdData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdData).setContext(activity);
            }
            // The composite listener wraps the current listener with null as its second argument;
            // each override calls super first so the wrapped behaviour runs before the win report.
            nativeAdData.setCallback(new CompositeAdListener2(listener, null) {
                @Override
                public void onAdDismissed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdDismissed();
                    // The win is reported only when isFinished() is true and a response exists,
                    // passing the response's own ECPM level to biddingSuccess; each dismissal that
                    // meets these conditions reports again.
                    if (BaiduFeedAd2.this.isFinished() && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this) != null) {
                        LogHelper.logDebug(BaiduFeedAd2.getBidTag(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd2.this.nativeAdData.getAdKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd2.getSlotId(BaiduFeedAd2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).biddingSuccess(
                                BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1708929331185L) {
                        System.out.println(l
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        doShow(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = super.isReady();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads an internal field of the Baidu response object by reflection
        Object source = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns the same listener field as getListener and getAdSlot; onNativeLoad uses it after a
     * non-null check.
     */
    public static AdEventListener requireListener(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by the callbacks to read the stored response; may return null before the first
     * successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * This and the other tag getters all return the same logTag field.
     */
    public static String getTag(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoTag(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getBidTag(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * finishNativeFail, finishNoAd and finishEmptyLoad all end in notifyLoadFailed; onNativeLoad,
     * onNoAd and onNativeFail each call one of them after storing the fail reason.
     */
    public static void finishNativeFail(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, this only assigns nativeAdData and returns the same object; it installs no
     * callback.
     */
    public static AdBaseController setBiddingCallback(BaiduFeedAd2 ad, AdBaseController nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeAdData = nativeAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static String getNoAdTag(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadTag(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener getListener(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * recordNoAd, recordLoadFailure and recordFailure all store their message through
     * setFailReason.
     */
    public static void recordNoAd(BaiduFeedAd2 ad, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(errorMessage);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordLoadFailure(BaiduFeedAd2 ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so a caller could chain it; onNativeLoad ignores the result.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns getAdId(), the id the manager was built with, not the slotId constructor argument.
     */
    public static String getSlotId(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ad.getAdId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static void recordFailure(BaiduFeedAd2 ad, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(errorMessage);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field; onNativeLoad passes it to BaiduNativeAd2 as the wrapper's third
     * argument.
     */
    public static AdEventListener getAdSlot(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void finishNoAd(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ad.setEcpm(d) resolves to the inherited one-argument method, not to this static overload, so
     * there is no recursion.
     */
    public static void setEcpm(BaiduFeedAd2 ad, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setEcpm(d);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailTag(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void finishEmptyLoad(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the context given at construction; the wrapper starts with it until showAd rebinds
     * it to the showing Activity.
     */
    public static Context getContext(BaiduFeedAd2 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = ad.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331185L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

}
