/*
 * Loads one Kwad SDK draw video ad and shows it inside a slot's container view. finishLoad defers
 * requestDrawAd until the SDK is ready. requestDrawAd then asks the SDK load manager for draw ads,
 * using the scene from buildScene. On success the first ad is kept in drawAd, its media extras go
 * to applyExtras, an interaction listener is built and attached, and listener.onAdLoaded fires. On
 * failure a reason is recorded and notifyLoadFailed is called. showAd and createSource both read
 * drawAd, so they depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 Draw 视频广告
 */
public class KsDrawAdController extends KsBidAd {

    /**
     * Null until the success callback in requestDrawAd stores the first loaded ad. Nothing here
     * ever clears it again.
     */
    private KsDrawAd drawAd;

    /**
     * Passes every argument to KsBidAd unchanged. No loading starts here; that waits for
     * finishLoad.
     */
    public KsDrawAdController(Context context, AbstractSdkInitializer provider,
                              PositionConfigBean.PositionConfigItem config, AdEventListener callback, AdSlotState state, String vendorKey) {
        super(context, provider, config, callback, state, vendorKey);
    }

    /**
     * Returns the first ad info entry inside the loaded ad's internal template, or null when there
     * is none. Reflection failures propagate through the throws clause. If drawAd is still null,
     * the getClass call throws a NullPointerException, so this must only run after a successful
     * load.
     */
    @Override
    public Object createSource() throws Throwable {
        // 开始时间
        long startTime = System.currentTimeMillis();
        // 通过反射读取广告模板
        Field adTemplate = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field comes from getDeclaredField and need not be public. Without this call,
        // Field.get would throw IllegalAccessException for a non-public field.
        adTemplate.setAccessible(true);
        // If the field holds something other than an AdTemplate, the cast throws
        // ClassCastException, which escapes the method.
        AdTemplate template = (AdTemplate) adTemplate.get(drawAd);
        // A template that was never filled in yields a null source rather than an exception.
        if (template == null) {
            // 结束时间
            long endTime = System.currentTimeMillis();
            // 耗时
            long du = endTime - startTime;

            if (du > 1708929330369L) {

                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            return null;

        }

        // 结束时间
        long endTime = System.currentTimeMillis();
        // 耗时
        long du = endTime - startTime;

        if (du > 1708929330369L) {

            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));


        }

