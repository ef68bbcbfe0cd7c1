/*
 * Wraps one native express ad from the ad SDK behind the shared loader base class, so the rest of
 * the program can bid on it, load it and show it in a slot's container. finishLoad starts the
 * request with a width taken from the container and an anonymous SDK listener. That listener
 * stores the returned view in adView, reports its price and extras, marks the loader as loaded and
 * forwards load, click, exposure and close events to the shared AdEventListener. Win and loss
 * results go back to the SDK through the stored view, so they only take effect after a successful
 * load. showAd later attaches the same view under a centred wrapper and ties its destruction to
 * the wrapper's removal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * The public static accessors further down each read or write one inherited or private field. The
 * anonymous listener inside finishLoad goes through them instead of touching the fields directly.
 */
public class NativeExpressAdLoader extends BiddingRewardVideoAd {
    /**
     * The single SDK view held by this loader, null until onADLoaded receives a non-empty list.
     * setView simply overwrites it on a later load without destroying the earlier view.
     * startBidLoad, loadFromUrl, showAd and buildExtraJson all read it, and only buildExtraJson
     * skips the null check.
     */
    private NativeExpressADView adView;

    /**
     * All arguments go unchanged to the base class, which owns listener, slotState, positionId,
     * logTag and the price fields used here.
     */
    public NativeExpressAdLoader(Context context, AbstractSdkInitializer sdk, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, AdSlotState slotState, String positionId) {
        super(context, sdk, positionConfigItem, listener, slotState, positionId);
    }

