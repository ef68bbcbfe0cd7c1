/*
 * Adapts one GDT full-screen interstitial ad to the base bidding video-ad class. finishLoad
 * creates the SDK object with a callback listener, applies the mute option and starts loading. The
 * callbacks then report price, success or failure and user events back through the inherited
 * listener. The single interstitialAD field is shared by every method, so showAd, bid
 * notifications, source extraction and onDestroy only do real work after finishLoad has built it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Interstitial (full-screen video) ad implementation backed by the GDT SDK.
 */
public class GdtInterstitialAd2 extends BiddingRewardVideoAd {

    /**
     * Null until finishLoad passes its activity check; each method except extractJsonResponse
     * checks it before use.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAd2(Context context, AbstractSdkInitializer sdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdSlotState adSlotState, String str) {
        super(context, sdkInitializer, positionConfigItem, adEventListener, adSlotState, str);
    }

    /**
     * Applies the configured mute strategy to the GDT interstitial AD.
     */
    private void applyVideoOption() {
        // Mute value 0 leaves the SDK's default video behaviour untouched, and the null check
        // makes this a no-op if called before the ad object exists.
        if (interstitialAD != null && positionConfigItem.getMuted() != 0) {
            // Value 1 mutes both autoplay and the detail page; any other nonzero value, for
            // example 2, unmutes both.
            boolean isMuted = positionConfigItem.getMuted() == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(isMuted)
                    .setDetailPageMuted(isMuted)
                    .build();
            interstitialAD.setVideoOption(videoOption);
        }
    }

    /**
     * Sends a win notification carrying the inherited winPrice to the SDK; it does nothing if no
     * ad object has been created yet.
     */
    @Override
    public void startBidLoad() {
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
    }

    /**
     * Always reports ready, whatever the load state.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Logs the outcome and then sends the SDK a loss notification carrying the winning bidder's id
     * and price, with a fixed reason code of 1.
     */
    @Override
    public void loadFromUrl(String winnerId, int bidPrice) {
        if (interstitialAD != null) {
            LogHelper.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            interstitialAD.sendLossNotification(bidPrice, 1, winnerId);
        }
    }

    /**
     * The source object is the JSON pulled out of the SDK ad by extractJsonResponse, so any
     * reflection failure propagates to the caller as a Throwable.
     */
    @Override
    public Object createSource() throws Throwable {
        return extractJsonResponse();
    }

    /**
     * Requires interstitialAD to be non-null, because its class is read before any check.
     */
    public JSONObject extractJsonResponse() throws Throwable {
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAD;
        // Walks a chain of five private fields by reflection. The first is read from the ad's
        // grandparent class, and each later hop reads from the previous value's runtime class.
        Object objX = ReflectionUtils.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object objX2 = ReflectionUtils.getFieldValue(objX, objX.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object objX3 = ReflectionUtils.getFieldValue(objX2, objX2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object objX4 = ReflectionUtils.getFieldValue(objX3, objX3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last hop reads from the superclass of objX4's class and casts the value to
        // JSONObject, so a different field type throws ClassCastException.
        return (JSONObject) ReflectionUtils.getFieldValue(objX4, objX4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Does nothing if finishLoad has not yet created the ad.
     */
    @Override
    public void showAd(Activity activity) {
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
    }

    /**
     * Base-class teardown runs first, then the SDK object is destroyed if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
    }

    @Override
    public void finishLoad() {
        // Without an activity the SDK object cannot be built, so the load is reported as failed
        // immediately and no SDK request is made.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfoLocal(tag, msg);
            setFailReason(msg);
            notifyLoadFailed();
            // The toast appears only in debug builds; duration 0 is Toast.LENGTH_SHORT.
            if (AppBootstrap.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, 0).show();
            }
            return;
        }

        // This local is named listener, so the callbacks below use
        // GdtInterstitialAd2.this.listener to reach the inherited event listener instead.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClicked() {
                LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd2.this.listener != null) {
                    GdtInterstitialAd2.this.listener.onAdClicked();
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClosed() {
                LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd2.this.listener != null) {
                    // On close, onAdRequested is fired before onAdClosed, in that order.
                    GdtInterstitialAd2.this.listener.onAdRequested();
                    GdtInterstitialAd2.this.listener.onAdClosed();
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADExposure() {
                LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd2.this.listener != null) {
                    // On exposure, the SDK event is forwarded as onAdDismissed.
                    GdtInterstitialAd2.this.listener.onAdDismissed();
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADLeftApplication() {
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADOpened() {
                LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADReceive() {
                LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are taken from the SDK before succeeded is set and onAdLoaded
                // fires, so listeners see them already applied.
                reportPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyMapExtras(interstitialAD.getExtraInfo());
                succeeded = true;
                if (GdtInterstitialAd2.this.listener != null) {
                    GdtInterstitialAd2.this.listener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive; video events
                // that occur before this point are not seen.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoComplete() {
                        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (GdtInterstitialAd2.this.listener != null) {
                            // On video completion, the SDK event is forwarded as onAdStarted.
                            GdtInterstitialAd2.this.listener.onAdStarted();
                        }
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoError(AdError adError) {
                        // Error text and code are appended only when the SDK passes a non-null
                        // AdError.
                        StringBuilder sbM = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adError != null) {
                            sbM.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sbM.append(adError.getErrorMsg());
                            sbM.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sbM.append(adError.getErrorCode());
                        }
                        LogHelper.logInfoLocal(null, sbM.toString());
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoInit() {
                        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoLoading() {
                        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoPageClose() {
                        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoPageOpen() {
                        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoPause() {
                        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoReady(long j) {
                        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                    }

                    @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
                    public void onVideoStart() {
                        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onNoAD(AdError adError) {
                // Called with an empty id, 0 and 3 before the failure reason is recorded.
                requestWithParams("", 0, 3);
                LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The failure reason combines the error code and message, and is set before
                // notifyLoadFailed so listeners can read it.
                setFailReason(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                notifyLoadFailed();
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderFail() {
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderSuccess() {
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onVideoCached() {
                LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // Read again here; the earlier check on getActivity guards the construction below.
        Activity activity = getActivity();
        // With an empty positionId the three-argument constructor is used; otherwise null and
        // positionId are passed to the five-argument form.
        if (TextUtils.isEmpty(positionId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, getAdId(), listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, getAdId(), listener, null, positionId);
        }
        // Must run after construction, because applyVideoOption silently does nothing while
        // interstitialAD is null.
        applyVideoOption();
        // Loading begins only after the listener and video option are attached, so onADReceive or
        // onNoAD report the result asynchronously.
        interstitialAD.loadFullScreenAD();
    }

    /**
     * Always allows showing, whatever the load state.
     */
    @Override
    public boolean canShow() {
        return true;
    }
}
