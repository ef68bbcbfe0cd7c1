/*
 * Loads and shows a Kuaishou splash-screen ad for one ad slot, on top of the KsBidAd base class.
 * finishLoad defers loadSplashAd until the SDK is ready. The load callback then either records a
 * failure through the base class, or stores the returned ad in splashAd, applies its media extras
 * and tells the shared listener. showAd later adds the ad's view to the slot's container and
 * forwards click, end and skip events to that same listener. createSource reads the first AdInfo
 * out of the loaded ad by reflection, so both it and showAd need a successful load to have set
 * splashAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手开屏广告适配器。
 */

public class KsSplashAdapter extends KsBidAd {
    /**
     * Passes every argument unchanged to the KsBidAd constructor; this class keeps no extra
     * construction state.
     */
    public KsSplashAdapter(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem configItem, AdEventListener adEventListener, AdSlotState slotState, String key) {
        super(context, initializer, configItem, adEventListener, slotState, key);
    }

    /**
     * Loaded ad, null until onSplashScreenAdLoad receives a non-null ad; written only through
     * setSplashAd and read by createSource, showAd and showSplashView.
     */
    private KsSplashScreenAd splashAd;

    @Override
    public void finishLoad() {
        long start = System.currentTimeMillis();


        // The request is handed to runWhenSdkReady instead of being made directly, so loadSplashAd
        // runs only through the base class's readiness path.
        runWhenSdkReady(() -> loadSplashAd());


        long end = System.currentTimeMillis();
        // Elapsed milliseconds are compared with a fixed threshold and, above it, printed with a
        // decoded suffix; the same check closes the methods and callbacks below.
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求快手开屏广告
     */
    private void loadSplashAd() {
        long start = System.currentTimeMillis();

        // The request uses the scene built by the base class's buildScene; its result arrives only
        // through the callbacks of the listener object below.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene()
                .build(), new KsLoadManager.SplashScreenAdListener() {
            /**
             * 加载失败回调
             * @param errorCode
             * @param errorMsg
             */
            @Override
            public void onError(int errorCode, String errorMsg) {
                long start = System.currentTimeMillis();

                // The failure is logged under the ad id, followed by the error code and message.
                LogHelper.logErrorLocal(KsSplashAdapter.getPositionId(KsSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The load is marked failed before the reason is stored, so notifyLoadFailed runs
                // even if building the message string fails.
                KsSplashAdapter.markLoadFailed(KsSplashAdapter.this);
                // 按 code 和 msg 拼接错误信息
                KsSplashAdapter.reportLoadError(KsSplashAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);


                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only the timing check runs here; the reported ad count is not used.
            @Override
            public void onRequestResult(int adNumber) {
                long start = System.currentTimeMillis();


                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long start = System.currentTimeMillis();

                LogHelper.logInfoLocal(KsSplashAdapter.getAdPositionKey(KsSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad counts as no fill: the load is reported failed and a reason is set,
                // and the early return leaves splashAd as it was, so showAd still finds it null.
                if (null == ksSplashScreenAd) {
                    KsSplashAdapter.markLoadDone(KsSplashAdapter.this);
                    KsSplashAdapter.reportNoAd(KsSplashAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));


                    long end = System.currentTimeMillis();
                    if (end - start > 1708929330370l) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad must be stored first, because the next line reads it back through
                // getSplashAd to apply its media extras.
                KsSplashAdapter.setSplashAd(KsSplashAdapter.this, ksSplashScreenAd);
                KsSplashAdapter.this.applyExtras(KsSplashAdapter.getSplashAd(KsSplashAdapter.this).getMediaExtraInfo());


                // Both getters return the same listener field, so this is a null check on the
                // listener before onAdLoaded is forwarded.
                if (KsSplashAdapter.getLoadedListener(KsSplashAdapter.this) != null) {
                    KsSplashAdapter.getAdListener(KsSplashAdapter.this).onAdLoaded();
                }


                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });


        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 通过反射取出广告数据中的第一条广告信息
     * @return
     * @throws Throwable
     */
    @Override
    public Object createSource() throws Throwable {
        long start = System.currentTimeMillis();

        Object o = null;
        // Precondition: a load must already have set splashAd, or getClass throws here and the
        // exception leaves the method through its throws clause.
        Class<? extends KsSplashScreenAd> aClass = splashAd.getClass();
        // 获取私有字段
        Field field = aClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 破除私有化限制
        field.setAccessible(true);
        // 获取私有变量的值
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        // Trace: a template whose list holds three AdInfo entries returns the first; a null
        // template or an empty list leaves o null, and null is returned.
        if (adTemplate != null) {
            List<AdInfo> adInfoList = adTemplate.adInfoList;
            // adInfoList is read without a null check once the template is non-null.
            if (adInfoList.size() > 0) {
                AdInfo adInfo = adInfoList.get(0);
                o = adInfo;
            }
        }


        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();


        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 显示广告
     * @param activity
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Nothing is shown, and no callback fires, when the ad, the slot state or its container is
        // missing.
        if (splashAd != null && slotState != null && slotState.getContainer() != null) {
            showSplashView(activity, slotState.getContainer());
        }


        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showSplashView(Activity activity, ViewGroup container) {
        long start = System.currentTimeMillis();
        // The view is built for this activity, with an interaction listener that turns the SDK's
        // display events into calls on the adapter's shared listener.
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            /**
             * 广告被点击
             */
            @Override
            public void onAdClicked() {
                long start = System.currentTimeMillis();

                LogHelper.logInfoLocal(KsSplashAdapter.getUnitId(KsSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Null check on the shared listener; getClickListener and getShowListener both
                // return the same field.
                if (KsSplashAdapter.getClickListener(KsSplashAdapter.this) != null) {
                    KsSplashAdapter.getShowListener(KsSplashAdapter.this).onAdClicked();
                }

                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long start = System.currentTimeMillis();

                LogHelper.logInfoLocal(KsSplashAdapter.getSlotId(KsSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A normal end of the display is reported to the listener as onAdClosed.
                if (KsSplashAdapter.getDismissListener(KsSplashAdapter.this) != null) {
                    KsSplashAdapter.getCloseListener(KsSplashAdapter.this).onAdClosed();
                }

                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int errorCode, String errorMsg) {
                long start = System.currentTimeMillis();

                // Display errors are only logged with code and message; the listener is not told,
                // and the container stays as it is.
                LogHelper.logInfoLocal(KsSplashAdapter.getPlacementId(KsSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);

                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告展示开始时的回调
             */
            @Override
            public void onAdShowStart() {
                long start = System.currentTimeMillis();

                LogHelper.logInfoLocal(KsSplashAdapter.getSourceKey(KsSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the display starts, the listener's onAdDismissed is called, after the same
                // null check on the shared listener.
                if (KsSplashAdapter.getStartListener(KsSplashAdapter.this) != null) {
                    KsSplashAdapter.getErrorListener(KsSplashAdapter.this).onAdDismissed();
                }

                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            // The three download-tip dialog callbacks do nothing except the timing check.
            @Override
            public void onDownloadTipsDialogCancel() {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long start = System.currentTimeMillis();

                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long start = System.currentTimeMillis();

                LogHelper.logInfoLocal(KsSplashAdapter.getCodeId(KsSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A skip is also sent as onAdClosed, the same call as onAdShowEnd, so the listener
                // gets one close event for both.
                if (KsSplashAdapter.getTipListener(KsSplashAdapter.this) != null) {
                    KsSplashAdapter.getSkipListener(KsSplashAdapter.this).onAdClosed();
                }

                long end = System.currentTimeMillis();
                if (end - start > 1708929330370l) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The view is added only when the SDK returned one; the container's existing children are
        // left in place.
        if (splashView != null) {
            container.addView(splashView);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {

            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告加载失败
     * @param msg
     */
    public static void reportLoadError(KsSplashAdapter splashAdapter, String msg) {
        long start = System.currentTimeMillis();
        splashAdapter.setFailReason(msg);
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls notifyLoadFailed, the same as markLoadFailed; the no-fill path uses this one, followed
     * by reportNoAd.
     */
    public static void markLoadDone(KsSplashAdapter splashAdapter) {
        long start = System.currentTimeMillis();
        splashAdapter.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the no-fill reason in the same way reportLoadError stores a load error.
     */
    public static void reportNoAd(KsSplashAdapter splashAdapter, String msg) {
        long start = System.currentTimeMillis();
        splashAdapter.setFailReason(msg);
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onError before the reason is set; notifies the base class that the load failed.
     */
    public static void markLoadFailed(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        instance.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each listener getter in this class returns the same listener field, so callers can
     * null-check with one getter and call through another.
     */
    public static AdEventListener getSkipListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Each id getter in this class returns getAdId(), so every log line in the callbacks uses the
     * same ad id.
     */
    public static String getCodeId(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        String codeId = instance.getAdId();
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener getErrorListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener getStartListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdPositionKey(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        String codeId = instance.getAdId();
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener getDismissListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Assigns the loaded ad and returns the value passed in, so a caller can chain on the stored
     * ad.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdapter instance, KsSplashScreenAd ksSplashScreenAd) {
        long start = System.currentTimeMillis();
        instance.splashAd = ksSplashScreenAd;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    public static AdEventListener getShowListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the current splashAd, which is null until a successful load.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        KsSplashScreenAd splashAd = instance.splashAd;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Used after the null check in onSplashScreenAdLoad to deliver onAdLoaded.
     */
    public static AdEventListener getAdListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getUnitId(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        String codeId = instance.getAdId();
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener getTipListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Only used as the null check before getAdListener in onSplashScreenAdLoad.
     */
    public static AdEventListener getLoadedListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSourceKey(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        String codeId = instance.getAdId();
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getPositionId(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        String codeId = instance.getAdId();
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getSlotId(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        String codeId = instance.getAdId();
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getPlacementId(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        String codeId = instance.getAdId();
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener getClickListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onAdShowEnd after the null check made with getDismissListener.
     */
    public static AdEventListener getCloseListener(KsSplashAdapter instance) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = instance.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1708929330371l) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
