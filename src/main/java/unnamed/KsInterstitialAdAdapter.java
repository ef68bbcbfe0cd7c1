/*
 * Adapts the ad SDK's interstitial ads to the app's ad-slot framework. finishLoad passes
 * requestKsAd to runWhenSdkReady, and the load callback keeps the first returned ad, applies its
 * extra media info, and wires an interaction listener that forwards clicks, skips, page dismissals
 * and shows to the shared AdEventListener. showAd later re-attaches that listener, applies the
 * slot's mute setting and displays the ad on the given Activity. Load errors and empty results
 * both end in notifyLoadFailed plus a fail reason. The static helpers only read or write the
 * adapter's fields; most return either positionId or listener under different names.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds the loaded ad and its interaction listener between the load callback and showAd. Both stay
 * null until a load returns a non-empty list.
 */
public class KsInterstitialAdAdapter extends KsBidAd {
    /**
     * Assigned only through setInterstitialAd inside the load callback. showAd and createSource
     * read it, and showAd skips display while it is null.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Built once per successful load and attached to the ad twice: right after loading, and again
     * just before showing.
     */
    private KsInterstitialAd.AdInteractionListener adInteractionListener;

    public KsInterstitialAdAdapter(Context context, AbstractSdkInitializer abstractSdkInitializer, PositionConfigBean.PositionConfigItem mConfigData, AdEventListener adEventListener, AdSlotState adSlotState, String positionId) {
        super(context, abstractSdkInitializer, mConfigData, adEventListener, adSlotState, positionId);
    }

