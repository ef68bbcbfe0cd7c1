/*
 * Wraps a TTAdNative full-screen video ad for the shared adapter base. finishLoad sends an
 * asynchronous request using the slot from buildAdSlot. On success, the SDK's ad is stored in
 * fullScreenVideoAd, an interaction listener is built and kept in interactionListener, and then
 * listener.onAdLoaded fires. showAd plays that stored ad and reattaches the same listener, so it
 * does nothing until a load has succeeded. getBidPayload builds a fresh slot, createSource reads
 * from the stored ad, and onDestroy clears that ad reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 全屏视频广告资源
 */
public class FullScreenVideoAdSource extends BaseAdAdapter {
    /**
     * Set only in onFullScreenVideoAdLoad and cleared in onDestroy; while it is null, showAd skips
     * playing and createSource has no ad to read from.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built once per successful load and reused by showAd, so every show of that ad reports
     * through the callbacks created at load time.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * 初始化
     */
    public FullScreenVideoAdSource(Context app, AbstractSdkInitializer sdkInitializer,
                                  PositionConfigBean.PositionConfigItem slotConfig,
                                  AdEventListener listener, AdSlotState slotState, String slotId) {
        super(app, sdkInitializer, slotConfig, listener, slotState, slotId);
    }

    @Override
    public void finishLoad() {
        // Start time for the duration check at the end of this method; it covers only the request
        // call, not the callbacks that arrive later.
        final long currentTimeMillis = System.currentTimeMillis();
        // The result comes back later through one of the callbacks below, so fullScreenVideoAd and
        // interactionListener are still unchanged when finishLoad returns.
        createTtAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                final long startTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(logTag,
                        toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + positionId
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + sourceId
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + i
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + s);
                // The failure is reported to the base class before the reason is stored; the
                // reason is the numeric SDK code and the SDK message joined by a separator string.
                notifyLoadFailed();
                setFailReason(i + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                // Prints only when this callback's own run time exceeds the constant; every method
                // in this class ends with the same measure-and-compare step against its own
                // threshold.
                if (elapsed > 1708929330471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                final long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(logTag,
                        toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + sourceId);
                // The ad is stored first so that reportExtras, the listener setup below and a
                // later showAd all work on this same instance.
                fullScreenVideoAd = ttFullScreenVideoAd;

                reportExtras(fullScreenVideoAd.getMediaExtraInfo());

                // A new download tracker is attached here, and showAd attaches another new one
                // before playing.
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdVideoBarClick() {
                        final long callbackStartTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        // listener can be null, so each forwarded event in this listener is
                        // guarded and is silently dropped when there is no listener.
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - callbackStartTime;
                        if (elapsed > 1708929330451L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        final long callbackStartTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - callbackStartTime;
                        if (elapsed > 1708929330451L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        final long callbackStartTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        // Video completion is passed on as onAdStarted, and then the
                        // ContextSingleton for this context is flushed, whether or not a listener
                        // exists.
                        if (listener != null) {
                            listener.onAdStarted();
                        }
                        ContextSingleton.getInstance(context).flush();
                        long elapsed = System.currentTimeMillis() - callbackStartTime;
                        if (elapsed > 1708929330451L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        final long callbackStartTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + positionId
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + sourceId);
                        if (listener != null) {
                            // Showing the ad is passed on as onAdDismissed, and then the slot id
                            // is traced; an empty string is traced when slotState is null.
                            listener.onAdDismissed();
                        }
                        ContextSingleton.getInstance(context).trace(slotState != null ? slotState.getSlotId() : "");
                        long elapsed = System.currentTimeMillis() - callbackStartTime;
                        if (elapsed > 1708929330451L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        final long callbackStartTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(logTag,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        if (listener != null) {
                            // Closing the ad sends two events in a fixed order: onAdRequested
                            // first, then onAdClosed.
                            listener.onAdRequested();
                            listener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - callbackStartTime;
                        if (elapsed > 1708929330451L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                // The listener is attached at load time as well as in showAd, so callbacks reach
                // it even if the ad is played without going through showAd.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded is raised only after the download tracker and the interaction
                // listener are attached, so a caller that shows the ad right away already has both
                // in place.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                final long startTime = System.currentTimeMillis();
                // The overload without an argument only logs. The overload that receives the ad
                // does nothing except its timing check, and neither one changes any state.
                LogHelper.logInfoLocal(logTag,
                        toString() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                final long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330471L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String getBidPayload() {
        final long startTime = System.currentTimeMillis();

        // The token comes straight from the SDK ad manager for a newly built slot, with the flag
        // true and the value 8 passed as given; this call neither reads nor changes the stored ad
        // or listener.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true,
                8);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return token;
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // Both the loaded ad and the activity are required; if either is null the call does
        // nothing and no callback fires.
        if (fullScreenVideoAd != null && activity != null) {
            // The tracker and the stored listener are set again just before playing, so the show
            // uses the callbacks built at load time even if something else replaced them on the
            // ad.
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            //展示广告
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Returns INTERACTION every time, without reading any field.
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Returns false whether or not fullScreenVideoAd holds a loaded ad.
        return false;
    }

    @Override
    public Object createSource() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // Reads one field of the stored ad by reflection, then a field of that value, then calls a
        // method on the result and takes its return value as a JSONObject. It depends on an
        // earlier successful load, and any reflection failure is passed up as the declared
        // Throwable.
        JSONObject object = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return object;
    }

    @Override
    public void onDestroy() {
        final long startTime = System.currentTimeMillis();
        // Base cleanup runs first, and then the ad reference is dropped so that showAd and
        // createSource no longer reach it; interactionListener is left as it is.
        super.onDestroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
