/*
 * Loads one native feed ad through BaiduNativeManager and adapts it to the shared ad-loader base
 * class. loadAd sets the app sid and requests feed ads. The FeedAdListener callbacks keep the
 * first NativeResponse, price it in bidding mode, wrap it in a BaiduNativeAd2 stored as
 * nativeAdData, and tell the listener it loaded; every failure path records a fail reason and then
 * calls notifyLoadFailed. showAd binds the wrapper to the showing Activity and reports a bidding
 * win when the ad is dismissed, while onLose reports a bidding loss on the same response.
 * feedResponse stays null until a non-empty load, and the win and loss reports are skipped while
 * it is null.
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
 * Relies on fields and methods it does not declare (listener, sourceId, context, nativeAdData,
 * consumed, isBidding, setEcpm, setFailReason, notifyLoadFailed, doShow), so these come from
 * AbstractAdLoader. The public static helpers at the end read or write those fields on a given
 * instance, and the anonymous listeners call them instead of touching the fields directly.
 */
public class BaiduFeedAd4 extends AbstractAdLoader {

    /**
     * Created once in the constructor and bound to this loader's ad id; every loadAd call reuses
     * it.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest non-empty load, replaced by each later one. It is
     * read by onLose, by the dismissal callback in showAd, and by createSource.
     */
    private NativeResponse feedResponse;

    public BaiduFeedAd4(
            Context context,
            AbstractSdkInitializer initializer,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener eventListener,
            AdSlotState slotState,
            String s
    ) {
        super(context, initializer, positionConfigItem, eventListener, slotState, s);
        // Runs after super, which Java requires, so getAdId is read from a fully built base
        // object; the manager keeps that id for the loader's whole life.
        nativeManager = new BaiduNativeManager(context, getAdId());
    }

