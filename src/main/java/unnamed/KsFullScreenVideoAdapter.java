/*
 * Loads one full-screen video ad through the Kwad SDK, keeps it for display and forwards the SDK's
 * load and playback events to the adapter's listener. finishLoad waits until the SDK is ready and
 * then runs loadFullScreenVideo. A successful load stores the first returned ad in
 * fullScreenVideoAd, applies its extra media info and records its eCPM. showAd and createSource
 * both read that field. Both depend on a successful load first: showAd quietly does nothing
 * without an ad, while createSource throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends KsBidAd {

    /**
     * Set only by a successful load callback and never cleared here. A second load replaces it
     * with the newer ad.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * All arguments go unchanged to KsBidAd, which supplies tag, listener, positionConfigItem and
     * the helpers used below.
     */
    public KsFullScreenVideoAdapter(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener eventListener, AdSlotState adSlotState, String transformId) {
        super(context, initializer, positionConfigItem, eventListener, adSlotState, transformId);
    }

    /**
     * Builds the request from buildScene() and hands it to the SDK's load manager. The outcome
     * arrives later through the anonymous listener, not as a return value.
     */
    private void loadFullScreenVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure reason joins the numeric SDK code and its message into one string
                // before notifyLoadFailed reports it.
                setFailReason(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A list that is null or empty, or whose first element is null, counts as a failed
                // load. When the list holds several ads, only index 0 is kept.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    // Media extras are applied before eCPM and onAdLoaded, so listeners see them
                    // already in place.
                    applyExtras(fullScreenVideoAd.getMediaExtraInfo());

                    // The SDK price is divided by 100 before it is stored, so 1500 becomes 15.0.
                    // Zero or negative prices are skipped, which leaves the eCPM at whatever value
                    // the base class already holds.
                    if (fullScreenVideoAd.getECPM() > 0) {
                        setEcpm(fullScreenVideoAd.getECPM() / 100D);
                    }

                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    // An empty result goes down the same failure path as onError, with a fixed
                    // reason string and no SDK code.
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330360L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's internal ad info through reflection
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private inside the SDK class, so access has to be forced open before get
        // can succeed.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached again on every show, replacing any earlier one,
            // so each show reports to the current listener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330360L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdRequested();
                        listener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330361L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330361L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdStarted();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330361L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330361L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        listener.onAdDismissed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330361L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // showLandscape(false) builds a portrait-orientation play config.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0 keeps the SDK default, 1 mutes the video, anything else enables sound
            if (positionConfigItem.getMuted() != 0) {
                config.setVideoSoundEnable(!(positionConfigItem.getMuted() == 1));
            }
            // Playback starts only after the listener and the sound setting are both applied.
            // Setting them after this call could miss early events or the sound choice.
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(this::loadFullScreenVideo);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

}
