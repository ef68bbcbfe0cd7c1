/*
 * Requests one feed ad through the Baidu native SDK, keeps the first response it returns, and
 * wraps that response in a displayable ad object for the inherited show flow. The constructor
 * builds the SDK manager. loadAd sets the app sid and starts an asynchronous request. The
 * anonymous FeedAdListener then records a price, stores the wrapped ad and notifies the listener,
 * or records a failure reason and reports the failed load. Bidding results go back to the SDK in
 * two places: a loss is reported from onLose, and a win is reported when a shown ad is dismissed.
 * The static helpers give the anonymous listener classes access to inherited fields such as
 * logTag, listener, context, nativeAdData and nativeResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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
 * Feed ad loader backed by Baidu's native ad SDK.
 */
public class BaiduFeedAdLoader3 extends AbstractAdLoader
{
    /**
     * Built once in the constructor for this loader's position id and reused by every loadAd call
     * on this instance.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * Holds the first response from the most recent non-empty load. It stays null until then, and
     * onLose, the dismiss callback in showAd and createSource all read it, so each of them depends
     * on a load having succeeded first.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader3(Context paramContext, AbstractSdkInitializer paramAdConfig, PositionConfigBean.PositionConfigItem paramPositionConfigItem, AdEventListener paramAdListener2, AdSlotState paramAdCallback, String paramString)
    {
        // positionId is an inherited field, so the SDK manager on the next line is created only
        // after the superclass constructor has run.
        super(paramContext, paramAdConfig, paramPositionConfigItem, paramAdListener2, paramAdCallback, paramString);
        this.baiduNativeManager = new BaiduNativeManager(paramContext, this.positionId);
    }

    @Override
    public void loadAd()
    {
        // Start time for the elapsed-time check at the end of the method; the elapsed milliseconds
        // are printed only when they exceed the fixed constant.
        long l = System.currentTimeMillis();
        // buildRequestParameters is inherited; the builder it returns is finished here and used
        // for this request only.
        RequestParameters localRequestParameters = buildRequestParameters().build();
        // The app sid is read from the global AppBootstrap config on every load, so a changed
        // config applies from the next request on.
        this.baiduNativeManager.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        // loadFeedAd does not deliver a result itself; the outcome arrives later through exactly
        // one of the failure or load callbacks below, which reach loader state only through the
        // static helpers.
        this.baiduNativeManager.loadFeedAd(localRequestParameters, new BaiduNativeManager.FeedAdListener()
        {
            @Override
            public void onLpClosed()
            {
                // A closed landing page is only logged; no loader state changes.
                long l = System.currentTimeMillis();
                LogHelper.logInfoLocal(BaiduFeedAdLoader3.getLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708929331187L)
                {
                    String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(str);
                }
            }

            @Override
            public void onNativeFail(int paramAnonymousInt, String paramAnonymousString)
            {
                // The failure text is the numeric code, a decoded separator and the SDK message
                // joined into one string, stored as the fail reason before notifyLoadFailed runs.
                long l = System.currentTimeMillis();
                String str = paramAnonymousInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramAnonymousString;
                LogHelper.logErrorLocal(BaiduFeedAdLoader3.getFailLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                BaiduFeedAdLoader3.reportNativeFail(BaiduFeedAdLoader3.this, str);
                BaiduFeedAdLoader3.finishNoAd(BaiduFeedAdLoader3.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708929331187L)
                {
                    String str2 = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(str2);
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> paramAnonymousList)
            {
                long l = System.currentTimeMillis();
                // Logged before the list is checked, so it also appears for an empty result.
                LogHelper.logInfoLocal(BaiduFeedAdLoader3.getLoadLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list skips to the failure path after this block. Only index 0 is
                // kept: with three responses, the second and third are dropped.
                if ((paramAnonymousList != null) && (paramAnonymousList.size() != 0))
                {
                    // The response is stored first because every later step in this callback reads
                    // it back through getNativeResponse.
                    BaiduFeedAdLoader3.setNativeResponse(BaiduFeedAdLoader3.this, paramAnonymousList.get(0));
                    // A price is recorded only when isFinished() returns true; otherwise no ECPM
                    // is set for this load.
                    if (BaiduFeedAdLoader3.this.isFinished())
                    {
                        // getECPMLevel gives a string, parseRate turns it into a double, and the
                        // value is boxed to Double for reportEcpm.
                        double d = BaiduFeedAdLoader3.this.parseRate(BaiduFeedAdLoader3.getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                        BaiduFeedAdLoader3.reportEcpm(BaiduFeedAdLoader3.this, d);
                    }
                    // style type 37 is wrapped as a native ad and its video material is preloaded
                    if (BaiduFeedAdLoader3.getNativeResponse(BaiduFeedAdLoader3.this).getStyleType() == 37)
                    {
                        // Style 37 gets its own log line before being wrapped.
                        LogHelper.logInfoLocal(BaiduFeedAdLoader3.getStyleLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // BaiduNativeAd receives the loader's context and listener. The call that
                        // follows casts the response to XAdNativeResponse to preload the video, so
                        // this branch assumes the SDK returned that class.
                        BaiduFeedAdLoader3.setLoadedAd(BaiduFeedAdLoader3.this, new BaiduNativeAd(BaiduFeedAdLoader3.getContext(BaiduFeedAdLoader3.this), BaiduFeedAdLoader3.getNativeResponse(BaiduFeedAdLoader3.this), BaiduFeedAdLoader3.getCallback(BaiduFeedAdLoader3.this)));
                        ((XAdNativeResponse)BaiduFeedAdLoader3.getNativeResponse(BaiduFeedAdLoader3.this)).preloadVideoMaterial();
                    }else
                    {
                        // Any style other than 37 takes this branch, and its video is not
                        // preloaded.
                        LogHelper.logInfoLocal(BaiduFeedAdLoader3.getTemplateLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // BaiduNativeAd2 is stored in the same nativeAdData field as the style 37
                        // branch, so showAd treats both alike except for the setContext step.
                        BaiduFeedAdLoader3.setLoadedAdFromTemplate( BaiduFeedAdLoader3.this, new BaiduNativeAd2(context, BaiduFeedAdLoader3.getNativeResponse(BaiduFeedAdLoader3.this), BaiduFeedAdLoader3.getCallbackForAd(BaiduFeedAdLoader3.this)));
                    }
                    // The wrapped ad is stored even without a listener; onAdLoaded fires only when
                    // the listener field is non-null. getCallbackOrNull and getCallbackNotify read
                    // that same field.
                    if (BaiduFeedAdLoader3.getCallbackOrNull(BaiduFeedAdLoader3.this) != null)
                    {
                        AdEventListener localAdListener = BaiduFeedAdLoader3.getCallbackNotify(BaiduFeedAdLoader3.this);
                        localAdListener.onAdLoaded();
                    }
                    // Measures only the synchronous work of this callback.
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1708929331187L)
                    {
                        String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(str);
                    }
                    // Returning here keeps a successful load from also running the empty-list
                    // failure steps below.
                    return;
                }
                // The empty-list reason is recorded before finishLoad reports the failed load,
                // matching the order used in the other failure callbacks.
                BaiduFeedAdLoader3.reportFailure(BaiduFeedAdLoader3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduFeedAdLoader3.finishLoad(BaiduFeedAdLoader3.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708929331187L)
                {
                    String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(str);
                }
            }

            @Override
            public void onNoAd(int paramAnonymousInt, String paramAnonymousString)
            {
                long l = System.currentTimeMillis();
                // Built the same way as in onNativeFail: code, separator, then message.
                String str = paramAnonymousInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramAnonymousString;
                LogHelper.logErrorLocal(BaiduFeedAdLoader3.getNoAdLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Stores the reason, then the next line reports the failed load; this keeps the
                // same order as onNativeFail.
                BaiduFeedAdLoader3.reportNoAd(BaiduFeedAdLoader3.this, str);
                BaiduFeedAdLoader3.finishNoAdLoad(BaiduFeedAdLoader3.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708929331187L)
                {
                    String str2 = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(str2);
                }
            }

            @Override
            public void onVideoDownloadFailed()
            {
                long l = System.currentTimeMillis();
                // A failed video download is only logged; the stored ad stays in place and no
                // failure is reported.
                LogHelper.logInfoLocal(BaiduFeedAdLoader3.getVideoFailLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708929331187L)
                {
                    String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(str);
                }
            }

            @Override
            public void onVideoDownloadSuccess()
            {
                long l = System.currentTimeMillis();
                // A finished download is only logged; no listener is notified here.
                LogHelper.logInfoLocal(BaiduFeedAdLoader3.getVideoLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708929331187L)
                {
                    String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(str);
                }
            }
        });
        // This timing covers only dispatching the request, not the wait for the SDK response.
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
    }

    @Override
    public void onLose(AdLoader paramAdLoader)
    {
        long l = System.currentTimeMillis();
        // Superclass handling of the loss runs before anything is reported to the SDK.
        super.onLose(paramAdLoader);
        // Without a stored response there is nothing to report back, so only the superclass
        // handling takes place.
        if (this.nativeResponse != null)
        {
            // The same rate status string is written into the log line and passed to biddingFail.
            String str1 = getRateStatus();
            HashMap localHashMap = collectStats(paramAdLoader);
            String str2 = this.logTag;
            // The log text joins decoded labels with the SDK name, position id, rate status and,
            // on the next line, the stats map's toString.
            StringBuilder localStringBuilder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getConfig().getSdkName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str1).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String str3 = localStringBuilder.append(localHashMap.toString()).toString();
            LogHelper.logDebug(str2, str3);
            // Reports the loss to the SDK, passing the rate status string and the map returned by
            // collectStats.
            this.nativeResponse.biddingFail(str1, localHashMap);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str4 = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str4);
        }
    }

    /**
     * Returns the inherited logTag. getVideoLogTag, getLoadLogTag, getTemplateLogTag,
     * getVideoFailLogTag, getNoAdLogTag, getStyleLogTag, getFailLogTag and getBidLogTag all return
     * this same field.
     */
    public static String getLogTag(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    /**
     * Returns the inherited listener field. getCallbackForAd, getCallbackNotify and
     * getCallbackOrNull read the same field and can return null just as this one can.
     */
    public static AdEventListener getCallback(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        AdEventListener  tmpS = loader.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static String getVideoLogTag(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    /**
     * Returns the inherited context, which is the Context given at construction; a BaiduNativeAd
     * receives this value until showAd calls setContext with an Activity.
     */
    public static Context getContext(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        Context tmpS = loader.context;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static AdEventListener getCallbackForAd(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        AdEventListener  tmpS = loader.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    /**
     * Writes nativeAdData and returns the same object. setLoadedAdFromTemplate does exactly the
     * same, so whichever runs last decides what showAd displays.
     */
    public static AdBaseController setLoadedAd(BaiduFeedAdLoader3 loader, AdBaseController tmpS) {
        long l = System.currentTimeMillis();
        loader.nativeAdData = tmpS;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    /**
     * finishLoad, finishNoAd and finishNoAdLoad are identical; each only calls the inherited
     * notifyLoadFailed.
     */
    public static void finishLoad(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
    }

    /**
     * Returns null until a load has delivered a non-empty list.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        NativeResponse tmpS = loader.nativeResponse;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    /**
     * reportFailure, reportNoAd and reportNativeFail all call setFailReason, so a later failure
     * overwrites an earlier reason.
     */
    public static void reportFailure(BaiduFeedAdLoader3 loader, String tmpS) {
        long l = System.currentTimeMillis();
        loader.setFailReason(tmpS);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
    }

    public static String getLoadLogTag(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static void finishNoAd(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
    }

    public static void reportNoAd(BaiduFeedAdLoader3 loader, String tmpS) {
        long l = System.currentTimeMillis();
        loader.setFailReason(tmpS);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
    }

    public static void reportNativeFail(BaiduFeedAdLoader3 loader, String tmpS) {
        long l = System.currentTimeMillis();
        loader.setFailReason(tmpS);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
    }

    public static String getTemplateLogTag(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static AdEventListener getCallbackNotify(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        AdEventListener  tmpS = loader.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static String getVideoFailLogTag(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static AdEventListener getCallbackOrNull(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        AdEventListener  tmpS = loader.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static String getNoAdLogTag(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static void finishNoAdLoad(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
    }

    /**
     * Replaces any earlier response, so a second successful load drops the first one, and onLose
     * and the dismiss callback then report on the newer one.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader3 loader, NativeResponse tmpS) {
        long l = System.currentTimeMillis();
        loader.nativeResponse = tmpS;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    /**
     * Takes a boxed Double; the primitive from parseRate is autoboxed when onNativeLoad calls
     * this.
     */
    public static void reportEcpm(BaiduFeedAdLoader3 loader, Double tmpS) {
        long l = System.currentTimeMillis();
        loader.setEcpm(tmpS);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
    }

    public static String getStyleLogTag(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static AdBaseController setLoadedAdFromTemplate(BaiduFeedAdLoader3 loader, AdBaseController tmpS) {
        long l = System.currentTimeMillis();
        loader.nativeAdData = tmpS;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static String getFailLogTag(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    /**
     * Used by the dismiss callback in showAd to add the position id to the win log line.
     */
    public static String getPositionId(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }

    public static String getBidLogTag(BaiduFeedAdLoader3 loader) {
        long l = System.currentTimeMillis();
        String tmpS = loader.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return tmpS;
    }


    @Override
    public AdSourceType getAdSourceType()
    {

        long l = System.currentTimeMillis();
        // Always reports FEED, whatever style type the loaded response had.
        AdSourceType localAdSourceType = AdSourceType.FEED;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return localAdSourceType;
    }

    @Override
    public void showAd(Activity paramActivity)
    {
        long l = System.currentTimeMillis();
        // With no stored ad, the callback wiring is skipped, but the loader is still marked
        // consumed and doShow still runs.
        if (this.nativeAdData != null)
        {
            // Only BaiduNativeAd is switched to the showing Activity; a BaiduNativeAd2 keeps the
            // Context it was built with.
            if ((this.nativeAdData instanceof BaiduNativeAd))
            {
                BaiduNativeAd localBaiduNativeAd = (BaiduNativeAd)this.nativeAdData;
                localBaiduNativeAd.setContext(paramActivity);
            }
            // The ad's callback becomes a CompositeAdListener2 around this loader's listener, so
            // dismissal can also report a win to the SDK.
            this.nativeAdData.setCallback(new CompositeAdListener2(this.listener, null){
                @Override
                public void onAdDismissed()
                {
                    long l = System.currentTimeMillis();
                    // The wrapped listener handles the dismissal first; the win is reported after
                    // it.
                    super.onAdDismissed();
                    // A win is reported only when isFinished() returns true and a response is
                    // stored, which matches the condition under which onNativeLoad recorded an
                    // ECPM.
                    if ((BaiduFeedAdLoader3.this.isFinished()) && (BaiduFeedAdLoader3.getNativeResponse(BaiduFeedAdLoader3.this) != null))
                    {
                        String str1 = BaiduFeedAdLoader3.getBidLogTag(BaiduFeedAdLoader3.this);
                        StringBuilder localStringBuilder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(BaiduFeedAdLoader3.this.getConfig().getSdkName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String str2 = BaiduFeedAdLoader3.getPositionId(BaiduFeedAdLoader3.this);
                        StringBuilder localStringBuilder2 = localStringBuilder.append(str2).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The ECPM level is read from the response at dismiss time, not from the
                        // parsed value stored earlier.
                        String str3 = BaiduFeedAdLoader3.getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel();
                        String str4 = localStringBuilder2.append(str3).toString();
                        LogHelper.logDebug(str1, str4);
                        // biddingSuccess receives the response's own ECPM level string.
                        BaiduFeedAdLoader3.getNativeResponse(BaiduFeedAdLoader3.this).biddingSuccess(BaiduFeedAdLoader3.getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1708929331197L)
                    {
                        String str5 = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(str5);
                    }
                }
            });
        }
        // The loader is marked consumed before doShow runs, whether or not an ad was stored.
        consumed = true;
        doShow(paramActivity);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
    }

    @Override
    public boolean canShow()
    {
        long l = System.currentTimeMillis();
        // Adds no condition of its own and returns the inherited result unchanged.
        boolean bool = super.canShow();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L)
        {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return bool;
    }

    @Override
    public Object createSource()
            throws Throwable
    {
        long l = System.currentTimeMillis();
        // Reads a field of the stored SDK response by reflection, using the name that
        // StringDecoder returns, and returns that field's value. Any failure in this lookup
        // propagates to the caller through the throws clause.
        Object localObject1 = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331194L) {
            String str = l2 + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(str);
        }
        return localObject1;
    }
}
