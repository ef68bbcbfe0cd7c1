/*
 * Wraps one Pangle native express ad behind the shared BaseAdAdapter lifecycle: finishLoad builds
 * an AdSlot, requests a single ad, renders it, and reports success only once rendering succeeds.
 * The rendered view and its size are kept in fields that showAd later places inside the slot's
 * container, while the interaction listener built during loading is reattached there along with a
 * dislike callback. getBidPayload reuses the same AdSlot builder to produce a bidding token, and a
 * stored adm string makes buildAdSlot a bid-based request. createSource reads a JSONObject out of
 * the loaded ad by reflection. destroy releases the SDK ad and clears the reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressNativeAd extends BaseAdAdapter {
    /**
     * Set to the first ad of a successful load; destroy sets it back to null, and showAd and
     * createSource skip their ad-specific work while it is null.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Created anew on each successful load and attached before render; showAd attaches the same
     * instance again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Filled only by onRenderSuccess, so showAd has nothing to attach until a render has
     * succeeded.
     */
    public View adView;

    /**
     * Converted from the rendered float width by ConversionUtils.toDp; showAd applies it only when
     * both this and adHeight are above zero.
     */
    public int adWidth;

    public int adHeight;

    public ExpressNativeAd(Context context, AbstractSdkInitializer sdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adListener, AdSlotState adSlotState, String extraParam) {
        super(context, sdkInitializer, positionConfigItem, adListener, adSlotState, extraParam);
    }

    // AdLoader이 사용하도록 AdSlot 생성
    public final AdSlot buildAdSlot() {
        long l = System.currentTimeMillis();
        // Fallback width, used when there is no slot state or container, or when the measured
        // inner width is zero or negative, for example a container not yet laid out, whose
        // getWidth is 0.
        int expressWidth = 320;
        if (this.slotState != null && this.slotState.getContainer() != null) {
            ViewGroup adContainer = this.slotState.getContainer();
            // Inner width excludes padding, for example a 400-wide container with 16 padding on
            // each side gives 368, which is then passed through ConversionUtils.toPixels.
            int containerWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (containerWidth > 0) {
                expressWidth = ConversionUtils.toPixels(containerWidth);
            }
        }
        // Requests exactly one ad with deep links allowed, the computed express width with a
        // height of 0, and a 640 by 320 image size.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(this.getAdId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320);
        // A non-empty adm turns the request into a bid-based load of that payload; null or empty
        // leaves it a plain code-id request.
        if (!TextUtils.isEmpty(this.adm)) {
            adSlotBuilder.withBid(this.adm);
        }
        // The extra slot parameters are applied after the fixed settings above and before build,
        // so they are part of the built AdSlot.
        applySlotParams(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708929330477L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object createSource() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject jsonObject = null;
        TTNativeExpressAd nativeExpressAd = this.expressAd;
        if (nativeExpressAd != null) {
            // Follows two fields and then a no-argument method on the loaded ad, casting the final
            // result to JSONObject; a missing member or wrong type throws out of this method,
            // which declares Throwable.
            jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeExpressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708929330477L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    // 렌더링 후 Activity에 추가, 광고 닫기 위한 Listener 설정, 다운로드리스너 설정
    @Override
    public void showAd(final Activity activity) {
        long l = System.currentTimeMillis();
        // A null activity only logs and returns, leaving listeners unset and no view added.
        if (activity == null) {
            LogHelper.logErrorLocal(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708929330477L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TTNativeExpressAd nativeExpressAd = this.expressAd;
        if (nativeExpressAd != null) {
            // A fresh download tracker replaces the one set at load, and the load-time interaction
            // listener is attached again.
            nativeExpressAd.setDownloadListener(new AppDownloadTracker());
            this.expressAd.setExpressInteractionListener(this.expressInteractionListener);
            // The dislike callback is tied to the given activity; choosing an option removes the
            // ad view from its parent and reports the ad as closed.
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long l = System.currentTimeMillis();
                    // The ad may have been destroyed before the user picks an option, hence the
                    // null check.
                    if (ExpressNativeAd.this.expressAd != null)
                        ViewUtils.removeFromParent(ExpressNativeAd.this.expressAd.getExpressAdView());
                    // onCancel and onShow below report nothing to the listener.
                    if (ExpressNativeAd.this.listener != null)
                        ExpressNativeAd.this.listener.onAdClosed();
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1708929330465L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1708929330465L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1708929330465L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Attaching only a parentless view keeps repeat calls from adding it twice, since
        // Android's addView throws IllegalStateException for a view that already has a parent.
        if (this.adView != null && this.adView.getParent() == null &&
                this.slotState != null && this.slotState.getContainer() != null) {
            ViewGroup adContainerView = this.slotState.getContainer();
            // A MATCH_PARENT by WRAP_CONTENT wrapper (-1, -2), centered with gravity 17 (CENTER),
            // is added to the container for each attach.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            FrameLayout frameLayout = new FrameLayout(activity);
            layoutParams.gravity = 17;
            adContainerView.addView(frameLayout, layoutParams);
            // With a known rendered size the view gets that explicit size, centered; otherwise it
            // uses the wrapper's default layout.
            if (this.adWidth > 0 && this.adHeight > 0) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(this.adWidth, this.adHeight);
                lp.gravity = 17;
                frameLayout.addView(this.adView, lp);
            } else {
                frameLayout.addView(this.adView);
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708929330477L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 리소스 해제
    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed and dropped so no later call
        // reuses it.
        super.destroy();
        TTNativeExpressAd nativeExpressAd = this.expressAd;
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            this.expressAd = null;
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708929330477L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // AdSlot 생성 후 광고 로드
    @Override
    public void finishLoad() {
        long l = System.currentTimeMillis();
        // The slot is built from the container width at this moment; results arrive later through
        // the callbacks below, not as a return value.
        AdSlot adSlot = buildAdSlot();
        createTtAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                long l = System.currentTimeMillis();
                // The fail reason joins the code and message, and the failure is reported to the
                // base class.
                ExpressNativeAd.this.setFailReason(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                LogHelper.logErrorLocal(ExpressNativeAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                ExpressNativeAd.this.notifyLoadFailed();
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1708929330437L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long l = System.currentTimeMillis();
                // Only the first ad is used; a null or empty list falls through to
                // notifyLoadFailed below.
                if (list != null && !list.isEmpty()) {
                    LogHelper.logInfoLocal(ExpressNativeAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ExpressNativeAd.this.expressAd = list.get(0);
                    ExpressNativeAd adLoaderExpressAd = ExpressNativeAd.this;
                    // Extra media info from the ad is reported before rendering starts.
                    adLoaderExpressAd.reportExtras(adLoaderExpressAd.expressAd.getMediaExtraInfo());
                    ExpressNativeAd.this.expressAd.setDownloadListener(new AppDownloadTracker());
                    ExpressNativeAd.this.expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdShow(View view, int i) {
                            long l = System.currentTimeMillis();
                            if (ExpressNativeAd.this.listener != null)
                                ExpressNativeAd.this.listener.onAdDismissed();
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1708929330487L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked(View view, int i) {
                            long l = System.currentTimeMillis();
                            if (ExpressNativeAd.this.listener != null)
                                ExpressNativeAd.this.listener.onAdClicked();
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1708929330487L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long l = System.currentTimeMillis();
                            // A load counts as finished only here, after rendering, when the view
                            // and its converted size are stored before onAdLoaded is sent.
                            ExpressNativeAd.this.adView = view;
                            ExpressNativeAd.this.adWidth = ConversionUtils.toDp(width);
                            ExpressNativeAd.this.adHeight = ConversionUtils.toDp(height);
                            LogHelper.logInfoLocal(ExpressNativeAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (ExpressNativeAd.this.listener != null)
                                ExpressNativeAd.this.listener.onAdLoaded();
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1708929330487L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            long l = System.currentTimeMillis();
                            // A render failure is reported the same way as a load error, with code
                            // and message in the fail reason.
                            LogHelper.logErrorLocal(ExpressNativeAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            ExpressNativeAd.this.setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            ExpressNativeAd.this.notifyLoadFailed();
                            long l1 = System.currentTimeMillis() - l;
                            if (l1 > 1708929330487L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener is attached before render so that the render success or failure
                    // callback reaches it.
                    ExpressNativeAd.this.expressAd.setExpressInteractionListener(ExpressNativeAd.this.expressInteractionListener);
                    ExpressNativeAd.this.expressAd.render();
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1708929330437L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ExpressNativeAd.this.notifyLoadFailed();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708929330437L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708929330477L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidPayload() {
        long l = System.currentTimeMillis();
        // A new AdSlot is built for each token request, so the width used depends on the
        // container's size at the time of the call.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1708929330477L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
