/*
 * Adapts a video NativeResponse, held as source by AdBaseController, to the base class's ad
 * interface. The text and image getters read fields straight from the response, and getImageUrls
 * caches its list. createView builds an XNativeView once, binds it to the response and renders it.
 * onRender registers the click views with the response and turns its exposure and click callbacks
 * into postAdReady and postAdClicked. prepareView calls onRender with a single click view only
 * when a reflective lookup on AdBaseController finds no matching method.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度广告
 */
public class BaiduNativeAd2 extends AdBaseController<NativeResponse> {
    /**
     * Built on the first successful createView call and returned unchanged by later calls.
     */
    public XNativeView nativeView;
    /**
     * Set from the constructor through setContext; while it is null, createView logs a warning and
     * returns null.
     */
    private Context context;

    public BaiduNativeAd2(Context context, NativeResponse response, AdEventListener listener) {
        super(response, listener);
        setContext(context);
    }

    /**
     * Static accessor that returns source as a plain Object; the exposure callback inside onRender
     * uses it and casts the result back to NativeResponse.
     */
    public static Object getResponse(BaiduNativeAd2 ad) {
        long startTime = System.currentTimeMillis();
        Object response = ad.source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public View createView() {
        long startTime = System.currentTimeMillis();
        // Only video responses get a view: an empty video URL or a duration of zero or less makes
        // createView return null, so an image-only response yields no view and the caller must
        // handle null.
        if(TextUtils.isEmpty(source.getVideoUrl()) || source.getDuration() <= 0){
            LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331192L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (context == null) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331192L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Lazy creation: the first call configures, binds and renders the view, and later calls
        // return that same instance without calling render again.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            // Progress bar setup: a 1 dp gray bar on a black background.
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // 将视频广告绑定到XNativeView上
            nativeView.setNativeItem(source);
            // render runs after setNativeItem, so it draws the response that was just bound.
            nativeView.render();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // getDescription returns the brand name; the response's description text is returned by
        // getDescText instead.
        String result = source.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The label follows isDownloadAd. The string is resolved through the application's
        // resources, not the stored context, so this works even while context is null.
        int result = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String resultStr = AppBootstrap.getApplication().getResources().getString(result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultStr;
    }

    @Override
    public void onRender(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered without a response and at least one click view; in that case no
        // exposure or click events reach postAdReady or postAdClicked.
        if (source != null && clickViews != null && clickViews.size() > 0) {
            // With no container given, one is taken from the first click view: the view itself if
            // it is a ViewGroup, else its parent; if it has neither, viewGroup stays null.
            if (viewGroup == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                }
            }
            // 在渲染前执行广告的注册
            final View targetView = viewGroup;
            // The same list is passed for both view arguments, so every click view is also
            // registered in the second view role.
            source.registerViewForInteraction(viewGroup, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //记录曝光
                    ((NativeResponse) getResponse(BaiduNativeAd2.this)).recordImpression(targetView);
                    postAdReady();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929331191L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929331191L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //记录广告点击
                    postAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929331191L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929331191L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929331191L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = source.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String result = source.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void prepareView(@NonNull ViewGroup viewGroup, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();

        // Falls back to onRender with a single click view when the base class lacks the looked-up method
        boolean hasOnRenderAction = false;
        // The method name is decoded at run time and looked up among AdBaseController's declared
        // methods taking (ViewGroup, List).
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // getDeclaredMethod sees only methods declared on AdBaseController itself, not
            // inherited ones; if the lookup succeeds, prepareView does nothing more.
            AdBaseController.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasOnRenderAction = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Fallback path: clickView is wrapped in a one-element list and passed to this class's own
        // onRender.
        if (!hasOnRenderAction) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(clickView);
            this.onRender(viewGroup, views);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // Logs the logo URL with a decoded prefix before returning it.
        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getBaiduLogoUrl());
        // getAdvertiser returns the response's logo URL, not a name.
        String result = source.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getAdTagRes() {
        long startTime = System.currentTimeMillis();
        // The same bundled mipmap is returned for every response.
        int id = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public boolean isDownloadAd() {
        long startTime = System.currentTimeMillis();
        // Only the app-download action type counts as a download ad; every other action type gets
        // the detail button label.
        boolean result = source.getAdActionType() == NativeResponse.ACTION_TYPE_APP_DOWNLOAD;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built once and cached. A single image URL is preferred and the multi-picture list is
        // used only when it is empty. With neither, the result is an empty list, never null. Later
        // calls return the cached list without reading source again.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(source.getImageUrl())) {
                imageUrls.add(source.getImageUrl());
            } else if (source.getMultiPicUrls() != null && source.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(source.getMultiPicUrls());
            }
        }
        List<String> result = imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        // Later calls replace the context, but a view that createView has already built keeps the
        // context it was created with.
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getDescText() {
        long startTime = System.currentTimeMillis();
        // Returns the response's description text, unlike getDescription, which returns the brand
        // name.
        String result = source.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdvertiser2() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
