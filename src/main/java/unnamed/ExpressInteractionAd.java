/*
 * Builds the ad request for a full-screen express ad, loads and renders it, and relays its events
 * to the adapter's AdEventListener. buildAdSlot supplies the request both to getBidPayload, which
 * asks the SDK for a bidding token, and to finishLoad, which loads the ad asynchronously. The load
 * callback stores the first ad in expressAd, attaches interactionListener and starts rendering,
 * and a successful render is what reports the ad as loaded. showAd, createSource and destroy all
 * depend on expressAd, so they have effect only after a load callback succeeded and before destroy
 * clears it. The load error, no-fill and render-failure paths all end in notifyFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapter over BaseAdAdapter, from which it uses adm, tag and listener. Methods run in the order
 * finishLoad, then showAd, then destroy.
 */
@Deprecated
public class ExpressInteractionAd extends BaseAdAdapter {

    /**
     * Null until onNativeExpressAdLoad receives a non-empty list, and null again after destroy.
     * showAd and destroy check for null, but createSource does not.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Built on each successful load and stored so that showAd can attach it again before showing.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Selects the express view height in buildAdSlot.
     */
    public int adStyle;

    public ExpressInteractionAd(Context context, AbstractSdkInitializer request, PositionConfigBean.PositionConfigItem configItem,
                                AdEventListener listener, AdSlotState callback, String tag) {
        super(context, request, configItem, listener, callback, tag);
        // Read once here, so later changes to the config item do not change the requested size.
        adStyle = configItem.getAdStyle();
    }

    /**
     * Returns a new slot on every call, so the bid token request and the load request use the same
     * parameters.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Width is always 350, and height depends on adStyle: 52 gives 350, 53 gives 525, 54 gives
        // 232, and any other value gives 0. For example, adStyle 53 requests a 350 by 525 view.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.getAdId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(
                        350,
                        adStyle == 52 ? 350 : ( adStyle == 53 ? 525 : (adStyle == 54 ? 232 : 0)));
        builder.setImageAcceptedSize(640, 320);
        // adm comes from the base class. When it is set, the slot loads that bid response, and
        // when it is null or empty a plain request is built.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Runs after the fixed settings so the base class can add to or override them, and before
        // build() because its changes reach the slot only through the builder.
        applySlotParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBidPayload() {
        long startTime = System.currentTimeMillis();
        // The slot passed here also carries adm when it is set, because buildAdSlot adds it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // Loading is asynchronous. finishLoad returns before any callback runs, so expressAd may
        // still be null when it returns.
        createTtAdNative().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(getLoadTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The reason is stored before notifyLoadFailed so that it is already set when the
                // failure is reported.
                setFailReason( errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330456L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null list and an empty list are both treated as no fill. They go to
                // notifyFailure like a load error, but no fail reason is set.
                if (ads == null || ads.size() == 0) {
                    notifyNoAd();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330456L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1) in the slot.
                expressAd = ads.get(0);
                reportExtras(expressAd.getMediaExtraInfo());
                // The download listener is set here and again in showAd.
                expressAd.setDownloadListener(new AppDownloadTracker());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(getClickTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The listener is read from the base field when the event fires, so it can
                        // be null at that time, and the check skips the call in that case.
                        AdEventListener listener = getClickCallback();
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(getShowTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdEventListener listener = getShowCallback();
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logErrorLocal(getRenderTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // A render failure also goes to notifyFailure, so an ad that loaded can
                        // still be reported as failed.
                        notifyRenderFailed();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // onAdLoaded is sent only after rendering succeeds, not when the ad list
                        // arrives, so callers see the ad as loaded once it can be shown.
                        AdEventListener listener = getRenderListener();
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(getDismissTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdEventListener listener = getDismissListener();
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330462L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before render() so that the render success and failure
                // callbacks reach it.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330456L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads an internal field of the express ad by reflection and invokes a method of its value
    @Override
    public Object createSource() throws Throwable {
        // Works only after a successful load, because a null expressAd throws NullPointerException
        // at getClass().
        long startTime = System.currentTimeMillis();
        Class<?> delegateClass = expressAd.getClass();
        Field innerField = delegateClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets get() read the field even when it is not public.
        innerField.setAccessible(true);
        Object inner = innerField.get(expressAd);
        Class<?> innerClass = inner.getClass();
        // getDeclaredMethod finds only a no-argument method declared on the runtime class itself,
        // not an inherited one. A missing field or method throws, and the exception passes to the
        // caller.
        Method innerMethod = innerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        // Throws ClassCastException if the invoked method returns something other than a
        // JSONObject.
        JSONObject result = (JSONObject) innerMethod.invoke(inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This getter and the four that follow all return the same tag field, so load, show, click,
     * render and dismiss logs share one tag.
     */
    private String getShowTag() {
        long startTime = System.currentTimeMillis();
        String showTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showTag;
    }

    private String getClickTag() {
        long startTime = System.currentTimeMillis();
        String clickTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickTag;
    }

    private String getRenderTag() {
        long startTime = System.currentTimeMillis();
        String renderTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderTag;
    }

    private String getDismissTag() {
        long startTime = System.currentTimeMillis();
        String dismissTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dismissTag;
    }

    private String getLoadTag() {
        long startTime = System.currentTimeMillis();
        String loadTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTag;
    }

    /**
     * This getter and the three that follow all return the same listener field.
     */
    private AdEventListener getShowCallback() {
        long startTime = System.currentTimeMillis();
        AdEventListener showCallback = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showCallback;
    }

    private AdEventListener getClickCallback() {
        long startTime = System.currentTimeMillis();
        AdEventListener clickCallback = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickCallback;
    }

    private AdEventListener getRenderListener() {
        long startTime = System.currentTimeMillis();
        AdEventListener renderListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderListener;
    }

    private AdEventListener getDismissListener() {
        long startTime = System.currentTimeMillis();
        AdEventListener dismissListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dismissListener;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing if no ad is loaded, after destroy, or when no activity is given, and in
        // that case it reports nothing to the listener.
        if (expressAd != null && activity != null) {
            // 设置Download监听器
            expressAd.setDownloadListener(new AppDownloadTracker());

            // The stored listener is attached again before showing so that show, click and dismiss
            // events are delivered.
            expressAd.setExpressInteractionListener(interactionListener);

            expressAd.showInteractionExpressAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // expressAd is set to null after it is destroyed, so a second destroy call or a later
        // showAd call does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method, notifyNoAd and notifyRenderFailed all call notifyFailure, so the listener
     * cannot tell which of them caused a failure.
     */
    @Override
    public void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();
        notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when the load returns no ads.
     */
    private void notifyNoAd() {
        long startTime = System.currentTimeMillis();
        notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when a loaded ad fails to render.
     */
    private void notifyRenderFailed() {
        long startTime = System.currentTimeMillis();
        notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
