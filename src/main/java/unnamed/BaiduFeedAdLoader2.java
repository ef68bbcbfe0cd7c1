/*
 * Loads one feed ad through the SDK's BaiduNativeManager, wraps the first returned NativeResponse
 * in a display delegate, and reports bidding outcomes back to the SDK. loadAd sizes the request
 * from the slot container, sets the app sid and registers a listener. That listener's callbacks
 * store the response, pick a delegate by style type and signal loaded or failed to the shared
 * listener. showAd attaches a dismissal callback that reports biddingSuccess, while onLose reports
 * biddingFail. In this class the response and delegate are written only in onNativeLoad, so
 * showAd, onLose and createSource see them only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad loader built on AbstractAdLoader. The static helpers further down read and write its
 * fields and inherited methods for the anonymous listener classes inside loadAd and showAd.
 */
public class BaiduFeedAdLoader2 extends AbstractAdLoader {
    /**
     * First response from the most recent successful onNativeLoad. It stays null until then, and
     * every later use either checks it or assumes a load has succeeded.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader and bound to the position id, so each call to loadAd reuses the same
     * manager.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader2(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem item, AdEventListener listener, AdSlotState slotState, String adKey) {
        super(context, initializer, item, listener, slotState, adKey);
        // positionId is read after the super call, so the manager is bound to whatever value the
        // superclass constructor leaves in that field.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Starts an asynchronous feed request. The method returns right away, and every outcome
     * arrives later through the FeedAdListener callbacks below.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = this.buildRequestParameters();
        // Zero means no width is sent. This covers a missing slot state, a missing container, and
        // a container that has not been laid out yet, since an unmeasured view reports width 0.
        int width = 0;
        AdSlotState slotState = this.slotState;
        if (slotState != null) {
            ViewGroup container = slotState.getContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }

        // Only a positive measured width overrides the builder. For example, a 1080-pixel
        // container sends 1080, while a width of 0 leaves the builder's own setting unchanged.
        if (width > 0) {
            builder.setWidth(width);
        }

        // The app sid is read from the app config on every load and applied before the request is
        // issued, so a changed config takes effect on the next loadAd call.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            // No-fill outcome. The reason string puts the numeric code first, then a separator,
            // then the SDK message, and the load is then reported as failed.
            @Override
            public void onNoAd(int code, String message) {
                long start = System.currentTimeMillis();
                String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorLocal(getSlotIdForNoAd(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The reason must be stored before the failure is signalled, so that whatever
                // handles the failure can already read it.
                setNoAdReason(BaiduFeedAdLoader2.this, reason);
                finishNoAdCallback(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Landing-page close is only logged; it does not change any loader state.
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(getSlotIdForLpClose(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(getSlotIdForLoad(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (nativeResponseList != null && nativeResponseList.size() != 0) {
                    // Only the first response is kept. Any further entries in the list are
                    // dropped, and this replaces any response from an earlier load.
                    setNativeResponse(BaiduFeedAdLoader2.this, nativeResponseList.get(0));
                    // The ECPM level is parsed and stored only while isFinished() is true.
                    // Otherwise the inherited ECPM value is left unchanged.
                    if (BaiduFeedAdLoader2.this.isFinished()) {
                        double ecpm = BaiduFeedAdLoader2.this.parseRate(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        setEcpm(BaiduFeedAdLoader2.this, ecpm);
                    }

                    // Style type 37 gets the BaiduNativeAd delegate and a video preload. Every
                    // other style type falls through to BaiduNativeAd2.
                    if (getNativeResponse(BaiduFeedAdLoader2.this).getStyleType() == 37) {
                        LogHelper.logInfoLocal(getSlotIdForStyleCheck(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The delegate is built with the construction-time context. showAd later
                        // swaps in the showing Activity for this delegate type.
                        setAdDelegate(BaiduFeedAdLoader2.this, new BaiduNativeAd(getContext(BaiduFeedAdLoader2.this), getNativeResponse(BaiduFeedAdLoader2.this), getListenerForBidding(BaiduFeedAdLoader2.this)));
                        ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader2.this)).preloadVideoMaterial();
                    } else {
                        LogHelper.logInfoLocal(getSlotIdForStyle(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // This branch reads the context field directly instead of going through
                        // getContext; both read the same loader field.
                        setDelegateFromNative(BaiduFeedAdLoader2.this, new BaiduNativeAd2(context, getNativeResponse(BaiduFeedAdLoader2.this), getListenerForNoBid(BaiduFeedAdLoader2.this)));
                    }

                    // Both helpers return the same listener field, so this null check guards the
                    // onAdLoaded call that follows.
                    if (getListenerForNotify(BaiduFeedAdLoader2.this) != null) {
                        getListenerForLoaded(BaiduFeedAdLoader2.this).onAdLoaded();
                    }

                } else {
                    // An empty or null list is turned into an ordinary load failure: the reason is
                    // stored first, then the failure is signalled.
                    setFailReason(BaiduFeedAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoad(BaiduFeedAdLoader2.this);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Request failure. It is handled the same way as onNoAd: a code-plus-message reason is
            // stored, then notifyLoadFailed is called.
            @Override
            public void onNativeFail(int code, String s) {
                long start = System.currentTimeMillis();
                String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogHelper.logErrorLocal(getSlotIdForNativeFail(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setFailMessage(BaiduFeedAdLoader2.this, reason);
                finishNoAdLoad(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged. The delegate chosen in onNativeLoad stays in
            // place whether the preload succeeds or fails.
            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(getSlotIdForVideoSuccess(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(getSlotIdForVideoFailed(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331191L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when this loader loses a bid. The superclass handling runs first, then the loss is
     * reported to the SDK.
     */
    @Override
    public void onLose(AdLoader loader) {
        long start = System.currentTimeMillis();
        super.onLose(loader);
        // If no response was ever loaded, the SDK is not told about the loss, because there is no
        // response to call biddingFail on.
        if (nativeResponse != null) {
            // The failure reason comes from getRateStatus, and the accompanying map is built by
            // collectStats from the winning loader. The same two values are logged and then passed
            // to biddingFail.
            String bidFailReason = getRateStatus();
            HashMap adInfoMap = collectStats(loader);
            // This debug line dereferences nativeAdData, so it depends on onNativeLoad having set
            // a delegate along with the response.
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeAdData.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidFailReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfoMap.toString());
            nativeResponse.biddingFail(bidFailReason, adInfoMap);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports FEED, whatever style type was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Prepares the stored delegate and shows it. doShow is still called when no delegate exists,
     * and the superclass decides what happens in that case.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        AdBaseController adDelegate = this.nativeAdData;
        if (adDelegate != null) {
            // Only the BaiduNativeAd delegate (style 37) is given the Activity. BaiduNativeAd2
            // keeps the context it was built with.
            if (adDelegate instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adDelegate).setContext(activity);
            }

            // The new callback wraps the shared listener, so existing listener events still pass
            // through while dismissal gets extra handling. The callback is replaced on each call
            // to showAd.
            this.nativeAdData.setCallback(new CompositeAdListener2(listener, null) {
                @Override
                public void onAdDismissed() {
                    long start = System.currentTimeMillis();
                    super.onAdDismissed();
                    // Success is reported on dismissal only if isFinished() is true and a response
                    // exists. The same ECPM level that is logged is the one passed to
                    // biddingSuccess.
                    if (BaiduFeedAdLoader2.this.isFinished() && getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        LogHelper.logDebug(getSlotIdForBidFail(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.nativeAdData.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId(BaiduFeedAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708929331194L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        doShow(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an internal field of the stored response, read by reflection. Any reflection
     * failure, or a call before a response is loaded, propagates through the declared Throwable.
     */
    @Override
    public Object createSource() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads the SDK's underlying ad object from the response by reflection
        Object source = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Adds no extra checks; the result is exactly what the superclass reports.
     */
    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        boolean valid = super.canShow();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Despite its name, returns the loader's logTag, which is used as the log tag for the
     * landing-page-close message. The other getSlotIdFor helpers work the same way.
     */
    public static String getSlotIdForLpClose(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the shared listener field, which is passed to the BaiduNativeAd delegate.
     * getListenerForNoBid, getListenerForLoaded and getListenerForNotify return the same field.
     */
    public static AdEventListener getListenerForBidding(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the video-download-success log line.
     */
    public static String getSlotIdForVideoSuccess(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the construction-time context used to build the BaiduNativeAd delegate.
     */
    public static Context getContext(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Same listener field, handed to the BaiduNativeAd2 delegate.
     */
    public static AdEventListener getListenerForNoBid(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the style-37 delegate and returns it unchanged. It behaves the same as
     * setDelegateFromNative.
     */
    public static AdBaseController setAdDelegate(BaiduFeedAdLoader2 loader, AdBaseController ad) {
        long start = System.currentTimeMillis();
        loader.nativeAdData = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Signals failure for an empty or null response list. finishNoAdLoad and finishNoAdCallback
     * call the same notifyLoadFailed.
     */
    public static void finishLoad(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null before the first successful load, so callers outside onNativeLoad check for
     * null first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Forwards the empty-list reason to the inherited setFailReason. setNoAdReason and
     * setFailMessage do exactly the same thing.
     */
    public static void setFailReason(BaiduFeedAdLoader2 loader, String reason) {
        long start = System.currentTimeMillis();
        loader.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the load-received log line.
     */
    public static String getSlotIdForLoad(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Signals failure after onNativeFail has stored its reason.
     */
    public static void finishNoAdLoad(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the onNoAd reason through the same setFailReason call that the other fail helpers
     * use.
     */
    public static void setNoAdReason(BaiduFeedAdLoader2 loader, String reason) {
        long start = System.currentTimeMillis();
        loader.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the onNativeFail reason; it must run before finishNoAdLoad so the reason is already
     * set when the failure is signalled.
     */
    public static void setFailMessage(BaiduFeedAdLoader2 loader, String reason) {
        long start = System.currentTimeMillis();
        loader.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the log line written for styles other than 37.
     */
    public static String getSlotIdForStyle(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener used for the onAdLoaded call. It is the same field that
     * getListenerForNotify null-checks just before.
     */
    public static AdEventListener getListenerForLoaded(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the video-download-failed log line.
     */
    public static String getSlotIdForVideoFailed(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used only as the null check ahead of onAdLoaded.
     */
    public static AdEventListener getListenerForNotify(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        AdEventListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the no-fill error log line.
     */
    public static String getSlotIdForNoAd(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Signals failure for the onNoAd path.
     */
    public static void finishNoAdCallback(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the stored response and returns the value it was given. A null argument would
     * clear the response, but onNativeLoad only passes the first element of a non-empty list.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 loader, NativeResponse res) {
        long start = System.currentTimeMillis();
        loader.nativeResponse = res;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * The primitive double from parseRate is autoboxed to Double here before it reaches the
     * inherited setEcpm.
     */
    public static void setEcpm(BaiduFeedAdLoader2 loader, Double ecpm) {
        long start = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the style-37 log line.
     */
    public static String getSlotIdForStyleCheck(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the BaiduNativeAd2 delegate for styles other than 37.
     */
    public static AdBaseController setDelegateFromNative(BaiduFeedAdLoader2 loader, AdBaseController ad) {
        long start = System.currentTimeMillis();
        loader.nativeAdData = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns logTag for the request-failure error log line.
     */
    public static String getSlotIdForNativeFail(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Despite its name, returns positionId. That value appears in the dismissal debug log next to
     * the ad key and ECPM level.
     */
    public static String getAppId(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String id = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns logTag, which is used as the log tag for the biddingSuccess debug line written on
     * dismissal.
     */
    public static String getSlotIdForBidFail(BaiduFeedAdLoader2 loader) {
        long start = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331184L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
