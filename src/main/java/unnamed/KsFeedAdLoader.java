/*
 * Loads a single feed ad through the Ks ad SDK, keeps it, and later attaches its view to the
 * slot's container. finishLoad builds the scene and defers loadFeedAd until the SDK is ready; the
 * load listener then either stores the first returned ad and wires an interaction listener, or
 * marks the load as failed with a reason. showAd reads the stored feedAd and interactionListener
 * that the load path filled in, so it only does work after a successful load. createSource reads
 * the SDK's private AdInfo from the stored ad by reflection. The static helpers read or write the
 * loader's fields so the anonymous SDK callbacks can reach them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Feed-ad variant of KsBidAd; the parent supplies logTag, listener, slotState, buildScene,
 * runWhenSdkReady, applyExtras and the failure methods used here.
 */
public class KsFeedAdLoader extends KsBidAd {

    /**
     * Set only by setFeedAd from the load callback; stays null until an ad has loaded, which
     * showAd checks and createSource relies on.
     */
    private KsFeedAd feedAd;
    /**
     * Built in onFeedAdLoad and kept so showAd can attach the same listener again before adding
     * the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context, AbstractSdkInitializer initializer,
                          PositionConfigBean.PositionConfigItem configItem,
                          AdEventListener callback, AdSlotState container, String postId) {
        super(context, initializer, configItem, callback, container, postId);
    }

    /**
     * Every static helper from here down reads or writes exactly one loader field, or calls one
     * parent method, inside the same elapsed-time check; the getters that return String all return
     * logTag.
     */
    public static String getSlotTag(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * All the AdEventListener getters below return the same inherited listener field, so a null
     * check through one of them covers a call through another.
     */
    public static AdEventListener getShowCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getLoadedCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTag(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdSceneKey(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener stored by setInteractionListener, or null before any successful load.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener listener = loader.interactionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getLoadCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getCloseCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTag(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the message to the parent's setFailReason; used on the empty-result path, after
     * resetAfterNoAd.
     */
    public static void reportNoAd(KsFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setFailReason(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls notifyLoadFailed for the empty-result path; it performs the same call as
     * resetAfterError.
     */
    public static void resetAfterNoAd(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener getClickCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void resetAfterError(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until onFeedAdLoad has stored an ad.
     */
    public static KsFeedAd getFeedAd(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd ad = loader.feedAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Stores the listener and hands the same instance back to the caller.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader loader,
                                                                        KsFeedAd.AdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the ad and returns it unchanged.
     */
    public static KsFeedAd setFeedAd(KsFeedAdLoader loader, KsFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.feedAd = ad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Error-path counterpart of reportNoAd; records "code + separator + message" as the failure
     * reason.
     */
    public static void reportError(KsFeedAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setFailReason(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener getClosedCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getClickNotifier(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdSlotId(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener getShowNotifier(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps its AdInfo in a private field, read it via reflection
        Class<?> loadFeedAd = feedAd.getClass();
        // getDeclaredField looks only at the ad's concrete runtime class, not its superclasses,
        // and throws NoSuchFieldException if no field of that name is declared there.
        Field loadAdInfo = loadFeedAd.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Required because the field is private; without it, get throws IllegalAccessException.
        loadAdInfo.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo info = (AdInfo) loadAdInfo.get(feedAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Runs only through the runWhenSdkReady callback set up in finishLoad; the listener below
     * reports the result asynchronously.
     */
    private void loadFeedAd(KsScene.Builder sceneBuilder) {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorLocal(getLogTag(KsFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The order here is notifyLoadFailed first and setFailReason second, matching the
                // empty-result branch.
                resetAfterError(KsFeedAdLoader.this);
                reportError(KsFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330367L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                long loadStart = System.currentTimeMillis();
                LogHelper.logErrorLocal(getSlotTag(KsFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, matching the adNum(1) requested in finishLoad; any
                // further elements are ignored.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    setFeedAd(KsFeedAdLoader.this, adList.get(0));
                    // Hands the ad's media extra info to the parent's applyExtras before any
                    // listener is told that the ad has loaded.
                    applyExtras(getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());
                    // Video sound is turned off for every loaded feed ad.
                    getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);
                    setInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogHelper.logInfoLocal(getAdTag(KsFeedAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getClickNotifier(KsFeedAdLoader.this) != null) {
                                getClickCallback(KsFeedAdLoader.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708929330366L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogHelper.logInfoLocal(getAdSceneKey(KsFeedAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getShowCallback(KsFeedAdLoader.this) != null) {
                                getShowNotifier(KsFeedAdLoader.this).onAdDismissed();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708929330366L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogHelper.logInfoLocal(getAdSlotId(KsFeedAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseCallback(KsFeedAdLoader.this) != null) {
                                getClosedCallback(KsFeedAdLoader.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708929330366L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708929330366L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708929330366L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The listener is attached right after loading and attached again in showAd.
                    getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(getInteractionListener(KsFeedAdLoader.this));
                    // onAdLoaded is sent only once the ad is stored, its extras applied, and its
                    // listener attached, so a caller reacting to it can show the ad straight away.
                    if (getLoadCallback(KsFeedAdLoader.this) != null) {
                        getLoadedCallback(KsFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Failure path for a missing ad: mark the load failed, then record a decoded
                    // reason.
                    resetAfterNoAd(KsFeedAdLoader.this);
                    reportNoAd(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long loadElapsed = System.currentTimeMillis() - loadStart;
                if (loadElapsed > 1708929330367L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder sceneBuilder = buildScene();
        // Requests exactly one ad, because onFeedAdLoad reads only index 0.
        sceneBuilder.adNum(1);
        // Without a slot state or container, the scene keeps whatever width buildScene set.
        if (slotState != null && slotState.getContainer() != null) {
            int width = slotState.getContainer().getWidth();
            // An Android view that has not been laid out yet reports width 0; skipping that value
            // leaves the scene width unchanged instead of setting it to 0, e.g. a 1080-pixel
            // container sets width(1080).
            if (width != 0) {
                sceneBuilder.width(width);
            }
        }
        // The builder is captured by the lambda, so the width decided here is the one used
        // whenever the SDK becomes ready.
        runWhenSdkReady(() -> loadFeedAd(sceneBuilder));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent check stops the view being added a second time; Android's addView throws
        // IllegalStateException for a child that already has a parent.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null
                && slotState != null && slotState.getContainer() != null) {
            // Attaches the stored interactionListener again before the view goes into the
            // container.
            feedAd.setAdInteractionListener(interactionListener);
            // getFeedView is called again here rather than reusing the view checked above.
            slotState.getContainer().addView(feedAd.getFeedView(activity));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
