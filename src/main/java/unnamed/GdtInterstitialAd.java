/*
 * Adapts the com.qq.e unified interstitial SDK to the bidding ad base class. finishLoad builds a
 * UnifiedInterstitialAD bound to the current Activity and starts a full-screen load, and showAd
 * later displays it. SDK events arrive on an anonymous UnifiedInterstitialADListener, which
 * reaches back into this object through the static accessors to forward click, close, exposure and
 * load events to the shared AdEventListener, record price and extras, and mark the ad as
 * succeeded. The interstitialAd field is the state the other methods share: the win and loss
 * notices, showing and destroying skip their work while it is null, and the reflective JSON read
 * needs it assigned. A missing Activity or an SDK no-ad callback ends the load through
 * notifyLoadFailed with a fail reason attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 插屏广告
 */
public class GdtInterstitialAd extends BiddingRewardVideoAd {
    /**
     * The SDK ad object for this slot; it stays null until finishLoad passes its Activity check,
     * and each finishLoad call replaces it with a new instance.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AbstractSdkInitializer abstractSdkInitializer,
            PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener,
            AdSlotState adSlotState, String str) {
        // All arguments go to the base class unchanged; no SDK object is created here, so a new
        // instance has nothing to show until finishLoad runs.
        super(context, abstractSdkInitializer, positionConfigItem, adEventListener, adSlotState, str);
    }

    // Accessors used by the anonymous listeners below.
    public static AdEventListener listenerForLoadCheck(GdtInterstitialAd ad) {
        // Each accessor below reads one field between two clock reads. The comparison with the
        // constant only decides whether a line is printed and never changes the returned value, so
        // every listenerFor accessor returns the same inherited listener field whatever its name.
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener as the other accessors; onADClosed calls this one for the request
     * event that comes before the close event.
     */
    public static AdEventListener listenerForCloseRequest(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same listener field as its siblings; the media listener's onVideoComplete uses it after the
     * null check made through listenerForVideoCompleteCheck.
     */
    public static AdEventListener listenerForVideoComplete(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only as the null guard in onADClosed before the two close-related calls are made.
     */
    public static AdEventListener listenerForCloseCheck(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null guard for the click path; the listener is read again through listenerForClick, so both
     * reads see the field as it is at that moment.
     */
    public static AdEventListener listenerForClickCheck(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that onADExposure forwards to, and that call is onAdDismissed rather
     * than an exposure-named method.
     */
    public static AdEventListener listenerForExposure(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Exposes the private SDK object to the anonymous listener; it returns null if called before
     * finishLoad has assigned the field.
     */
    public static UnifiedInterstitialAD interstitialAdOf(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedAd = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedAd;
    }

    /**
     * Listener used for the onAdClosed call, which comes after the onAdRequested call in
     * onADClosed.
     */
    public static AdEventListener listenerForClose(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Listener used for onAdLoaded once onADReceive has reported price, applied extras and set the
     * success flag.
     */
    public static AdEventListener listenerForLoad(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null guard paired with listenerForExposure in onADExposure.
     */
    public static AdEventListener listenerForExposureCheck(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null guard paired with listenerForVideoComplete inside the media listener.
     */
    public static AdEventListener listenerForVideoCompleteCheck(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited succeeded flag and returns the value it was given, so setLoaded(ad,
     * true) returns true and leaves ad.succeeded true.
     */
    public static boolean setLoaded(GdtInterstitialAd ad, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.succeeded = loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Listener that receives onAdClicked after the check made through listenerForClickCheck.
     */
    public static AdEventListener listenerForClick(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = ad.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Despite its name, this only records the message through setFailReason; it does not notify
     * anyone by itself.
     */
    public static void notifyErrorOf(GdtInterstitialAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailReason(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this calls notifyLoadFailed, which is the step that reports the load
     * failure.
     */
    public static void clearPendingStateOf(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bidding-win hook: tells the SDK ad that it won at winPrice. Before finishLoad has created
     * the ad, nothing is sent.
     */
    @Override
    public void startBidLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Copied into a local of the common base type LiteAbstractAD, which is enough for the win
        // notification.
        LiteAbstractAD ad = interstitialAd;
        if (ad != null) {
            ad.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports ready unconditionally and does not consult the succeeded flag or whether
     * interstitialAd exists.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Bidding-loss hook: adnId and price describe the competing result that beat this ad.
     */
    @Override
    public void loadFromUrl(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an SDK ad there is nothing to notify, so neither the log line nor the loss
        // notice is produced.
        if (interstitialAd != null) {
            LogHelper.logDebug(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slotState.getListener()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adnId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + price);
            // The arguments are passed straight through, with the reason code fixed at 1; for
            // example loadFromUrl("x", 120) sends sendLossNotification(120, 1, "x").
            interstitialAd.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The source object handed to the base class is the JSON read by reflection. Any reflection
     * failure propagates through the declared Throwable.
     */
    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = readAdDataJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Showing needs the Activity passed in here, not the one used at load time; with no SDK ad the
     * call does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = interstitialAd;
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base cleanup runs first, then the SDK ad is destroyed. The field keeps its reference
     * afterwards, so later calls still reach the destroyed object.
     */
    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onDestroy();
        UnifiedInterstitialAD ad = interstitialAd;
        if (ad != null) {
            ad.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates and loads the SDK ad. The outcome is reported asynchronously through the listener
     * below, not by a return value.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK constructor takes an Activity, so without one the load fails at once: the reason
        // is recorded before notifyLoadFailed runs, and interstitialAd stays untouched.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfoLocal(logTag, message);
            setFailReason(message);
            notifyLoadFailed();
            // The toast appears only in debug builds; duration 0 is Toast.LENGTH_SHORT.
            if (AppBootstrap.getAppConfig().isDebug()) {
                Toast.makeText(context,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + getSourceName() + " " + message, 0).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330507L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The anonymous listener keeps a reference to this adapter through GdtInterstitialAd.this,
        // and every forwarding call goes through the static accessors.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each callback checks the listener for null, then reads it again to make the
                // call.
                if (GdtInterstitialAd.listenerForClickCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.listenerForClick(GdtInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A close produces two events on the same listener, always in this order:
                // onAdRequested, then onAdClosed.
                if (GdtInterstitialAd.listenerForCloseCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.listenerForCloseRequest(GdtInterstitialAd.this).onAdRequested();
                    GdtInterstitialAd.listenerForClose(GdtInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK exposure event is forwarded as onAdDismissed.
                if (GdtInterstitialAd.listenerForExposureCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.listenerForExposure(GdtInterstitialAd.this).onAdDismissed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is neither logged nor forwarded.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path for the load. Price and extras are recorded before the success flag is
            // set and before listeners hear onAdLoaded, so a listener reacting to the load sees
            // them in place.
            @Override
            public void onADReceive() {
                long receiveStartTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAd self = GdtInterstitialAd.this;
                // Passes the SDK's eCPM and eCPM level to reportPrice; both are read from the same
                // SDK object.
                self.reportPrice(GdtInterstitialAd.interstitialAdOf(self).getECPM(),
                        GdtInterstitialAd.interstitialAdOf(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd outer = GdtInterstitialAd.this;
                // The SDK's extra info is passed to applyMapExtras as returned, without any
                // filtering here.
                outer.applyMapExtras(GdtInterstitialAd.interstitialAdOf(outer).getExtraInfo());
                // Marks the load as succeeded; the returned boolean is ignored.
                GdtInterstitialAd.setLoaded(GdtInterstitialAd.this, true);
                // Listeners learn of the load only if one is attached at this moment; a listener
                // attached later is not told.
                if (GdtInterstitialAd.listenerForLoadCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.listenerForLoad(GdtInterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only after the ad has been received, so video
                // events can only be observed from this point on. Most of its callbacks only log.
                GdtInterstitialAd.interstitialAdOf(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfoLocal(null,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // Video completion is forwarded as onAdStarted on the shared listener.
                        if (GdtInterstitialAd.listenerForVideoCompleteCheck(GdtInterstitialAd.this) != null) {
                            GdtInterstitialAd.listenerForVideoComplete(GdtInterstitialAd.this).onAdStarted();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708929330506L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The error detail is added only when adError is non-null; otherwise only
                        // the prefix is logged.
                        LogHelper.logInfoLocal(null,
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .append(adError != null
                                ? StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorMsg()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adError.getErrorCode() : "").toString());
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708929330506L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfoLocal(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708929330506L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfoLocal(null,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708929330506L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfoLocal(null,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708929330506L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfoLocal(null,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708929330506L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfoLocal(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708929330506L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // videoDuration is only appended to the log line and is not stored.
                    @Override
                    public void onVideoReady(long videoDuration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfoLocal(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708929330506L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfoLocal(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1708929330506L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - receiveStartTime;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure path for the load. It assumes adError is non-null, because getErrorMsg and
            // getErrorCode are called without a check.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Calls requestWithParams with an empty string, 0 and 3 before anything else in
                // this callback runs.
                GdtInterstitialAd.this.requestWithParams("", 0, 3);
                LogHelper.logInfoLocal(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The failure is notified before the reason is recorded here, the reverse of the
                // order used when the Activity is missing.
                GdtInterstitialAd.clearPendingStateOf(GdtInterstitialAd.this);
                // The recorded reason is the error code, a decoded separator and the error
                // message, concatenated in that order.
                GdtInterstitialAd.notifyErrorOf(GdtInterstitialAd.this,
                        adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success and failure are neither logged nor forwarded, so neither one affects
            // the load outcome.
            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330507L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Fetched again after the null check; the value is assumed to be non-null because the same
        // getter returned non-null at the top of this method.
        Activity activity = getActivity();
        // The choice of constructor depends on positionId: null or "" uses the three-argument
        // form, while any other value such as "abc" uses the five-argument form with null and that
        // id.
        if (TextUtils.isEmpty(positionId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, getAdId(), listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, getAdId(), listener, null, positionId);
        }
        // Starts the asynchronous load; the result arrives later through onADReceive or onNoAD on
        // the listener above.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal object chain by reflection to reach the ad's JSON data.
    public JSONObject readAdDataJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = interstitialAd;
        // The first field is looked up on the grandparent class of the SDK ad. This needs
        // interstitialAd to be assigned, otherwise ad.getClass() throws NullPointerException.
        Object fieldValue = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each step reads a field named by a decoded string from the previous value's runtime
        // class. A null value at any step throws NullPointerException on its getClass call.
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the fourth object and cast to JSONObject;
        // a value of any other type throws ClassCastException.
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Always allows showing and does not check interstitialAd or the load result; showAd is what
     * protects against a missing SDK ad.
     */
    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330507L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