    /**
     * Returns the inherited listener field. getPageListener, getSkipCallback, getCloseCallback,
     * getDismissCallback, getLoadCallback, getErrorCallback, getShowCallback, getRewardCallback
     * and getClickCallback read this same field, so a null check made through one of them also
     * guards a call made through another.
     */
    public static AdEventListener getAdCallback(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        // Every method here wraps its work in the same elapsed-time check. It prints only when the
        // measured interval exceeds the constant, and it never changes what the method returns or
        // assigns.
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Plain read of the stored interaction listener. It is null until a load has succeeded.
     */
    public static KsInterstitialAd.AdInteractionListener getAdInteractionListener(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener value = ksInterstitialAdAdapter.adInteractionListener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns positionId. getSlotId, getPosId, getRequestId, getTraceId, getSceneKey, getUnitId,
     * getCodeId, getPageTag, getZoneId and getChannelId return the same field, and the callbacks
     * use them only as the first argument to LogHelper.
     */
    public static String getAdKey(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getSlotId(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the ad and returns the same reference. Its only caller, the load callback, ignores
     * the return value.
     */
    public static KsInterstitialAd setInterstitialAd(final KsInterstitialAdAdapter ksInterstitialAdAdapter,
                                                     final KsInterstitialAd interstitialAd) {
        long t = System.currentTimeMillis();
        ksInterstitialAdAdapter.interstitialAd = interstitialAd;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    public static String getPosId(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getRequestId(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTraceId(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener getPageListener(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getSceneKey(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener getSkipCallback(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener getCloseCallback(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener getDismissCallback(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener getLoadCallback(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads the stored ad without a null check, so the callers that dereference the result rely on
     * setInterstitialAd having run first.
     */
    public static KsInterstitialAd getInterstitialAd(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        KsInterstitialAd value = ksInterstitialAdAdapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getUnitId(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener getErrorCallback(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getCodeId(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPageTag(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getZoneId(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener getShowCallback(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the interaction listener and returns it unchanged. As with setInterstitialAd, the
     * load callback ignores the returned value.
     */
    public static KsInterstitialAd.AdInteractionListener setAdInteractionListener2(final KsInterstitialAdAdapter ksInterstitialAdAdapter,
                                                                                   final KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long t = System.currentTimeMillis();
        ksInterstitialAdAdapter.adInteractionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdEventListener getRewardCallback(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getChannelId(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        String value = ksInterstitialAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener getClickCallback(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        AdEventListener value = ksInterstitialAdAdapter.listener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Issues one interstitial load request. Its outcome arrives through the anonymous listener,
     * not a return value, so the fields stay unset when this method returns.
     */
    private void requestKsAd() {
        long t = System.currentTimeMillis();
        // buildScene comes from the superclass and supplies the request built for this slot. Each
        // call creates a new listener object, so repeated loads do not share callback state.
        KsAdSDK.getLoadManager().loadInterstitialAd(this.buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i2, String s) {
                long t = System.currentTimeMillis();
                // Logs the SDK's integer error code and message under the position id before the
                // slot is marked failed.
                LogHelper.logErrorLocal(getSlotId(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // clearLoadState only calls notifyLoadFailed. The fail reason set on the next line
                // joins the code and the message with a separator, e.g. code 5 and message m give
                // "5", the separator, then m.
                clearLoadState(KsInterstitialAdAdapter.this);
                setTagText(KsInterstitialAdAdapter.this, i2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1708929330372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long t = System.currentTimeMillis();
                // Logs the raw list, including a null list, before it is checked.
                LogHelper.logInfoLocal(getCodeId(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null or empty list counts as a failed load. Otherwise only index 0 is kept and
                // any further ads in the list are dropped.
                if (list != null && list.size() != 0) {
                    setInterstitialAd(KsInterstitialAdAdapter.this, list.get(0));
                    // The extra info is read from the ad just stored and passed to the inherited
                    // applyExtras before any listener is told about the load.
                    applyExtras(getInterstitialAd(KsInterstitialAdAdapter.this).getMediaExtraInfo());
                    // Maps the SDK's interaction events to the framework listener. Only click,
                    // show, page dismiss and skip are forwarded; close, video start, video end and
                    // video errors are only logged.
                    setAdInteractionListener2(KsInterstitialAdAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long t = System.currentTimeMillis();
                            LogHelper.logInfoLocal(getSceneKey(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The guard reads listener through getAdCallback and the call goes
                            // through getClickCallback. Both return the same field, so the check
                            // covers the call.
                            if (getAdCallback(KsInterstitialAdAdapter.this) != null) {
                                getClickCallback(KsInterstitialAdAdapter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1708929330372L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            // Closing is only logged. The framework's onAdClosed is sent from
                            // onPageDismiss instead, so changes to close handling belong there.
                            long t = System.currentTimeMillis();
                            LogHelper.logInfoLocal(getTraceId(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1708929330372L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long t = System.currentTimeMillis();
                            LogHelper.logInfoLocal(getChannelId(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getPageListener and getShowCallback both return listener, so this
                            // null check protects the call that follows.
                            if (getPageListener(KsInterstitialAdAdapter.this) != null) {
                                getShowCallback(KsInterstitialAdAdapter.this).onAdDismissed();
                            }
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1708929330372L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            long t = System.currentTimeMillis();
                            LogHelper.logInfoLocal(getAdKey(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // This is the single place where onAdClosed reaches the framework
                            // listener. The guard and the call read the same field.
                            if (getDismissCallback(KsInterstitialAdAdapter.this) != null) {
                                getCloseCallback(KsInterstitialAdAdapter.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1708929330372L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            long t = System.currentTimeMillis();
                            LogHelper.logInfoLocal(getRequestId(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The skip event is forwarded as onSkippedVideo. getErrorCallback and
                            // getSkipCallback return the same listener, so the check is valid.
                            if (getErrorCallback(KsInterstitialAdAdapter.this) != null) {
                                getSkipCallback(KsInterstitialAdAdapter.this).onSkippedVideo();
                            }
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1708929330372L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long t = System.currentTimeMillis();
                            // End of playback is only logged, and no framework callback fires for
                            // it.
                            LogHelper.logInfoLocal(getUnitId(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1708929330372L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError(int i, int i2) {
                            long t = System.currentTimeMillis();
                            // Both integers from the SDK are logged. A playback error neither
                            // reaches the framework listener nor marks the slot failed.
                            LogHelper.logInfoLocal(getZoneId(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1708929330372L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long t = System.currentTimeMillis();
                            // Start of playback is only logged.
                            LogHelper.logInfoLocal(getPageTag(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - t;
                            if (elapsed > 1708929330372L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaches the listener at once so events that fire before showAd are still
                    // handled. showAd sets the same object again.
                    getInterstitialAd(KsInterstitialAdAdapter.this).setAdInteractionListener(getAdInteractionListener(KsInterstitialAdAdapter.this));
                    // onAdLoaded fires only after the ad, its extras and its listener are all in
                    // place, so a listener that shows the ad immediately finds the fields already
                    // set.
                    if (getRewardCallback(KsInterstitialAdAdapter.this) != null) {
                        getLoadCallback(KsInterstitialAdAdapter.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1708929330372L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // An empty or null result takes the same notifyLoadFailed path as onError, but
                    // with a fixed reason text instead of a code and message.
                    handleEmptyResult(KsInterstitialAdAdapter.this);
                    setErrorText(KsInterstitialAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1708929330372L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onRequestResult(int i2) {
                long t = System.currentTimeMillis();
                // Only logs the integer the SDK reports. It does not change load state, and
                // success or failure is decided in the other two callbacks.
                LogHelper.logInfoLocal(getPosId(KsInterstitialAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1708929330372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path used by onError. Its effect is identical to handleEmptyResult: both only call
     * notifyLoadFailed on the adapter.
     */
    public static void clearLoadState(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        ksInterstitialAdAdapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleEmptyResult(final KsInterstitialAdAdapter ksInterstitialAdAdapter) {
        long t = System.currentTimeMillis();
        ksInterstitialAdAdapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for empty load results. It and setTagText both forward straight to setFailReason, so
     * the last one called decides the stored reason.
     */
    public static void setErrorText(final KsInterstitialAdAdapter ksInterstitialAdAdapter, final String errorText) {
        long t = System.currentTimeMillis();
        ksInterstitialAdAdapter.setFailReason(errorText);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onError with the code-and-message text. It behaves the same as setErrorText.
     */
    public static void setTagText(final KsInterstitialAdAdapter ksInterstitialAdAdapter, final String errorText) {
        long t = System.currentTimeMillis();
        ksInterstitialAdAdapter.setFailReason(errorText);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Extracts the first AdInfo from the loaded ad. It requires a prior successful load that
     * stored interstitialAd, and it returns null when the template is null or has no entries.
     */
    @Override
    public Object createSource() throws Throwable {
        long t = System.currentTimeMillis();
        // The ad template is read from a private field of the loaded ad through reflection.
        Field declaredField = this.interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is private; without it, get throws IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast assumes the field holds an AdTemplate. Any other type throws
        // ClassCastException, and a null value simply leads to a null result below.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.interstitialAd);
        AdInfo adInfo = null;
        // Only the first entry of adInfoList is used. With zero entries, adInfo stays null and
        // null is returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        Object o = adInfo;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    /**
     * Reports this adapter as an INTERACTION source regardless of load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long t = System.currentTimeMillis();
        AdSourceType value = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Does nothing when no ad has loaded or activity is null. In that case no callback fires and
     * no failure is reported to the listener.
     */
    @Override
    public void showAd(Activity activity) {
        long t = System.currentTimeMillis();
        if (this.interstitialAd != null && activity != null) {
            // A fresh default config is built for each show, so a mute choice from an earlier call
            // never carries over.
            KsVideoPlayConfig config = (new KsVideoPlayConfig.Builder()).build();
            // Re-attaching the stored listener here makes sure the callbacks built in the load
            // response are the ones active for this display.
            this.interstitialAd.setAdInteractionListener(this.adInteractionListener);
            // The mute value comes from the slot's PositionConfigItem held by the superclass.
            int sound = this.positionConfigItem.getMuted();
            // 0 keeps the SDK default; 1 mutes the video, any other value enables sound.
            if (sound != 0) {
                // Worked cases: muted 1 gives !(true), which is false, so sound is disabled; muted
                // 2 gives !(false), which is true, so sound is enabled.
                config.setVideoSoundEnable(!(sound == 1));
            }

            // Display goes through the SDK with the passed Activity; show events then arrive
            // through the listener attached just above.
            this.interstitialAd.showInterstitialAd(activity, config);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1708929330373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1708929330373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Hands requestKsAd to the inherited runWhenSdkReady instead of calling it directly, so the
     * load request goes through that method's readiness handling.
     */
    @Override
    public void finishLoad() {
        long t = System.currentTimeMillis();
        this.runWhenSdkReady(() -> requestKsAd());
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whether or not an ad has loaded; showAd does its own null check on the ad and
     * the Activity.
     */
    @Override
    public boolean canShow() {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929330373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
