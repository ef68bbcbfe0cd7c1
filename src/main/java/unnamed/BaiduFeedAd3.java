/*
 * Adapts a Baidu express native feed ad to the app's ad loader framework. loadAd requests ads
 * through a BaiduNativeManager, keeps the first ExpressResponse returned, may record its ECPM
 * level, and renders it; showAd later adds the rendered view to the slot's container. Every
 * failure path (no ad, native failure, empty result, render failure) stores a reason through
 * setFailReason and then calls notifyLoadFailed. The anonymous SDK callbacks reach the loader's
 * state through the static accessors at the end of the class, which read logTag, listener or
 * expressResponse. expressResponse is shared by load, show, onLose and createSource, and showAd
 * and onLose check it for null before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends AbstractAdLoader {

    /**
     * A response with this style type is sized by showAd to three quarters of the screen width;
     * every other style type fills the parent's width.
     */
    private static final int FEED_STYLE_TYPE = 41;

    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad stores a response through setExpressResponse; a later successful
     * load replaces it.
     */
    private ExpressResponse expressResponse;

    public BaiduFeedAd3(Context context,
                        AbstractSdkInitializer sdk,
                        PositionConfigBean.PositionConfigItem model,
                        AdEventListener callback,
                        AdSlotState slot,
                        String placementId) {
        super(context, sdk, model, callback, slot, placementId);
        // The manager is bound to the id from getAdId for the life of this loader, so every loadAd
        // call requests the same placement.
        nativeManager = new BaiduNativeManager(context, this.getAdId());
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        // The app sid is read from the global app config and applied on each load, before the
        // request is sent.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int errorCode, String message) {
                // Code and message are joined into one string that serves both as the log text and
                // as the stored fail reason.
                String errorInfo = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorLocal(getNoAdTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                setNoAdError(BaiduFeedAd3.this, errorInfo);
                // Ends the load as failed, the same outcome as onNativeFail, an empty result and a
                // render failure.
                finishNoAd(BaiduFeedAd3.this);
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.logErrorLocal(getNativeFailTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                setNativeFailError(BaiduFeedAd3.this, errorMsg);
                finishLoad(BaiduFeedAd3.this);
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> expressResponses) {
                LogHelper.logInfoLocal(getLoadSuccessTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as a failed load, so the get(0)
                // below only runs on a non-empty list.
                if (expressResponses == null || expressResponses.size() == 0) {
                    setNativeLoadError(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoadFailed(BaiduFeedAd3.this);
                    return;
                }
                // Only the first response is kept; any further responses in the list are dropped.
                setExpressResponse(BaiduFeedAd3.this, expressResponses.get(0));
                // The ECPM level is parsed and passed to setEcpm only when isFinished() returns
                // true; otherwise no ECPM is recorded at this point.
                if (isFinished()) {
                    double feedFloorStatus = parseRate(getExpressResponse(BaiduFeedAd3.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd3.this, feedFloorStatus);
                }
                // The interaction listener is registered before render() is called below, so the
                // render success and failure callbacks reach this loader.
                getExpressResponse(BaiduFeedAd3.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdExposed() {
                        LogHelper.logErrorLocal(getExposureTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForExposeTag(BaiduFeedAd3.this) != null) {
                            getAdCallbackForExpose(BaiduFeedAd3.this).onAdDismissed();
                        }
                        // Guards the bidding-success report so it only runs while a response is
                        // held.
                        if (getExpressResponse(BaiduFeedAd3.this) != null) {
                            LogHelper.logDebug(getRenderTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + BaiduFeedAd3.this.getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getPlacementId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getExpressResponse(BaiduFeedAd3.this).getECPMLevel());
                            // Reports a bidding win to the SDK, using the response's own ECPM
                            // level string as the price.
                            getExpressResponse(BaiduFeedAd3.this).biddingSuccess(getExpressResponse(BaiduFeedAd3.this).getECPMLevel());
                        }

                    }

                    @Override
                    public void onAdUnionClick() {
                        LogHelper.logErrorLocal(getClickTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClick() {
                        LogHelper.logErrorLocal(getNativeErrorTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both accessors return the same listener field, so this null check guards
                        // the object that receives onAdClicked.
                        if (getAdCallbackForClick(BaiduFeedAd3.this

                        ) != null) {
                            getAdCallbackForClickLog(BaiduFeedAd3.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        LogHelper.logErrorLocal(getRenderSuccessTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                                + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        // Both accessors return the same listener field, so this check guards the
                        // listener that is notified.
                        if (getAdCallbackForRender(BaiduFeedAd3.this

                        ) != null) {
                            // The listener hears onAdLoaded only after rendering succeeds, so a
                            // response that never renders is never reported as loaded.
                            getAdCallbackForLoad(BaiduFeedAd3.this).onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int errorCode) {
                        String errorInfo = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        LogHelper.logErrorLocal(getRenderFailTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);

                        setRenderFailError(BaiduFeedAd3.this, errorInfo);
                        // A render failure ends as a failed load even though the network request
                        // itself returned an ad.
                        finishRenderFail(BaiduFeedAd3.this);
                    }

                });
                getExpressResponse(BaiduFeedAd3.this).render();
            }

            @Override
            public void onLpClosed() {
                LogHelper.logInfoLocal(getLpCloseTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.logInfoLocal(getLoadTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.logInfoLocal(getVideoFailTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });

    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void onLose(AdLoader adLoader) {

        // The base class handles the loss first; the SDK is only told about the lost bid if a
        // response was actually received.
        super.onLose(adLoader);
        if (expressResponse != null) {
            String winnerRate = getRateStatus();
            HashMap exParams = collectStats(adLoader);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerRate
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + exParams.toString());
            // biddingFail receives the winner's rate from getRateStatus and the map that
            // collectStats builds from the winning loader.
            expressResponse.biddingFail(winnerRate, exParams);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // A missing or no-longer-available response is reported with code -100 and nothing is
        // added to the container.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        View view = expressResponse.getExpressAdView();
        // The same code -100 is reported when there is no container to hold the view or the SDK
        // returned no view.
        if (slotState.getContainer() == null || view == null) {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ViewGroup.LayoutParams layoutParams;
        if (expressResponse.getStyleType() == FEED_STYLE_TYPE) {
            // Multiplying before dividing keeps integer truncation to one step: a 1080 px wide
            // screen gives 1080 * 3 / 4 = 810 px; the height wraps the content.
            layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The showing activity is bound to the response before the view is attached, so ad
        // interactions start from that activity.
        expressResponse.bindInteractionActivity(activity);
        // The view is appended to whatever the container already holds; nothing is removed here.
        slotState.getContainer().addView(view, layoutParams);
    }

    @Override
    public boolean canShow() {
        // Adds no conditions beyond the base class's check.
        return super.canShow();
    }

    @Override
    public Object createSource() throws Throwable {
        // Reads a field of the response by name through reflection; a null response or a lookup
        // failure propagates to the caller, since the method declares Throwable.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    /**
     * Every tag accessor in this group returns the same logTag, so all callbacks log under one
     * tag.
     */
    public static String getRenderTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    public static String getLpCloseTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    public static String getNoAdTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    public static String getLoadSuccessTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    /**
     * Every callback accessor returns the same listener field; their differing names do not select
     * different listeners.
     */
    public static AdEventListener getAdCallbackForExpose(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.listener;
    }

    public static String getRenderSuccessTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    public static ExpressResponse getExpressResponse(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.expressResponse;
    }

    public static String getClickTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    public static String getLoadTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    /**
     * Stores the response and returns the value just assigned; onNativeLoad ignores the return
     * value.
     */
    public static ExpressResponse setExpressResponse(BaiduFeedAd3 baiduFeedAd3, ExpressResponse response) {
        return baiduFeedAd3.expressResponse = response;
    }

    /**
     * This and finishLoad, finishRenderFail and finishNoAd all call notifyLoadFailed, so every
     * failure path ends the same way.
     */
    public static void finishLoadFailed(BaiduFeedAd3 baiduFeedAd3) {
        baiduFeedAd3.notifyLoadFailed();
    }

    public static AdEventListener getAdCallbackForLoad(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.listener;
    }

    public static AdEventListener getAdCallbackForExposeTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.listener;
    }

    public static AdEventListener getAdCallbackForRender(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.listener;
    }

    /**
     * This and the other set...Error helpers all write through setFailReason, so the last failure
     * recorded is the one kept.
     */
    public static void setNoAdError(BaiduFeedAd3 baiduFeedAd3, String errorInfo) {
        baiduFeedAd3.setFailReason(errorInfo);
    }

    public static void setRenderFailError(BaiduFeedAd3 baiduFeedAd3, String e1) {
        baiduFeedAd3.setFailReason(e1);
    }

    /**
     * The double from parseRate is boxed into a Double to match this parameter.
     */
    public static void reportEcpm(BaiduFeedAd3 baiduFeedAd3, Double d) {
        baiduFeedAd3.setEcpm(d);
    }

    public static String getNativeErrorTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    public static AdEventListener getAdCallbackForClick(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.listener;
    }

    public static void finishLoad(BaiduFeedAd3 baiduFeedAd3) {
        baiduFeedAd3.notifyLoadFailed();
    }

    /**
     * Returns the same id the native manager was created with in the constructor.
     */
    public static String getPlacementId(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.getAdId();
    }

    public static String getVideoFailTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    public static void finishRenderFail(BaiduFeedAd3 baiduFeedAd3) {
        baiduFeedAd3.notifyLoadFailed();
    }

    public static String getExposureTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    public static void setNativeLoadError(BaiduFeedAd3 baiduFeedAd3, String errorMsg) {
        baiduFeedAd3.setFailReason(errorMsg);
    }

    public static AdEventListener getAdCallbackForClickLog(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.listener;
    }

    public static void setNativeFailError(BaiduFeedAd3 baiduFeedAd3, String errorMsg) {
        baiduFeedAd3.setFailReason(errorMsg);
    }

    public static void finishNoAd(BaiduFeedAd3 baiduFeedAd3) {
        baiduFeedAd3.notifyLoadFailed();
    }

    public static String getNativeFailTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

    public static String getRenderFailTag(BaiduFeedAd3 baiduFeedAd3) {
        return baiduFeedAd3.logTag;
    }

}
