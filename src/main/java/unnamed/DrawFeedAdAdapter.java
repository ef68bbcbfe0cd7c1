/*
 * Adapts one draw-feed ad from the TTAdNative SDK to the BaseAdAdapter lifecycle. finishLoad
 * starts an asynchronous load. On success the listener keeps the first ad in drawFeedAd, reports
 * its media extras, wraps it in a CsjNativeAdWrapper stored as nativeAdData and then calls
 * onAdLoaded. An error or empty list runs notifyLoadFailed and records a fail reason. createSource
 * and bindActivity dereference drawFeedAd, so they rely on a prior successful load. The static
 * helpers only read or write adapter fields for the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdAdapter extends BaseAdAdapter {

    /**
     * Holds the first ad of the last successful load. A failed load leaves it as it was, and until
     * any load succeeds it is null.
     */
    public TTDrawFeedAd drawFeedAd;

    /**
     * Passes everything to BaseAdAdapter unchanged; no request is made until finishLoad runs.
     */
    public DrawFeedAdAdapter(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdEventListener listener, AdSlotState adSlotState, String slotId) {

        super(context, initializer, positionConfigItem, listener, adSlotState, slotId);
    }

    /**
     * Keeps the base result when it is already a BannerAdStyle. Otherwise it builds a
     * BannerAdStyle inside the slot state's container, so when slotState or its container is null
     * the base result is returned unchanged.
     */
    @Override
    public NativeAdLayout resolveNativeView(NativeAdLayout adContainerView) {
        
        final long startTime = System.currentTimeMillis();

        NativeAdLayout result = super.resolveNativeView(adContainerView);
        if (!(result instanceof BannerAdStyle)) {
            ViewGroup viewGroup = slotState == null ? null : slotState.getContainer();
            if (viewGroup != null) {
                BannerAdStyle bannerAdStyle = new BannerAdStyle(context, viewGroup);
                // Each style setting is copied only when present: sizes when non-null and the text
                // colour when non-zero. A text colour of exactly 0 is never applied, and the style
                // keeps its own.
                if (slotState.getSizes() != null) {
                    bannerAdStyle.setGradientColors(slotState.getSizes());
                }
                if (slotState.getTextColor() != 0) {
                    bannerAdStyle.setTextColor(slotState.getTextColor());
                }
                result = bannerAdStyle;
            }
        }

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Reaches the media extra by reflection: reads one field of drawFeedAd, then a second field of
     * that value, then invokes a method on the result and casts what it returns to JSONObject. The
     * member names come from StringDecoder. A reflection failure or a non-JSONObject result
     * propagates to the caller, as the throws clause allows.
     */
    @Override
    public Object createSource() throws Throwable {
        
        final long startTime = System.currentTimeMillis();

        JSONObject mediaExtra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd)
                        .field(StringDecoder.decode(new byte[] {}, new byte[] {})).get())
                        .field(StringDecoder.decode(new byte[] {}, new byte[] {})).get())
                .method(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .get();

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return mediaExtra;
    }

    /**
     * The activity is handed to the ad only when non-null, but doShow still runs with the same
     * argument, null included.
     */
    @Override
    public void bindActivity(Activity activity) {

        final long startTime = System.currentTimeMillis();

        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        doShow(activity);

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The SDK ad is destroyed before the base cleanup. drawFeedAd keeps its reference afterwards,
     * so a repeated destroy hands the same ad to the SDK again.
     */
    @Override
    public void destroy() {
        
        final long startTime = System.currentTimeMillis();

        TTNativeAd tTNativeAd = this.drawFeedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns as soon as the request is issued; success or failure is reported only through the
     * listener below.
     */
    @Override
    public void finishLoad() {

        final long startTime = System.currentTimeMillis();

        createTtAdNative()
                .loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
                    @Override
                    public void onError(int code, String message) {

                        long beginTime = System.currentTimeMillis();

                        // Failure marking runs before the reason is set. The stored reason is the
                        // numeric code and the message joined by a StringDecoder string, and the
                        // log line is tagged with the ad id.
                        DrawFeedAdAdapter.clearAdState(DrawFeedAdAdapter.this);
                        reportFailure(DrawFeedAdAdapter.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                        LogHelper.logDebug(getSlotId(DrawFeedAdAdapter.this), StringDecoder.decode(new byte[] {}, new byte[] {}));

                        final long spend = System.currentTimeMillis() - beginTime;
                        if (spend > 1708929330460L) {
                            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {

                        long beginTime = System.currentTimeMillis();

                        // Only the first ad of a non-empty list is kept and any others are
                        // dropped; a null or empty list takes the failure branch below.
                        if (list != null && !list.isEmpty()) {
                            DrawFeedAdAdapter.this.drawFeedAd = list.get(0);
                            // Media extras are reported as soon as the ad arrives, before the
                            // wrapper exists.
                            reportExtras(DrawFeedAdAdapter.this.drawFeedAd.getMediaExtraInfo());
                            DrawFeedAdAdapter.this.drawFeedAd.setCanInterruptVideoPlay(true);
                            // The wrapper is stored as nativeAdData before onAdLoaded fires, so a
                            // listener reacting to the load already finds it set. It receives the
                            // listener as read at this moment.
                            DrawFeedAdAdapter.setAdMediator(DrawFeedAdAdapter.this,
                                    new CsjNativeAdWrapper(
                                            DrawFeedAdAdapter.this.drawFeedAd,
                                            DrawFeedAdAdapter.getListenerForLoad(DrawFeedAdAdapter.this),
                                            DrawFeedAdAdapter.this));

                            // Both reads return the same listener field; the null check keeps a
                            // load without a listener from throwing.
                            if (DrawFeedAdAdapter.getListener(DrawFeedAdAdapter.this) != null) {
                                DrawFeedAdAdapter.requireListener(DrawFeedAdAdapter.this).onAdLoaded();
                            }

                            final long spend = System.currentTimeMillis() - beginTime;
                            if (spend > 1708929330460L) {
                                System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        } else {
                            // An empty result is treated like an SDK error: notifyLoadFailed runs
                            // first, then a fixed fail reason is set, but nothing is logged here.
                            releaseAdResources(DrawFeedAdAdapter.this);
                            reportLoadFailure(DrawFeedAdAdapter.this,
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));

                            final long spend = System.currentTimeMillis() - beginTime;
                            if (spend > 1708929330460L) {
                                System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    }
                });

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Each call builds a new ad slot and asks the SDK manager for a bidding token for it, with
     * false and 9 passed through unchanged. The token goes back to the caller as-is.
     */
    @Override
    public String getBidPayload() {
        
        final long startTime = System.currentTimeMillis();

        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return biddingToken;
    }

    /**
     * Returns the listener field with no null check. requireListener and getListenerForLoad read
     * the same field, so all three always agree.
     */
    public static AdEventListener getListener(DrawFeedAdAdapter adapter) {

        final long startTime = System.currentTimeMillis();

        AdEventListener invoke = adapter.listener;

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return invoke;
    }

    /**
     * Returns getAdId, which onError uses as the log tag.
     */
    public static String getSlotId(DrawFeedAdAdapter adapter) {
        
        final long startTime = System.currentTimeMillis();

        String invoke = adapter.getAdId();

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return invoke;
    }

    /**
     * Stores the message through setFailReason, exactly as reportLoadFailure does. onError uses
     * this one and the empty-list branch uses the other.
     */
    public static void reportFailure(DrawFeedAdAdapter adapter, String errorMsg) {
        
        final long startTime = System.currentTimeMillis();

        adapter.setFailReason(errorMsg);

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Assigns nativeAdData and hands back the same mediator; finishLoad ignores the return value.
     */
    public static AdBaseController setAdMediator(DrawFeedAdAdapter adapter, AdBaseController mediator) {
        
        final long startTime = System.currentTimeMillis();

        adapter.nativeAdData = mediator;

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return mediator;
    }

    /**
     * Only calls notifyLoadFailed, the same single step as clearAdState; the empty-list branch
     * uses this one.
     */
    public static void releaseAdResources(DrawFeedAdAdapter adapter) {
        
        final long startTime = System.currentTimeMillis();

        adapter.notifyLoadFailed();

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void reportLoadFailure(DrawFeedAdAdapter adapter, String errorMessage) {
        
        final long startTime = System.currentTimeMillis();

        adapter.setFailReason(errorMessage);

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdEventListener requireListener(DrawFeedAdAdapter adapter) {
        
        final long startTime = System.currentTimeMillis();

        AdEventListener invoke = adapter.listener;

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return invoke;
    }

    public static AdEventListener getListenerForLoad(DrawFeedAdAdapter adapter) {
        
        final long startTime = System.currentTimeMillis();

        AdEventListener invoke = adapter.listener;

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return invoke;
    }

    public static void clearAdState(DrawFeedAdAdapter adapter) {
        
        final long startTime = System.currentTimeMillis();

        adapter.notifyLoadFailed();

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330436L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
