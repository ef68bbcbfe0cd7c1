/*
 * Wraps one Baidu full-screen video ad as a loader in the shared ad-loading framework. loadAd
 * builds the SDK ad with an anonymous listener, sets request parameters and the app id, and starts
 * the load. The SDK then calls that listener, which logs each event, forwards it to the loader's
 * AdEventListener, records failure reasons, stores the eCPM price once the video is downloaded and
 * reports a bidding win on display. onLose reports a lost bid, showAd plays the ad, and
 * createSource reads an inner object by reflection; loadAd must run before showAd, since it
 * creates the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Adds only the SDK ad to the AbstractAdLoader state; the inherited context, logTag, listener and
 * slotState fields are read directly and through the static helpers below.
 */
public class BaiduFullScreenVideoAd extends AbstractAdLoader {

    /**
     * SDK ad created by loadAd; null until then, and each loadAd call replaces it, so callbacks
     * and onLose that read it through getFullScreenAd or the field act on whichever instance is
     * current.
     */
    private FullScreenVideoAd fullScreenAd;

    /**
     * Stores nothing beyond what the superclass keeps; the SDK ad is not created here but in
     * loadAd, so a freshly built loader has no ad to show.
     */
    public BaiduFullScreenVideoAd(
            Context context,
            AbstractSdkInitializer sdkInitializer,
            PositionConfigBean.PositionConfigItem config,
            AdEventListener listener,
            AdSlotState slotState,
            String rootAdTag) {
        super(context, sdkInitializer, config, listener, slotState, rootAdTag);
    }

