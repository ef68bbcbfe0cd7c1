/*
 * Adapts a Baidu ExpressInterstitialAd to the shared AbstractAdLoader contract, so the ad can be
 * loaded, priced, shown and told it lost a bid. loadAd creates the SDK object, attaches an
 * anonymous listener and starts the request. The SDK's callbacks then pass through the static
 * helpers at the bottom, back into this instance's listener, error reporting and eCPM. showAd,
 * onLose and createSource all act on the interstitialAd field that loadAd sets, so loadAd must run
 * before them. createSource reads the SDK object by reflection rather than through its API.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAd extends AbstractAdLoader {
     /**
      * Null until the first loadAd call and replaced by each later one, so the other methods
      * always act on the most recent load.
      */
     private ExpressInterstitialAd interstitialAd;

     public BaiduInterstitialAd(Context context, AbstractSdkInitializer sdkInitializer, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, AdSlotState adSlotState, String adPositionId) {
          super(context, sdkInitializer, configItem, listener, adSlotState, adPositionId);
     }

     @Override
     public void loadAd() {
          // The listener below reads the ad back through this field by way of getInterstitialAd,
          // not through a reference of its own.
          interstitialAd = new ExpressInterstitialAd(context, getAdId());
          // The app SID comes from the global app config and is set on the ad before the request
          // starts.
          String appSid = AppBootstrap.getAppConfig().getBaiduAppSid();
          interstitialAd.setAppSid(appSid);
          interstitialAd.setLoadListener(new ExpressInterstitialListener() {
               @Override
               public void onNoAd(int code, String errMsg) {
                    LogHelper.logInfoLocal(getNoAdTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportFailure(BaiduInterstitialAd.this, code, errMsg);
                    retryAfterNoAd(BaiduInterstitialAd.this);
               }

               @Override
               public void onAdFailed(final int errorCode, final String errMsg) {
                    LogHelper.logInfoLocal(getFailTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyFailed(BaiduInterstitialAd.this, errorCode, errMsg);
                    retryLoad(BaiduInterstitialAd.this);
               }

               @Override
               @Deprecated
               public void onVideoDownloadSuccess() {
                    if (isFinished()) {
                         double rate = parseRate(getInterstitialAd(BaiduInterstitialAd.this).getECPMLevel());
                         reportPrice(BaiduInterstitialAd.this, rate);
                    }
                    // The null check and the call both read the same listener field, through two
                    // differently named helpers.
                    if (getSuccessListener(BaiduInterstitialAd.this) != null) {
                         LogHelper.logInfoLocal(getSuccessTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                         getLoadListener(BaiduInterstitialAd.this).onAdLoaded();
                    }
               }

               @Override
               @Deprecated
               public void onVideoDownloadFailed() {
                    LogHelper.logInfoLocal(getVideoFailTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               @Override
               public void onAdCacheSuccess() {
                    LogHelper.logInfoLocal(getCacheSuccessTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               @Override
               public void onAdCacheFailed() {
                    LogHelper.logInfoLocal(getCacheFailTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               @Override
               public void onADExposed() {
                    LogHelper.logInfoLocal(getExposeTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getExposeListener(BaiduInterstitialAd.this) != null) {
                         AdEventListener listener = getExposeCallback(BaiduInterstitialAd.this);
                         listener.onAdDismissed();
                    }
               }

               @Override
               public void onAdClose() {
                    LogHelper.logInfoLocal(getCloseTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getCloseListener(BaiduInterstitialAd.this) != null) {
                         AdEventListener listener = getCloseCallback(BaiduInterstitialAd.this);
                         listener.onAdClosed();
                    }
               }

               @Override
               public void onADLoaded() {
                    LogHelper.logInfoLocal(getLoadedTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               @Override
               public void onADExposureFailed() {
                    BaiduInterstitialAd.this.reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               @Override
               public void onAdClick() {
                    LogHelper.logInfoLocal(getSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getClickCallback(BaiduInterstitialAd.this) != null) {
                         AdEventListener listener = getClickListener(BaiduInterstitialAd.this);
                         listener.onAdClicked();
                    }
               }

               @Override
               public void onLpClosed() {
                    LogHelper.logInfoLocal(getLandingPageTag(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
          });
          // The parameter builder comes from the base class. The built parameters are attached
          // before load() so that the request is sent with them.
          RequestParameters requestParameters = buildRequestParameters()
                  .build();
          interstitialAd.setRequestParameters(requestParameters);
          interstitialAd.load();
     }

     @Override
     public void onLose(AdLoader winLoader) {
          super.onLose(winLoader);
          if (interstitialAd != null) {
               String bidSuccessLevel = getRateStatus();
               HashMap extra = collectStats(winLoader);
               LogHelper.logDebug(getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidSuccessLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
               interstitialAd.biddingFail(bidSuccessLevel, extra);
          }
     }

     @Override
     public AdSourceType getAdSourceType() {
          // Marks this loader's ads as the interaction source type.
          return AdSourceType.INTERACTION;
     }

     @Override
     public void showAd(Activity activity) {
          if (interstitialAd != null && interstitialAd.isReady()) {
               interstitialAd.show(activity);
          } else {
               reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }

     @Override
     public boolean isReady() {
          // Defers wholly to the base class. The SDK's own isReady is consulted only in showAd.
          return super.isReady();
     }

     @Override
     public Object createSource() throws Throwable {
          // Reads a field of the SDK ad object, then a field of that value, by reflection
          Object o = ReflectUtils.reflect(interstitialAd);
          Object fieldValue = ((ReflectUtils) o).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
          Object source = ReflectUtils.reflect(fieldValue)
                  .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .get();
          return source;
     }

     /**
      * The static helpers from here down let the anonymous listener reach this instance. Each one
      * either forwards a single call, or returns the listener field or getAdId().
      */
     public static void notifyFailed(BaiduInterstitialAd baiduInterstitialAd, int errorCode, String errMsg) {
          baiduInterstitialAd.reportError(errorCode, errMsg);
     }

     public static String getExposeTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static String getNoAdTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static AdEventListener getClickCallback(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.listener;
     }

     public static String getLoadedTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static AdEventListener getExposeListener(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.listener;
     }

     public static AdEventListener getCloseCallback(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.listener;
     }

     /**
      * Has the same body as retryLoad. Both only call notifyLoadFailed, whether the SDK reported a
      * no-fill or a failure.
      */
     public static void retryAfterNoAd(BaiduInterstitialAd baiduInterstitialAd) {
          baiduInterstitialAd.notifyLoadFailed();
     }

     public static void reportFailure(BaiduInterstitialAd baiduInterstitialAd, int code, String errMsg) {
          baiduInterstitialAd.reportError(code, errMsg);
     }

     public static void retryLoad(BaiduInterstitialAd baiduInterstitialAd) {
          baiduInterstitialAd.notifyLoadFailed();
     }

     public static String getVideoFailTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static String getCacheSuccessTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static AdEventListener getCloseListener(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.listener;
     }

     public static String getCloseTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static AdEventListener getLoadListener(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.listener;
     }

     public static String getSuccessTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static AdEventListener getSuccessListener(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.listener;
     }

     public static ExpressInterstitialAd getInterstitialAd(BaiduInterstitialAd baiduInterstitialAd) {
          // Gives the listener the current ad object, whose ECPM level is read once the video has
          // downloaded.
          return baiduInterstitialAd.interstitialAd;
     }

     public static String getCacheFailTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static AdEventListener getExposeCallback(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.listener;
     }

     public static String getFailTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static AdEventListener getClickListener(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.listener;
     }

     public static void reportPrice(BaiduInterstitialAd baiduInterstitialAd, Double rate) {
          // The double from parseRate arrives here boxed as a Double and is stored as this
          // loader's eCPM.
          baiduInterstitialAd.setEcpm(rate);
     }

     public static String getLandingPageTag(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }

     public static String getSlotId(BaiduInterstitialAd baiduInterstitialAd) {
          return baiduInterstitialAd.getAdId();
     }
}