    @Override
    public void loadAd() {
        // Used only by the elapsed check after loadFeedAd; each callback below shadows it with its
        // own local, so they time only themselves.
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh RequestParameters is built from the base builder on each load, so no request
        // state carries over between loads.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is set on every load, before loadFeedAd, from the global app config.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        // The request is asynchronous: loadAd returns at once and the outcome arrives later
        // through exactly the callbacks below.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(
                        getLpSourceId(BaiduFeedAd4.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                // getFeedCallback and getAdCallback both return the same listener field, so this
                // check guards the call that follows against a null listener.
                if (getFeedCallback(BaiduFeedAd4.this) != null) {
                    getAdCallback(BaiduFeedAd4.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                // Joins code and message around a separator, so code 3 with message "x" gives "3",
                // then the separator, then "x". The same string is both logged and stored as the
                // fail reason.
                String errorInfo = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                LogHelper.logErrorLocal(
                        getSourceId(BaiduFeedAd4.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo
                );
                // Order matters here: the fail reason is recorded first, and only then does
                // handleFailover call notifyLoadFailed.
                notifyFailure(BaiduFeedAd4.this, errorInfo);
                handleFailover(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(
                        getBiddingSourceId(BaiduFeedAd4.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill and takes the else branch, which needs no
                // response.
                if (responses != null && responses.size() != 0) {

                    // Only the first response is kept; any others in the list are dropped.
                    setFeedResponse(BaiduFeedAd4.this, responses.get(0));
                    if (isBidding()) {
                        // The SDK's ECPM level string is turned into a number by parseRate. It is
                        // boxed into the Double parameter of applyEcpmPrice, which passes it to
                        // setEcpm.
                        double ecpm = parseRate(getFeedResponse(BaiduFeedAd4.this).getECPMLevel());
                        applyEcpmPrice(BaiduFeedAd4.this, ecpm);
                    }

                    // The wrapper is built with the loader's load-time context; showAd later swaps
                    // in the Activity it shows on.
                    setBidder(BaiduFeedAd4.this, new BaiduNativeAd2(getContext(BaiduFeedAd4.this), getFeedResponse(BaiduFeedAd4.this), getLoaderCallback(BaiduFeedAd4.this)));

                    // getBidCallback and getAdListener read the same listener field, so onAdLoaded
                    // runs only when a listener exists.
                    if (getBidCallback(BaiduFeedAd4.this) != null) {
                        getAdListener(BaiduFeedAd4.this).onAdLoaded();
                    }
                } else {
                    // An empty success is handled like onNativeFail: a fail reason is set, then
                    // notifyLoadFailed is called, and feedResponse keeps whatever value it had
                    // before.
                    reportLoadError(
                            BaiduFeedAd4.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleNoAd(BaiduFeedAd4.this);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorInfo = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                LogHelper.logErrorLocal(
                        getNoAdSourceId(BaiduFeedAd4.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo
                );
                reportNoAd(BaiduFeedAd4.this, errorInfo);
                handleNoAdResult(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorLocal(
                        getVideoSourceId(BaiduFeedAd4.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(
                        getVideoSourceTag(BaiduFeedAd4.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331187L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Elapsed-time probe; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLose(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLose(loader);
        if (feedResponse != null) {
            String rateStatus = getRateStatus();
            // The stats map is built from the winning loader and passed unchanged to biddingFail
            // after being logged.
            HashMap stats = collectStats(loader);
            LogHelper.logDebug(
                    sourceId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rateStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString()
            );
            this.feedResponse.biddingFail(rateStatus, stats);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            // Only a BaiduNativeAd2 wrapper gets the Activity; any other controller keeps its own
            // context.
            if (this.nativeAdData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) this.nativeAdData).setContext(activity);
            }
            // Wraps the current listener, with null as the second argument, so all events still
            // reach it. Only onAdDismissed is extended.
            this.nativeAdData.setCallback(new CompositeAdListener2(
                    listener,
                    null
            ) {

                @Override
                public void onAdDismissed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The wrapped listener hears the dismissal first; the win report is sent after
                    // it.
                    super.onAdDismissed();
                    // A win is reported only in bidding mode and only when a response exists. The
                    // price sent is the response's own ECPM level string, not the parsed value
                    // given to setEcpm.
                    if (BaiduFeedAd4.this.isBidding() && getFeedResponse(BaiduFeedAd4.this) != null) {
                        LogHelper.logDebug(
                                getSourceTag(BaiduFeedAd4.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduFeedAd4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFeedResponse(BaiduFeedAd4.this).getECPMLevel()
                        );
                        getFeedResponse(BaiduFeedAd4.this).biddingSuccess(getFeedResponse(BaiduFeedAd4.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929331191L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Marks the loader as used before display starts.
        consumed = true;
        doShow(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object source = ReflectUtils.reflect(feedResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns getAdId, the same id the manager was built with; used in the win log.
     */
    public static String getSlotId(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = ad.getAdId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * One of five helpers (with getAdListener, getLoaderCallback, getFeedCallback and
     * getBidCallback) that all return the same listener field.
     */
    public static AdEventListener getAdCallback(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getAdListener(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * One of three helpers (with reportLoadError and reportNoAd) that all just call setFailReason.
     */
    public static void notifyFailure(BaiduFeedAd4 ad, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(s);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One of seven helpers returning the same sourceId field, each used as the log tag for a
     * different callback.
     */
    public static String getSourceId(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = ad.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * One of three helpers (with handleFailover and handleNoAdResult) that all call
     * notifyLoadFailed, so every failure path ends the same way.
     */
    public static void handleNoAd(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passed to the BaiduNativeAd2 wrapper as its callback at load time; showAd later sets a
     * composite callback on the wrapper.
     */
    public static AdEventListener getLoaderCallback(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Sets the reason for the empty-list case in onNativeLoad.
     */
    public static void reportLoadError(BaiduFeedAd4 ad, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(s);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the bidding-win log in the dismissal callback.
     */
    public static String getSourceTag(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = ad.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Tag for the video download failure log.
     */
    public static String getVideoSourceId(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = ad.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Tag for the onNoAd error log.
     */
    public static String getNoAdSourceId(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = ad.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Used by onNativeFail right after notifyFailure.
     */
    public static void handleFailover(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNoAd right after reportNoAd.
     */
    public static void handleNoAdResult(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the onNativeLoad log, written before the response list is checked.
     */
    public static String getBiddingSourceId(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = ad.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Stores the joined code-and-message string from onNoAd.
     */
    public static void reportNoAd(BaiduFeedAd4 ad, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(s);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the landing-page-closed log.
     */
    public static String getLpSourceId(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = ad.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Only used as the null check before onAdClosed.
     */
    public static AdEventListener getFeedCallback(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Overwrites feedResponse and returns the same argument, so a caller could use the result
     * inline.
     */
    public static NativeResponse setFeedResponse(BaiduFeedAd4 ad, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.feedResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Takes a boxed Double, so a parsed double is autoboxed here before setEcpm.
     */
    public static void applyEcpmPrice(BaiduFeedAd4 ad, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setEcpm(d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only used as the null check before onAdLoaded.
     */
    public static AdEventListener getBidCallback(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replaces nativeAdData, which showAd later binds and displays, and returns the controller it
     * was given.
     */
    public static AdBaseController setBidder(BaiduFeedAd4 ad, AdBaseController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeAdData = controller;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * Tag for the video download success log.
     */
    public static String getVideoSourceTag(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = ad.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * Returns the base context, not an Activity, which is why showAd swaps the wrapper's context
     * before display.
     */
    public static Context getContext(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * May return null before the first non-empty load, so the callers in this class check for null
     * before using it.
     */
    public static NativeResponse getFeedResponse(BaiduFeedAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse response = ad.feedResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
}