    /**
     * Returns the current SDK ad, or null before loadAd; onAdShow checks for null before reporting
     * a bid, while onVideoDownloadSuccess reads the eCPM level from it directly.
     */
    public static FullScreenVideoAd getFullScreenAd(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd ad = adInstance.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the inherited logTag; this and every other getAdTagFor helper return that same
     * field, so all callbacks of one loader log under a single tag.
     */
    public static String getAdTagForLoad(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the SDK's failure text through setFailReason; setFailureMessage has the same effect,
     * this one serving onAdFailed and the other onVideoDownloadFailed.
     */
    public static void setFailureMessageFromAd(BaiduFullScreenVideoAd adInstance, String message) {
        long startTime = System.currentTimeMillis();
        adInstance.setFailReason(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Signals a failed load through the superclass; each caller records the failure reason first,
     * so the reason is already set when this runs.
     */
    public static void notifyLoadFailed(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        adInstance.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the price as this loader's eCPM through setEcpm; onVideoDownloadSuccess calls it with
     * the double parsed from the SDK's eCPM level.
     */
    public static void setEcpmPrice(BaiduFullScreenVideoAd adInstance, Double price) {
        long startTime = System.currentTimeMillis();
        adInstance.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener, which may be null; each callback tests one listener accessor
     * for null and calls through another, and since every one of them reads the same field, the
     * test covers the call.
     */
    public static AdEventListener getLoadedCallbackTarget(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same effect as setFailureMessageFromAd; onVideoDownloadFailed passes it a decoded message
     * because that SDK callback carries no text of its own.
     */
    public static void setFailureMessage(BaiduFullScreenVideoAd adInstance, String message) {
        long startTime = System.currentTimeMillis();
        adInstance.setFailReason(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the same superclass call as notifyLoadFailed, so a failed video download ends the load
     * the same way an SDK ad failure does.
     */
    public static void notifyDownloadFailed(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        adInstance.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the error log in onAdFailed, which appends the SDK's message to a decoded prefix.
     */
    public static String getAdTagForAdFailed(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the info log written when the video finishes downloading.
     */
    public static String getAdTagForVideoDownloadSuccess(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the error log written when the video download fails.
     */
    public static String getAdTagForVideoDownloadFailed(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the info log written when playback completes.
     */
    public static String getAdTagForPlayCompletion(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener used by playCompletion after its null test through getPlayCompletionCallback.
     */
    public static AdEventListener getPlayCompletionCallbackTarget(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener target = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Tag for the first info log in onAdShow.
     */
    public static String getAdTagForShow(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener notified by onAdShow after its null test through getShowCallback.
     */
    public static AdEventListener getShowCallbackTarget(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener target = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Tag for the bidding log in onAdShow, which lists the slot listener, slot id and eCPM level.
     */
    public static String getAdTagForShowLog(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the id from getAdId, the same id loadAd passes to the SDK ad constructor; onAdShow
     * includes it in its bidding log.
     */
    public static String getSlotId(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String id = adInstance.getAdId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Tag for the info log in onAdClose.
     */
    public static String getAdTagForClose(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener that receives onAdClosed after the null test through getCloseCallback.
     */
    public static AdEventListener getCloseCallbackTarget(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener target = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Listener that receives onSkippedVideo after the null test through getSkipCallback.
     */
    public static AdEventListener getSkipCallbackTarget(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener target = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Listener that receives onAdClicked after the null test through getClickListener.
     */
    public static AdEventListener getClickListenerTarget(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener target = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Null test used by onAdShow before it notifies the listener.
     */
    public static AdEventListener getShowCallback(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener callback = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null test used by onAdSkip before forwarding the skip.
     */
    public static AdEventListener getSkipCallback(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener callback = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null test used by onAdClose before forwarding the close.
     */
    public static AdEventListener getCloseCallback(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener callback = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Listener that receives onAdLoaded from onVideoDownloadSuccess after the null test through
     * getLoadedCallbackTarget.
     */
    public static AdEventListener getLoadedCallback(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener callback = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null test used by onAdClick before forwarding the click.
     */
    public static AdEventListener getClickListener(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null test used by playCompletion before it notifies the listener.
     */
    public static AdEventListener getPlayCompletionCallback(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adInstance.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the info log in onAdSkip.
     */
    public static String getAdTagForSkip(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the info log in onAdClick.
     */
    public static String getAdTagForClick(BaiduFullScreenVideoAd adInstance) {
        long startTime = System.currentTimeMillis();
        String tag = adInstance.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Creates a new SDK ad for this loader's ad id with the listener below, applies request
     * parameters from buildRequestParameters and the Baidu app id from the app configuration, then
     * starts the load. Results arrive only through the listener callbacks.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        this.fullScreenAd = new FullScreenVideoAd(this.context, this.getAdId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Logs the display and notifies the listener when one is set; then, if an ad exists,
            // logs the slot listener, slot id and eCPM level and reports a bidding win to the SDK.
            @Override
            public void onAdShow() {
                long innerStartTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdTagForShow(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowCallback(BaiduFullScreenVideoAd.this) != null) {
                    getShowCallbackTarget(BaiduFullScreenVideoAd.this).onAdDismissed();
                }
                if (getFullScreenAd(BaiduFullScreenVideoAd.this) != null) {
                    LogHelper.logDebug(getAdTagForShowLog(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFullScreenVideoAd.this.slotState.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFullScreenAd(BaiduFullScreenVideoAd.this).getECPMLevel());
                    // The price reported as the winning bid is the ad's own eCPM level, read again
                    // from the SDK rather than taken from the stored eCPM.
                    getFullScreenAd(BaiduFullScreenVideoAd.this).biddingSuccess(getFullScreenAd(BaiduFullScreenVideoAd.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1708929331194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the click and forwards it to onAdClicked when a listener is set; no loader
            // state changes.
            @Override
            public void onAdClick() {
                long innerStartTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdTagForClick(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(BaiduFullScreenVideoAd.this) != null) {
                    getClickListenerTarget(BaiduFullScreenVideoAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1708929331194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The progress argument is not used; only the close itself is logged and forwarded to
            // onAdClosed.
            @Override
            public void onAdClose(float progress) {
                long innerStartTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdTagForClose(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallback(BaiduFullScreenVideoAd.this) != null) {
                    getCloseCallbackTarget(BaiduFullScreenVideoAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1708929331194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs playback completion and notifies the listener when one is set; loader state is
            // left unchanged.
            @Override
            public void playCompletion() {
                long innerStartTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdTagForPlayCompletion(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPlayCompletionCallback(BaiduFullScreenVideoAd.this) != null) {
                    getPlayCompletionCallbackTarget(BaiduFullScreenVideoAd.this).onAdStarted();
                }
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1708929331194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The progress at skip is not used; the skip is logged and forwarded to
            // onSkippedVideo.
            @Override
            public void onAdSkip(float progress) {
                long innerStartTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdTagForSkip(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCallback(BaiduFullScreenVideoAd.this) != null) {
                    getSkipCallbackTarget(BaiduFullScreenVideoAd.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1708929331194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the SDK's message, records it as the fail reason, then signals a failed load,
            // in that order so the reason is in place before failure is reported.
            @Override
            public void onAdFailed(String message) {
                long innerStartTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(getAdTagForAdFailed(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setFailureMessageFromAd(BaiduFullScreenVideoAd.this, message);
                notifyLoadFailed(BaiduFullScreenVideoAd.this);
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1708929331194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Acts as the load-complete point: the eCPM price is stored only when isFinished()
            // returns true, and the listener's onAdLoaded is called here rather than from the
            // SDK's onAdLoaded, which only logs.
            @Override
            public void onVideoDownloadSuccess() {
                long innerStartTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdTagForVideoDownloadSuccess(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduFullScreenVideoAd.this.isFinished()) {
                    // parseRate turns the SDK's eCPM level into the double price that setEcpmPrice
                    // stores; the level is read from the current ad.
                    double rate = parseRate(getFullScreenAd(BaiduFullScreenVideoAd.this).getECPMLevel());
                    setEcpmPrice(BaiduFullScreenVideoAd.this, rate);
                }
                if (getLoadedCallbackTarget(BaiduFullScreenVideoAd.this) != null) {
                    getLoadedCallback(BaiduFullScreenVideoAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1708929331194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Counts a failed download as a failed load: a decoded reason is stored and the same
            // failure signal as onAdFailed is sent, so the listener's onAdLoaded is not reached
            // for this ad.
            @Override
            public void onVideoDownloadFailed() {
                long innerStartTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(getAdTagForVideoDownloadFailed(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setFailureMessage(BaiduFullScreenVideoAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyDownloadFailed(BaiduFullScreenVideoAd.this);
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1708929331194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; the loaded event reaches the listener from onVideoDownloadSuccess, once
            // the video itself is available.
            @Override
            public void onAdLoaded() {
                long innerStartTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdTagForLoad(BaiduFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1708929331194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Request parameters and app id are set on the ad before load is called, so the request is
        // sent with them.
        this.fullScreenAd.setRequestParameters(buildRequestParameters().build());
        this.fullScreenAd.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        this.fullScreenAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the superclass handling first; then, if an SDK ad exists, reports the lost bid to the
     * SDK with this loader's rate status and the stats collected from the winning loader. Without
     * an ad, only the superclass part runs.
     */
    @Override
    public void onLose(AdLoader winnerLoader) {
        long startTime = System.currentTimeMillis();
        super.onLose(winnerLoader);
        if (this.fullScreenAd != null) {
            String ecpm = getRateStatus();
            HashMap adId = collectStats(winnerLoader);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotState.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId.toString());
            this.fullScreenAd.biddingFail(ecpm, adId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed as FULL_VIDEO whatever the ad's state, so the framework treats this loader as a
     * full-screen video source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Does not use the activity argument and shows the SDK ad directly; loadAd must have created
     * fullScreenAd first, otherwise the call throws NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.fullScreenAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness comes entirely from the superclass; no state of the SDK ad is consulted here.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean isReady = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * Any reflection failure, such as a field that does not exist, propagates as a Throwable to
     * the caller; the returned value is the inner object itself, typed only as Object.
     */
    @Override
    public Object createSource() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a private field of the SDK ad, then a private field of that object
        Object source = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
}
