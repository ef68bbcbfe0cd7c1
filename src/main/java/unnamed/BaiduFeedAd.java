/*
 * Loads one Baidu native feed ad sized to the screen width at 16:9, keeps the first response and
 * wraps it in a BaiduNativeAd that showAd later displays. Load results arrive through the
 * FeedAdListener callbacks, which record a fail reason and call notifyLoadFailed, or store the
 * response and call listener.onAdLoaded. The stored nativeResponse is shared by loading, bidding
 * and showing: onLose reports a lost bid for it, and dismissing a shown ad reports a won bid with
 * its own ECPM level. Each method times itself and prints only when the elapsed time passes a
 * fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends AbstractAdLoader {

    /**
     * Null until onNativeLoad stores the first element of a non-empty list, so onLose and the
     * dismiss callback check it before reporting bidding results.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once per loader from the constructor's context and getAdId(), so every loadAd call
     * reuses the same manager.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, AbstractSdkInitializer sdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, AdSlotState slot, String sceneCode) {
        super(context, sdkInitializer, positionConfigItem, listener, slot, sceneCode);
        this.nativeManager = new BaiduNativeManager(context, getAdId(), true);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // 16:9 aspect ratio
        int screenHeight = (int) (screenWidth / 1.7777778f);
        // The inherited parameter builder gets the computed size before build(), so the request
        // asks for creatives matching the screen width.
        RequestParameters requestParameters = buildRequestParameters().setWidth(screenWidth).setHeight(screenHeight).build();
        // The app sid is read from the app config and set on every load, before loadFeedAd uses
        // the manager.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());

        BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long start = System.currentTimeMillis();
                // The error code is put before the decoded separator and the SDK message, so the
                // stored fail reason carries both.
                message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                LogHelper.logErrorLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The reason is stored before notifyLoadFailed so it is already set when the
                // failure is reported.
                setFailReason(message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, and the early return leaves
                // nativeResponse and nativeAdData as they were.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708929331188L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first response is used; any further entries in the list are ignored.
                nativeResponse = nativeResponseList.get(0);
                // The ECPM is parsed from the response's level string and stored only when
                // isFinished() is true at load time.
                if (isFinished()) {
                    double rate = parseRate(nativeResponse.getECPMLevel());
                    setEcpm(rate);
                }
                // The inherited nativeAdData now wraps this response with the current listener,
                // which showAd later configures and displays.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, listener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long start = System.currentTimeMillis();
                message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                LogHelper.logErrorLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setFailReason(message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929331188L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The outcome is delivered later through the listener built above, so this method itself
        // returns no result.
        nativeManager.loadFeedAd(requestParameters, feedAdListener);
        long elapsed = System.currentTimeMillis() - start;
        // The timing print runs only when the elapsed time exceeds this constant, as in every
        // method here.
        if (elapsed > 1708929331196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLose(AdLoader win) {
        long start = System.currentTimeMillis();
        // The base class handles the loss first; the SDK is told only when an ad was actually
        // loaded.
        super.onLose(win);
        if (nativeResponse != null) {
            String rateStatus = getRateStatus();
            HashMap stats = collectStats(win);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rateStatus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());
            // The rate status and the stats collected about the winning loader go to the SDK as
            // the bidding-failure report.
            nativeResponse.biddingFail(rateStatus, stats);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // This loader always reports itself as a feed source.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // A missing slot state or container is handled like a failed load, and the method returns
        // without calling doShow.
        if (slotState == null || slotState.getContainer() == null) {
            LogHelper.logErrorLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyLoadFailed();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929331196L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (nativeAdData != null) {
            // Only a BaiduNativeAd gets the showing activity as its context, replacing the
            // loader's context used when it was built.
            if (nativeAdData instanceof BaiduNativeAd) {
                BaiduNativeAd baiduNativeAd = ((BaiduNativeAd) nativeAdData);
                baiduNativeAd.setContext(activity);
            }
            // The callback forwards events to the listener through CompositeAdListener2, with null
            // as the second argument, and adds bidding handling on dismiss.
            nativeAdData.setCallback(new CompositeAdListener2(listener, null) {
                @Override
                public void onAdDismissed() {
                    long start = System.currentTimeMillis();
                    // The forwarded dismiss runs first, then a finished bid with a loaded response
                    // reports success using the response's own ECPM level.
                    super.onAdDismissed();
                    if (isFinished()) {
                        if (nativeResponse != null) {
                            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708929331193L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // doShow runs whenever the container check passed, even when no nativeAdData was loaded
        // and no callback was set.
        doShow(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        // Validity comes entirely from the base class; this override only adds timing.
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so this loader always takes part in bidding; onLose and the dismiss
        // callback send the resulting outcome to the SDK.
        return true;
    }

    @Override
    public Object createSource() throws Throwable {
        long start = System.currentTimeMillis();
        // reads the SDK's internal ad object from the native response
        Object source = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331196L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
}
