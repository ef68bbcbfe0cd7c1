/*
 * Adapts the CSJ splash ad SDK to the BaseAdAdapter contract. finishLoad builds an AdSlot and
 * requests a splash ad, keeps the rendered ad in splashAd and forwards render, click and close
 * events to the AdEventListener. showAd draws the stored ad into the slot state's container. When
 * icon mode is on, it also registers a SplashClickEye listener and fills the shared
 * SplashClickEyeManager singleton with the ad, its view, its screen position and the start and
 * target sizes for shrinking the splash into a small floating view. The close callbacks read and
 * reset that singleton's transitioning flag, and the shrink callbacks can only arrive after showAd
 * has registered the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Holds at most one ad at a time: each successful render replaces splashAd, and clickEyeHolder and
 * clickEyeListener stay null until showAd runs in icon mode with a non-null splash view.
 */
public class CsjSplashAdapter extends BaseAdAdapter {
    /**
     * Read once from the position config at construction. It chooses the hand-built slot in
     * createAdSlot, the shrink-to-icon setup in showAd and the extra manager handling in the close
     * callbacks.
     */
    public final boolean useIcon;
    /**
     * Assigned only in onSplashRenderSuccess, so showAd, getAdInfo and createSource all see null
     * until a render has succeeded.
     */
    public CSJSplashAd splashAd;
    /**
     * Points at the SplashClickEyeManager singleton once showAd has done the icon setup;
     * handleClose uses a non-null value to tell that this setup happened.
     */
    public SplashClickEyeManager clickEyeHolder;
    public SplashClickEye clickEyeListener;

    public CsjSplashAdapter(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem config, AdEventListener listener, AdSlotState state, String tag) {
        super(context, initializer, config, listener, state, tag);
        this.useIcon = config.isUseIcon();
    }