    /**
     * Reports the inherited winPrice to the SDK as a bidding win. Nothing is sent if no ad has
     * loaded yet, so calling this before onADLoaded does nothing.
     */
    @Override
    public void startBidLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = this.adView;
        if (nativeExpressADView != null) {
            nativeExpressADView.sendWinNotification(this.winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a bidding loss to the SDK, passing i as the first argument, a fixed 1 as the second
     * and str as the third. It does nothing when no ad view is held.
     */
    @Override
    public void loadFromUrl(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // The debug line records the SDK name, the ad id and both arguments before the loss is
        // sent, so the log shows exactly what was reported.
        if (this.adView != null) {
            LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.adView.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Destroys the held SDK view if there is one. In the code shown, it is only handed to
     * ViewRemoveHelper.watchRemoval from showAd, and adView stays set after the call.
     */
    private void destroyView() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = this.adView;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the listener first and then starts the request, so every callback path has a listener
     * before any result can arrive. Exactly one ad is requested.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each callback logs under the loader's logTag. The exposure, click and close callbacks
        // first check the listener through one accessor and then call it through another, but both
        // accessors return the same listener field, so the check covers the call.
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                // A render failure is only logged. It does not change the loaded state and does
                // not notify the listener.
                LogHelper.logInfoLocal(NativeExpressAdLoader.getRenderFailTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330510L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(NativeExpressAdLoader.getExposureTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When a listener is set, an exposure is forwarded to it as onAdDismissed.
                if (NativeExpressAdLoader.getExposureDelegate(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.getExposureListener(NativeExpressAdLoader.this).onAdDismissed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330510L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(NativeExpressAdLoader.getRenderSuccessTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330510L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(NativeExpressAdLoader.getClickTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click reaches the listener only when one is set. Otherwise the click is just
                // logged.
                if (NativeExpressAdLoader.getClickListener(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.getClickDelegate(NativeExpressAdLoader.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330510L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(NativeExpressAdLoader.getLeftAppTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330510L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(NativeExpressAdLoader.getCloseTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A close is forwarded as onAdClosed. The view itself is not destroyed here,
                // because destruction is left to the removal watcher set up in showAd.
                if (NativeExpressAdLoader.getCloseDelegate(NativeExpressAdLoader.this) != null) {
                    NativeExpressAdLoader.getCloseListener(NativeExpressAdLoader.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330510L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(NativeExpressAdLoader.getLoadTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or null result counts as a failed load. It goes through reloadAd, which
                // calls notifyLoadFailed, and adView and the loaded flag are left untouched.
                if (list == null || list.isEmpty()) {
                    NativeExpressAdLoader.reloadAd(NativeExpressAdLoader.this);
                } else {
                    // Only the first view is kept, which matches the single ad requested by
                    // loadAD(1). The view must be stored before the next line reads it back
                    // through getView.
                    NativeExpressAdLoader.setView(NativeExpressAdLoader.this, list.get(0));
                    // Bound data may be missing. In that case no price is reported, but the load
                    // still counts as a success.
                    AdData boundData = NativeExpressAdLoader.getView(NativeExpressAdLoader.this).getBoundData();
                    if (boundData != null) {
                        // The ECPM value and ECPM level from the SDK go to the base class through
                        // reportPrice, before the listener hears about the load.
                        NativeExpressAdLoader.this.reportPrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    NativeExpressAdLoader nativeExpressAdLoader = NativeExpressAdLoader.this;
                    // The view's extra-info map is handed to the base class's applyMapExtras
                    // before the loaded flag is set.
                    nativeExpressAdLoader.applyMapExtras(NativeExpressAdLoader.getView(nativeExpressAdLoader).getExtraInfo());
                    // The succeeded flag is set before onAdLoaded is called, so a listener that
                    // checks the loader's state from inside that callback already sees it as
                    // loaded.
                    NativeExpressAdLoader.setLoaded(NativeExpressAdLoader.this, true);
                    if (NativeExpressAdLoader.getLoadListener(NativeExpressAdLoader.this) != null) {
                        NativeExpressAdLoader.getLoadDelegate(NativeExpressAdLoader.this).onAdLoaded();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330509L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(NativeExpressAdLoader.getNoAdTag(NativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A no-ad result first calls the inherited requestWithParams with an empty string,
                // 0 and 3.
                NativeExpressAdLoader.this.requestWithParams("", 0, 3);
                // Then notifyLoadFailed runs through scheduleReload. This is the same call
                // reloadAd makes for an empty result.
                NativeExpressAdLoader.scheduleReload(NativeExpressAdLoader.this);
                // The fail reason is stored only after notifyLoadFailed has run, as the error code
                // and the error message joined by a decoded separator.
                NativeExpressAdLoader.notifyError(NativeExpressAdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330510L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Prefers the current activity as the SDK context and falls back to the application when
        // no activity is available.
        ContextWrapper contextWrapper = getActivity();
        ContextWrapper adContext = contextWrapper != null ? contextWrapper : AppBootstrap.getApplication();
        // The ad width in dp defaults to 320. It is kept when there is no slot state or container,
        // or when the container has no measured width yet, for example before its first layout
        // pass.
        int i = 320;
        AdSlotState adSlotState = this.slotState;
        if (adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup container = this.slotState.getContainer();
            // The usable width is the container's pixel width minus its left and right padding.
            // For example, 1080 px with 24 px of padding on each side gives 1032 px.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                // Converts pixels to dp for ADSize. At a density of 3, 1032 px becomes 344 dp. A
                // zero or negative width skips the conversion and keeps 320.
                i = SizeUtils.px2dp(width);
            }
        }
        NativeExpressAD nativeExpressAD;
        // TextUtils.isEmpty treats both null and "" as empty. In that case the four-argument
        // constructor is used, and any other positionId is passed as the extra fifth argument.
        if (TextUtils.isEmpty(this.positionId)) {
            nativeExpressAD = new NativeExpressAD(adContext, new ADSize(i, -2), this.getAdId(), adListener);
        } else {
            nativeExpressAD = new NativeExpressAD(adContext, new ADSize(i, -2), this.getAdId(), adListener, this.positionId);
        }
        // Video ads use autoplay policy value 0 and start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Asks the SDK for one ad. The result arrives later through onADLoaded or onNoAD on the
        // listener built above.
        nativeExpressAD.loadAD(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports true, whether or not an ad has loaded. The guards inside showAd are what stop
     * an empty or repeated show.
     */
    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad only when a view is held, it has no parent yet, and both slotState and its
     * container exist. In any other case the call does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent check stops a second showAd from adding the same view again. Android does not
        // allow one view to have two parents.
        if (this.adView != null && this.adView.getParent() == null && this.slotState != null) {
            ViewGroup container = this.slotState.getContainer();
            if (container != null) {
                // render is called on the SDK view before it is attached to the hierarchy.
                this.adView.render();
                // The wrapper takes the container's full width with a wrap-content height. Its
                // layout params are FrameLayout ones, whatever kind of ViewGroup the container is.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout frameLayout = new FrameLayout(activity);
                // Gravity 17 is Android's Gravity.CENTER, which is CENTER_HORIZONTAL (1) combined
                // with CENTER_VERTICAL (16). It centres the wrapper and, below, the ad inside it.
                layoutParams.gravity = 17;
                container.addView(frameLayout, layoutParams);
                // The ad view wraps its own content in both directions, so a narrower ad sits in
                // the middle of the full-width wrapper.
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams3.gravity = 17;
                frameLayout.addView(this.adView, layoutParams3);
                // Passes the wrapper, the ad view and destroyView to
                // ViewRemoveHelper.watchRemoval. This is the only place in this class that
                // schedules the SDK view's destruction.
                ViewRemoveHelper.watchRemoval(frameLayout, this.adView, () -> destroyView());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The source object is the JSON pulled out of the SDK view by buildExtraJson. Any reflection
     * failure is passed on unchanged as a Throwable.
     */
    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildExtraJson = buildExtraJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildExtraJson;
    }

    // Reads the ad's JSON data through a chain of private fields inside the SDK view.
    public JSONObject buildExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // There is no null check here. Calling this before a successful load throws a
        // NullPointerException at getClass below.
        NativeExpressADView nativeExpressADView = this.adView;
        // The first field is looked up on the view's own runtime class. The second is looked up on
        // the runtime class of the value read before it.
        Object fieldValue = ReflectionUtils.getFieldValue(nativeExpressADView, nativeExpressADView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The third and fourth lookups use the superclass of each value's runtime class, because
        // the fields are declared one level up. A change in the SDK's class layout makes these
        // lookups fail.
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last value is cast to JSONObject. A field of any other type makes the cast throw a
        // ClassCastException, while a null value is returned as null.
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Every listener accessor in this class, whatever its name, returns the same inherited
     * listener field, and that field may be null.
     */
    public static AdEventListener getCloseListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = nativeExpressAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static AdEventListener getCloseDelegate(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = nativeExpressAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Every tag accessor returns the same inherited logTag, so all callback logs share one tag.
     */
    public static String getRenderFailTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The listener is read fresh on each call, so a listener swapped in the base class is picked
     * up by the next event.
     */
    public static AdEventListener getExposureDelegate(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = nativeExpressAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static AdEventListener getClickDelegate(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = nativeExpressAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static AdEventListener getLoadDelegate(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = nativeExpressAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static AdEventListener getLoadListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = nativeExpressAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static AdEventListener getExposureListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = nativeExpressAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static String getExposureTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdEventListener getClickListener(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = nativeExpressAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static String getLoadTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the view stored by setView. Between a null or empty load result and the next
     * successful load, this is still the value from the previous load, or null.
     */
    public static NativeExpressADView getView(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = nativeExpressAdLoader.adView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    /**
     * Writes the inherited succeeded flag and returns the value it was given. In the code shown,
     * it is only called with true, from onADLoaded.
     */
    public static boolean setLoaded(NativeExpressAdLoader nativeExpressAdLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.succeeded = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String getLeftAppTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Only stores the reason through setFailReason. It does not report a failure by itself.
     */
    public static void notifyError(NativeExpressAdLoader nativeExpressAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.setFailReason(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for an empty load result. Despite its name, it only calls notifyLoadFailed and starts
     * no new request.
     */
    public static void reloadAd(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for onNoAD and identical to reloadAd. Both call notifyLoadFailed once.
     */
    public static void scheduleReload(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.notifyLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRenderSuccessTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Replaces the held view and returns the new one. The previous view, if any, is neither
     * destroyed nor detached here.
     */
    public static NativeExpressADView setView(NativeExpressAdLoader nativeExpressAdLoader, NativeExpressADView nativeExpressADView) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeExpressAdLoader.adView = nativeExpressADView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    public static String getNoAdTag(NativeExpressAdLoader nativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