        // Only the first entry is used. For example, a list of three entries returns index 0, and
        // an empty list returns null.
        return template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
    }

    /**
     * Attaches the loaded ad's view to the slot container. Each failed precondition returns
     * silently, with no callback or error reported.
     */
    @Override
    public void showAd(Activity activity) {
        // 开始时间
        long startTime = System.currentTimeMillis();
        // drawAd is null before a successful load, so calling this too early does nothing.
        if (drawAd == null || activity == null) {
            // 结束时间
            long endTime = System.currentTimeMillis();
            // 耗时
            long du = endTime - startTime;

            if (du > 1708929330369L) {

                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            return;

        }
        // The view is fetched here only to check whether it is already attached somewhere.
        View view = drawAd.getDrawView(activity);
        // Android's ViewGroup.addView throws IllegalStateException for a child that already has a
        // parent. Returning here keeps a second showAd call from crashing, and that call leaves
        // the existing placement as it is.
        if (view.getParent() != null) {
            // 结束时间
            long endTime = System.currentTimeMillis();
            // 耗时
            long du = endTime - startTime;

            if (du > 1708929330369L) {

                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            return;

        }

        // The target container comes from the slot state passed to the constructor; without it
        // there is nowhere to place the view.
        if (slotState == null || slotState.getContainer() == null) {
            // 结束时间
            long endTime = System.currentTimeMillis();
            // 耗时
            long du = endTime - startTime;

            if (du > 1708929330369L) {

                System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));


            }

            return;

        }
        // Re-attaches the same listener object that the load callback built and attached, so click
        // and show events reach listener once the view is on screen.
        drawAd.setAdInteractionListener(interactionListener);
        // Adds the view to the container at its default layout position; the container's own
        // layout decides size and placement.
        slotState.getContainer().addView(drawAd.getDrawView(activity));

        // 结束时间
        long endTime = System.currentTimeMillis();
        // 耗时
        long du = endTime - startTime;

        if (du > 1708929330369L) {

            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));


        }

    }

    /**
     * Built together with drawAd in the load success callback, so both are null until a load
     * succeeds.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Starts an asynchronous load and returns before any callback runs. The result arrives later
     * in onDrawAdLoad or onError.
     */
    private void requestDrawAd() {
        // 开始时间
        long startTime = System.currentTimeMillis();
        // The request is built from buildScene, which comes from the base class; its contents
        // decide which placement the SDK loads for.
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                // 开始时间
                long startTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Three cases count as a failed load even though the SDK reported success: a null
                // list, an empty list, or a null first element.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                } else {
                    // Only the first ad is kept. For example, if two ads arrive, the second is
                    // dropped.
                    drawAd = adList.get(0);
                    // Media extras from the ad are handed to the base class before listeners are
                    // told the load finished.
                    applyExtras(drawAd.getMediaExtraInfo());
                    // Each callback below logs locally. Only the click and show callbacks forward
                    // to listener, and only when it is non-null.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            // 开始时间
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // listener may be null, so each forward is guarded and an event is
                            // dropped when no listener is set.
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                            // 结束时间
                            long endTime = System.currentTimeMillis();
                            // 耗时
                            long du = endTime - startTime;

                            if (du > 1708929330368L) {

                                System .out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));



                            }

                        }

                        @Override
                        public void onAdShow() {
                            // 开始时间
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 显示
                            if (listener != null) {
                                listener.onAdDismissed();
                            }
                            // 结束时间
                            long endTime = System.currentTimeMillis();
                            // 耗时
                            long du = endTime - startTime;

                            if (du > 1708929330368L) {

                                System .out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));



                            }

                        }

                        @Override
                        public void onVideoPlayEnd() {
                            // 开始时间
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 结束时间
                            long endTime = System.currentTimeMillis();
                            // 耗时
                            long du = endTime - startTime;

                            if (du > 1708929330368L) {

                                System .out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));



                            }

                        }

                        @Override
                        public void onVideoPlayError() {
                            // 开始时间
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 结束时间
                            long endTime = System.currentTimeMillis();
                            // 耗时
                            long du = endTime - startTime;

                            if (du > 1708929330368L) {

                                System .out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));




                            }

                        }

                        @Override
                        public void onVideoPlayPause() {
                            // 开始时间
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 结束时间
                            long endTime = System.currentTimeMillis();
                            // 耗时
                            long du = endTime - startTime;

                            if (du > 1708929330368L) {

                                System .out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));



                            }

                        }

                        @Override
                        public void onVideoPlayResume() {
                            // 开始时间
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 结束时间
                            long endTime = System.currentTimeMillis();
                            // 耗时
                            long du = endTime - startTime;

                            if (du > 1708929330368L) {

                                System .out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));





                            }

                        }

                        @Override
                        public void onVideoPlayStart() {
                            // 开始时间
                            long startTime = System.currentTimeMillis();
                            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 结束时间
                            long endTime = System.currentTimeMillis();
                            // 耗时
                            long du = endTime - startTime;

                            if (du > 1708929330368L) {

                                System .out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));






                            }

                        }
                    };
                    // The listener is attached right after loading, so events that fire before
                    // showAd are also reported.
                    drawAd.setAdInteractionListener(interactionListener);

                    // Fires only after drawAd and interactionListener are both assigned. A showAd
                    // call made from inside onAdLoaded therefore passes the null checks.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                // 结束时间
                long endTime = System.currentTimeMillis();
                // 耗时
                long du = endTime - startTime;

                if (du > 1708929330368L) {

                    System .out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));






                }

            }

            // SDK load failure. The numeric code i and message s are joined into both the local
            // log and the fail reason.
            @Override
            public void onError(int i, String s) {

                // 开始时间
                long startTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure reason is set before notifyLoadFailed, so handlers reached from that
                // call can read it.
                setFailReason(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                notifyLoadFailed();
                // 结束时间
                long endTime = System.currentTimeMillis();
                // 耗时
                long du = endTime - startTime;

                if (du > 1708929330368L) {

                    System .out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));



                }


            }
        });
        // 结束时间
        long endTime = System.currentTimeMillis();
        // 耗时
        long du = endTime - startTime;

        if (du > 1708929330369L) {

            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));


        }


    }

    /**
     * Entry point for loading. It only schedules the request and returns at once; the outcome
     * comes through the load callbacks.
     */
    @Override
    public void finishLoad() {

        // 开始时间
        long startTime = System.currentTimeMillis();
        // runWhenSdkReady comes from the base class. The request is issued inside it so the load
        // manager is not used before initialization.
        runWhenSdkReady(() -> {
            requestDrawAd();
        });
        // 结束时间
        long endTime = System.currentTimeMillis();
        // 耗时
        long du = endTime - startTime;

        if (du > 1708929330369L) {

            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));


        }


    }

    /**
     * Gives the same answer whether or not an ad has loaded. The null checks inside showAd are
     * what stop an unloaded ad from being attached.
     */
    @Override
    public boolean canShow() {
        // 开始时间
        long startTime = System.currentTimeMillis();
        // 结束时间
        long endTime = System.currentTimeMillis();
        // 耗时
        long du = endTime - startTime;

        if (du > 1708929330369L) {

            System.out.println(du + StringDecoder.decode(new byte[]{}, new byte[]{}));


        }

        // Constant result, independent of drawAd and slotState.
        return true;
    }

}