    /**
     * Called from the load-failure callback only after setFailReason, so the error code and
     * message are already recorded when notifyLoadFailed runs.
     */
    private void resetSplash() {
        long startTime = System.currentTimeMillis();
        notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as resetSplash but reached from the render-failure callback, again after the fail
     * reason has been set.
     */
    private void resetSplashRender() {
        long startTime = System.currentTimeMillis();
        notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs and never changes state. In icon mode after showAd, it logs the manager's
     * transitioning flag and, in debug mode, also toasts it when no transition is under way.
     * Without icon mode it writes a debug line, and in icon mode before showAd it does nothing.
     */
    private void handleClose() {
        long startTime = System.currentTimeMillis();
        if (useIcon && clickEyeHolder != null) {
            boolean isTransitioning = clickEyeHolder.isTransitioning;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isTransitioning;
            LogHelper.logWarn(null, message);
            if (AppBootstrap.isDebugMode() && !isTransitioning) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public Object createSource() throws Throwable {
        long startTime = System.currentTimeMillis();
        // reads two nested fields of the ad by reflection and invokes a method on the inner object
        JSONObject info = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null && slotState != null && slotState.getContainer() != null) {
            splashAd.showSplashView(slotState.getContainer());
            if (useIcon) {
                LogHelper.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                View splashView = splashAd.getSplashView();
                if (splashView != null) {
                    // The listener gets the slot state's loaded flag as isShowOnReady, which later
                    // decides whether the ready callback actually shrinks the view. It is also
                    // kept in clickEyeListener.
                    splashAd.setSplashClickEyeListener(
                            clickEyeListener = new SplashClickEye(
                                    activity, splashAd, slotState.getContainer(), splashView, slotState.getLoaded()
                            )
                    );
                    SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
                    clickEyeHolder = manager;
                    // The window's decor view gives the full size that the shrink starts from; it
                    // is read here, after the splash has been shown into the container.
                    View decorView = activity.getWindow().getDecorView();
                    // The ad is held by a soft reference so the shared singleton does not keep it
                    // from being collected; every later read checks get() for null.
                    manager.splashAdRef = new SoftReference<>(splashAd);
                    manager.splashView = splashView;
                    // Writes the view's current x and y on screen into the manager's array, which
                    // is the start position of the shrink.
                    splashView.getLocationOnScreen(manager.screenLocation);
                    manager.defaultWidth = decorView.getWidth();
                    manager.defaultHeight = decorView.getHeight();
                    Context appContext = AppBootstrap.getApplication();
                    // Shorter display side in pixels, taken from the application context; it is
                    // used only for the default icon size below.
                    int min = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> adRef = manager.splashAdRef;
                    // Uses the SDK's suggested icon size in dp, converted to pixels, whenever the
                    // ad supplies one.
                    if (adRef != null && adRef.get() != null
                            && manager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        manager.targetWidth = ConversionUtils.toPixels(manager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        manager.targetHeight = ConversionUtils.toPixels(manager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // default size: 30% of the shorter screen side, in a 9:16 ratio
                        manager.targetHeight = Math.round((manager.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                    }
                }
            } else {
                // Without icon mode the ad is shown full size and only a log line follows.
                LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        createTtAdNative().loadSplashAd(
                slot,
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        long renderStart = System.currentTimeMillis();
                        LogHelper.logInfoLocal(
                                tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        splashAd = ad;
                        reportExtras(ad.getMediaExtraInfo());

                        if (listener != null) {
                            listener.onAdLoaded();
                        }

                        // Only ads whose interaction type is 4 get an AppDownloadTracker as their
                        // download listener.
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(new AppDownloadTracker());
                        }

                        // The per-ad event listener is attached after onAdLoaded has already been
                        // sent.
                        ad.setSplashAdListener(
                                new CSJSplashAd.SplashAdListener() {
                                    @Override
                                    public void onSplashAdShow(CSJSplashAd ad) {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (listener != null) {
                                            listener.onAdDismissed();
                                        }
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1708929330452L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    @Override
                                    public void onSplashAdClick(CSJSplashAd ad) {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (listener != null) {
                                            listener.onAdClicked();
                                        }
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1708929330452L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    @Override
                                    public void onSplashAdClose(CSJSplashAd ad, int type) {
                                        long startTime = System.currentTimeMillis();
                                        LogHelper.logInfoLocal(
                                                tag,
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                                        );
                                        handleClose();
                                        if (type == 1) {
                                            LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            if (listener != null) {
                                                listener.onAdClosed();
                                            }
                                        } else if (type == 2 || type == 4) {
                                            LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            if (listener != null) {
                                                listener.onAdStarted();
                                                listener.onAdClosed();
                                            }
                                        } else if (type == 3) {
                                            LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            if (listener != null) {
                                                listener.onAdClosed();
                                            }
                                        } else if (listener != null) {
                                            listener.onAdClosed();
                                        }

                                        // In icon mode the shared manager is reset only when no
                                        // shrink is under way. An icon started by
                                        // onSplashClickEyeReadyToShow therefore keeps its state
                                        // after the full splash closes, until
                                        // onSplashClickEyeClose resets it.
                                        boolean isTransitioning = SplashClickEyeManager.getInstance().isTransitioning;
                                        if (useIcon && !isTransitioning) {
                                            SplashClickEyeManager.getInstance().reset();
                                        }
                                        long elapsed = System.currentTimeMillis() - startTime;
                                        if (elapsed > 1708929330453L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                }
                        );
                        long renderElapsed = System.currentTimeMillis() - renderStart;
                        if (renderElapsed > 1708929330475L) {
                            System.out.println(renderElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                        long startTime = System.currentTimeMillis();
                        setFailReason(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                        resetSplashRender();
                        LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330475L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashLoadSuccess() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330475L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
                        long startTime = System.currentTimeMillis();
                        setFailReason(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                        resetSplash();
                        LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330475L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                5000
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In icon mode the slot is built by hand with a preferred image size, the bid response when
     * present, and the base class's extra parameters. Otherwise the base class's buildAdSlot is
     * used unchanged.
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot slot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(getAdId())
                    .setImageAcceptedSize(1080, 1920);

            // With no container the default 1080x1920 size stays on the builder.
            ViewGroup container = slotState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A container that has not been laid out yet reports 0 for a side. For example,
                // 0x0 falls back to the app screen size, while 720x1280 is used as it is.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // The bid response is attached only when it is non-empty; otherwise a request without
            // bid data is built.
            if (!TextUtils.isEmpty(adm)) {
                builder.withBid(adm);
            }
            // Runs after the size and bid data are set and just before the slot is built.
            applySlotParams(builder);
            slot = builder.build();
        } else {
            slot = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidPayload() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(slot, true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Receives the SDK's shrink-to-icon callbacks for one shown ad and drives the shared
     * SplashClickEyeManager. The activity is held softly so this listener does not keep it alive.
     */
    public static class SplashClickEye implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        /**
         * Set from the slot state's loaded flag in showAd; when false, the ready callback marks a
         * transition but does not shrink.
         */
        public boolean isShowOnReady = false;

        public SplashClickEye(Activity activity, CSJSplashAd ad, ViewGroup container, View splashView, boolean show) {
            activityRef = new SoftReference<>(activity);
            splashAd = ad;
            this.container = container;
            this.splashView = splashView;
            this.isShowOnReady = show;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            LogHelper.logDebug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            SplashClickEyeManager.getInstance().isTransitioning = true;
            if (activityRef.get() != null && splashAd != null && container != null && isShowOnReady) {
                // Animates the splash view into the container, passing a SplashAdCallback built
                // from this listener and the ad that is ready to show.
                SplashClickEyeManager.getInstance().shrinkIntoContainer(
                        splashView, container, new SplashAdCallback(this, ad)
                );
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330480L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            LogHelper.logDebug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean isExchanged = manager.isTransitioning;
            manager.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330480L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            LogHelper.logDebug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330480L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
