/*
 * Loads one Baidu native feed ad for a configured slot, wraps it for display, and reports bidding
 * outcomes back to the Baidu SDK. loadAd sends an asynchronous feed request whose listener sorts
 * each outcome: no ad, a native failure or an empty list records a reason with setFailReason and
 * then calls notifyLoadFailed, while a non-empty list stores its first NativeResponse, sets an
 * eCPM when bidding, publishes a BaiduNativeAd as nativeAdData and fires onAdLoaded. That stored
 * response is the state shared by onLose, the dismissal callback installed by showAd, and
 * createSource, so all three depend on a successful load coming first. The static helpers take the
 * loader as an argument and only read or write its fields.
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
 * Adds the Baidu feed specifics to AbstractAdLoader: how the request is made, how its result
 * becomes nativeAdData, and how win or loss is reported through the stored NativeResponse.
 */
public class BaiduFeedAdLoader extends AbstractAdLoader {

    /**
     * Created once in the constructor and bound to the ad id, so every loadAd call on this loader
     * requests the same slot.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, then holds element 0 of that list; a
     * later successful load replaces it, but a failed load leaves the earlier value in place.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AbstractSdkInitializer sdkInit, PositionConfigBean.PositionConfigItem adConfig, AdEventListener listener, AdSlotState slotState, String tag) {
        super(context, sdkInit, adConfig, listener, slotState, tag);
        // getAdId is read only after super(...) has run, so the base class has already received
        // adConfig; the manager keeps this id for the loader's whole lifetime.
        this.baiduNativeManager = new BaiduNativeManager(context, this.getAdId());
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters;
        // A new RequestParameters is built from the inherited builder on every call, so request
        // settings are never shared between loads.
        requestParameters = buildRequestParameters().build();
        // The app sid is taken from the app config and set before each request, so the manager
        // always sends the value current at load time.
        this.baiduNativeManager.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        // The result arrives later through this listener; loadAd itself returns as soon as the
        // request is handed to the manager.
        this.baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorLocal(BaiduFeedAdLoader.getCodeIdForVideoFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(BaiduFeedAdLoader.getCodeIdForVideoSuccess(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNoAd(int i, String p1) {
                long currentTimeMillis = System.currentTimeMillis();
                String errMsg = i + StringDecoder.decode(new byte[0], new byte[0]) + p1;
                LogHelper.logErrorLocal(BaiduFeedAdLoader.getCodeIdForNoAd(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + errMsg);
                BaiduFeedAdLoader.setNoAdMessage(BaiduFeedAdLoader.this, errMsg);
                BaiduFeedAdLoader.finishNoAd(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeFail(int i, String p1) {
                long currentTimeMillis = System.currentTimeMillis();
                String errMsg = i + StringDecoder.decode(new byte[0], new byte[0]) + p1;
                LogHelper.logErrorLocal(BaiduFeedAdLoader.getCodeId(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + errMsg);
                BaiduFeedAdLoader.setErrorMessage(BaiduFeedAdLoader.this, errMsg);
                BaiduFeedAdLoader.finishNativeFailure(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(BaiduFeedAdLoader.getCodeIdForAdLog(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                // A null or empty list counts as a failed load: the reason is set,
                // notifyLoadFailed runs and the method returns before nativeResponse or
                // nativeAdData are touched.
                if (list == null || list.size() == 0) {
                    String errMsg = StringDecoder.decode(new byte[0], new byte[0]);
                    BaiduFeedAdLoader.setStatusMessage(BaiduFeedAdLoader.this, errMsg);
                    BaiduFeedAdLoader.finishLoadFailure(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929331188L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }
                // Only the first response is kept; with a list of three responses, index 0 is
                // stored and the other two are dropped.
                BaiduFeedAdLoader.setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                // In bidding mode the response's eCPM level is turned into a Double by parseRate
                // and stored with setEcpm before onAdLoaded fires, so whoever reacts to the load
                // can already read the price.
                if (isBidding()) {
                    BaiduFeedAdLoader.reportBiddingPrice(BaiduFeedAdLoader.this, parseRate(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel()));
                }
                // The wrapper is built with the loader's own context; showAd later rebinds it to
                // the showing Activity.
                BaiduFeedAdLoader.setAdResult(BaiduFeedAdLoader.this, new BaiduNativeAd(BaiduFeedAdLoader.getContext(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this), BaiduFeedAdLoader.getAdListener(BaiduFeedAdLoader.this)));
                // getListenerOrNull and getLoadListener both return the same listener field, so
                // this check covers the onAdLoaded call that follows.
                if (BaiduFeedAdLoader.getListenerOrNull(BaiduFeedAdLoader.this) != null) {
                    BaiduFeedAdLoader.getLoadListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * finishLoadFailure, finishNoAd and finishNativeFailure each just call notifyLoadFailed, so
     * every failure branch of the request ends in the same way.
     */
    public static void finishLoadFailure(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void finishNoAd(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void finishNativeFailure(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * setErrorMessage, setNoAdMessage and setStatusMessage each write their argument through
     * setFailReason, so the last one called decides the stored reason.
     */
    public static void setErrorMessage(BaiduFeedAdLoader baiduFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.setFailReason(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void setNoAdMessage(BaiduFeedAdLoader baiduFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.setFailReason(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void setStatusMessage(BaiduFeedAdLoader baiduFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.setFailReason(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the same ad id the manager was built with; it is used in the bidding-success log
     * line.
     */
    public static String getPosId(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAdLoader.getAdId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * This method and the five getCodeId variants below all return logTag, so every log line from
     * this loader carries the same tag.
     */
    public static String getCodeId(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getCodeIdForNoAd(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getCodeIdForBidFail(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getCodeIdForAdLog(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getCodeIdForVideoFail(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static String getCodeIdForVideoSuccess(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns the loader's own context, which is the one the BaiduNativeAd wrapper is first built
     * with.
     */
    public static Context getContext(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduFeedAdLoader.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return context;
    }

    /**
     * getAdListener, getListenerOrNull and getLoadListener all read the same listener field passed
     * to the constructor.
     */
    public static AdEventListener getAdListener(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = baiduFeedAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener;
    }

    public static AdEventListener getListenerOrNull(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = baiduFeedAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener;
    }

    public static AdEventListener getLoadListener(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = baiduFeedAdLoader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adEventListener;
    }

    /**
     * Stores the wrapper as nativeAdData and hands back the same object, which showAd later reads
     * and gives a callback.
     */
    public static AdBaseController setAdResult(BaiduFeedAdLoader baiduFeedAdLoader, AdBaseController adResult) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.nativeAdData = adResult;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adResult;
    }

    /**
     * Writes the shared response that onLose, the dismissal callback and createSource later read.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader baiduFeedAdLoader, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return nativeResponse;
    }

    /**
     * May return null when no load has yet succeeded; onLose and the dismissal callback check for
     * that before use.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader baiduFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAdLoader.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return nativeResponse;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return AdSourceType.FEED;
    }

    @Override
    public void onLose(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLose(adLoader);
        if (this.nativeResponse != null) {
            String statusString = getRateStatus();
            HashMap statsMap = collectStats(adLoader);
            LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + this.getAdId() + StringDecoder.decode(new byte[0], new byte[0]) + statusString + StringDecoder.decode(new byte[0], new byte[0]) + statsMap.toString());
            this.nativeResponse.biddingFail(statusString, statsMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportBiddingPrice(BaiduFeedAdLoader baiduFeedAdLoader, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader.setEcpm(d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAdReady = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isAdReady;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AdBaseController adBaseController = this.nativeAdData;
        if (adBaseController != null) {
            if (adBaseController instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adBaseController).setContext(activity);
            }
            this.nativeAdData.setCallback(new CompositeAdListener2(this.listener, null) {
                @Override
                public void onAdDismissed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdDismissed();
                    if (BaiduFeedAdLoader.this.isBidding() && BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        LogHelper.logDebug(BaiduFeedAdLoader.getCodeIdForBidFail(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + BaiduFeedAdLoader.this.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + BaiduFeedAdLoader.getPosId(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929331193L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
        }
        doShow(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[0], new byte[0])).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return object;
    }
}
