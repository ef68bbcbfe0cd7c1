/*
 * Loads one full-screen video ad through the ad SDK and shows it in portrait, passing SDK
 * callbacks on to the AdEventListener inherited from KsBidAd. finishLoad hands requestKsAd to
 * runWhenSdkReady instead of calling it directly. A successful load stores the first ad of the
 * returned list in fullScreenAd, which both showAd and createSource read, so they depend on a load
 * having succeeded first. Load failures record a reason and call notifyLoadFailed rather than
 * calling the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenAdWrapper extends KsBidAd {

    /**
     * Holds the first ad from the latest successful load and stays null until then, which makes
     * showAd return early.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    public KsFullScreenAdWrapper(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener listener, AdSlotState slotState, String sceneTag) {
        super(context, initializer, positionConfig, listener, slotState, sceneTag);
    }


    @Override
    public boolean isSupported() {
        // Reports this format as supported with no SDK or device check.
        return true;
    }

    @Override
    public Object createSource() throws Throwable {
        // The SDK does not expose the ad info, so it is read from a private field
        Field adInfoField = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lifts the private access check so the get call below can read the field.
        adInfoField.setAccessible(true);
        AdInfo info = (AdInfo) adInfoField.get(fullScreenAd);
        return info;
    }

    @Override
    public void finishLoad() {
        // The request runs whenever runWhenSdkReady invokes it, not necessarily during this call.
        runWhenSdkReady(this::requestKsAd);
    }

    @Override
    public void showAd(Activity activity) {
        if (fullScreenAd == null) {
            return;
        }
        // No ad is shown when the SDK says the ad is no longer enabled or when there is no
        // activity to host it, and no listener callback fires in either case.
        if (!fullScreenAd.isAdEnable() || activity == null) {
            return;
        }

        // Turning landscape off forces portrait playback.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();

        // A new interaction listener is set on every show, replacing any earlier one, and it is
        // set before showFullScreenVideoAd so playback callbacks reach it.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdRequested();
                    // 回调接口 - 广告关闭
                    listener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdStarted();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Playback errors are only logged with code and extra, and the listener is not
                // told.
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            }

            @Override
            public void onVideoPlayStart() {
                LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        });
        fullScreenAd.showFullScreenVideoAd(activity, playConfig);
    }

    @Override
    public boolean canShow() {
        // Always true, so only showAd's own null and enabled checks guard display.
        return true;
    }

    private void requestKsAd() {
        // The callbacks below can run after this method has returned.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogHelper.logErrorLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                // 错误码
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                // 错误信息
                                msg);
                // Joins code and message into one reason string before notifyLoadFailed reports
                // it.
                setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyLoadFailed();
                // 报告广告加载结果
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                LogHelper.logErrorLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is used, so a null list, an empty list or a null first
                // entry is a failure. For example, [null, ad] is rejected.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    // 获取广告数据
                    fullScreenAd = adList.get(0);
                    // applyExtras gets the ad's media extra info before onAdLoaded fires.
                    applyExtras(fullScreenAd.getMediaExtraInfo());

                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    // Same failure path as onError, but with a fixed reason and no error code.
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    // 报告广告加载结果
                }
            }
        });
    }
}
