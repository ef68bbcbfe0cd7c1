/*
 * Loads one express draw-feed ad through the ad SDK, renders it, and attaches its view to the
 * slot's container. finishLoad builds an AdSlot sized from the container, falling back to the
 * screen size, and requests the ad. The load callback stores the first ad in expressAd, wires
 * download and interaction listeners, and calls render(). Render success reaches the adapter
 * listener, while load errors, empty results and render failures all go to notifyLoadFailed.
 * getBidPayload reuses the same slot builder to get a bidding token, showAd adds the rendered
 * view, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressDrawFeedAd extends BaseAdAdapter {
    /**
     * Null until onNativeExpressAdLoad receives a non-empty list, and set back to null by destroy.
     * showAd and destroy both check it before use.
     */
    public TTNativeExpressAd expressAd;

    public ExpressDrawFeedAd(Context context, AbstractSdkInitializer abstractSdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdSlotState adSlotState, String str) {
        super(context, abstractSdkInitializer, positionConfigItem, adEventListener, adSlotState, str);
    }

    /**
     * The size starts as the app screen size and is replaced by the container's size only when
     * both dimensions are positive. For example, a container of 0x0 that is not yet laid out keeps
     * the screen size, while 1080x600 is used as is. With no slotState or no container, the screen
     * size is used.
     */
    public final AdSlot buildAdSlot() {
        int width;
        int height;
        long currentTimeMillis = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        if (this.slotState != null) {
            ViewGroup container = this.slotState.getContainer();
            if (container == null) {
                width = appScreenWidth;
                height = appScreenHeight;
            } else {
                width = container.getWidth();
                height = container.getHeight();
            }
            if (width > 0 && height > 0) {
                appScreenWidth = width;
                appScreenHeight = height;
            }
        }
        // The express view size goes through ConversionUtils.toPixels, while the image accepted
        // size takes the unconverted values. The ad count is 1, which is why the load callback
        // only ever takes the first element of the list.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.getAdId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(ConversionUtils.toPixels(appScreenWidth), ConversionUtils.toPixels(appScreenHeight)).setImageAcceptedSize(appScreenWidth, appScreenHeight).setOrientation(1);
        // TextUtils.isEmpty is true for null as well as an empty string, so withBid is applied
        // only when an actual adm value is present.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        // Runs after all the fixed builder settings and before build().
        applySlotParams(builder);
        AdSlot build = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330432L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the ad's info object through reflection on SDK internals
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330432L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        // The view is added only once a load has succeeded and only if it has no parent yet.
        // Android's addView throws when the child already has a parent, so repeated showAd calls
        // would otherwise fail. Without a slot state or container, nothing is attached.
        if (tTNativeExpressAd != null && tTNativeExpressAd.getExpressAdView().getParent() == null) {
            AdSlotState adSlotState = this.slotState;
            if (slotState != null && slotState.getContainer() != null) {
                this.slotState.getContainer().addView(this.expressAd.getExpressAdView());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330432L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh AdSlot on each call, so the token reflects the container size at the
        // moment of the call rather than at load time.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330432L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is asynchronous: this method returns right away, and the result arrives only
        // through the listener below.
        createTtAdNative().loadExpressDrawFeedAd(buildAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                LogHelper.logErrorLocal(ExpressDrawFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The fail reason joins the SDK error code and message before the failure is
                // reported, so notifyLoadFailed runs with the reason already set.
                ExpressDrawFeedAd.this.setFailReason(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ExpressDrawFeedAd.this.notifyLoadFailed();
                long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis22 > 1708929330427L) {
                    System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list falls through to notifyLoadFailed at the end without
                // setting a fail reason.
                if (list != null && list.size() != 0) {
                    ExpressDrawFeedAd.this.expressAd = list.get(0);
                    ExpressDrawFeedAd expressDrawFeedAd = ExpressDrawFeedAd.this;
                    // Extras are reported as soon as the ad arrives, before rendering, so they are
                    // sent even if rendering later fails.
                    expressDrawFeedAd.reportExtras(expressDrawFeedAd.expressAd.getMediaExtraInfo());
                    ExpressDrawFeedAd.this.expressAd.setCanInterruptVideoPlay(true);
                    ExpressDrawFeedAd.this.expressAd.setDownloadListener(new AppDownloadTracker());
                    // The interaction listener is installed before render() is called, so the
                    // render success and failure callbacks have somewhere to go.
                    ExpressDrawFeedAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            // The adapter's listener may be null. Each callback checks it and
                            // otherwise only drops the event.
                            if (ExpressDrawFeedAd.this.listener != null) {
                                ExpressDrawFeedAd.this.listener.onAdClicked();
                            }
                            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis22 > 1708929330428L) {
                                System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            if (ExpressDrawFeedAd.this.listener != null) {
                                ExpressDrawFeedAd.this.listener.onAdDismissed();
                            }
                            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis22 > 1708929330428L) {
                                System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String str, int i) {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            LogHelper.logErrorLocal(ExpressDrawFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                            // A render failure goes down the same path as a load error, so the
                            // caller cannot tell the two apart except through the fail reason.
                            ExpressDrawFeedAd.this.setFailReason(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                            ExpressDrawFeedAd.this.notifyLoadFailed();
                            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis22 > 1708929330428L) {
                                System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float f, float f2) {
                            long currentTimeMillis3 = System.currentTimeMillis();
                            if (ExpressDrawFeedAd.this.listener != null) {
                                // Loaded is signalled only after a successful render, not when the
                                // ad object first arrives, so showAd has a rendered view to
                                // attach.
                                ExpressDrawFeedAd.this.listener.onAdLoaded();
                            }
                            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis22 > 1708929330428L) {
                                System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Starts rendering, and the outcome comes back through onRenderSuccess or
                    // onRenderFail above.
                    ExpressDrawFeedAd.this.expressAd.render();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708929330427L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // This return keeps a successful load from reaching the failure call below.
                    return;
                }
                ExpressDrawFeedAd.this.notifyLoadFailed();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1708929330427L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708929330432L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, and then the SDK ad is destroyed and its reference
        // cleared. A second destroy call therefore skips the ad, and showAd no longer sees a
        // released view.
        super.destroy();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
            this.expressAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330432L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
