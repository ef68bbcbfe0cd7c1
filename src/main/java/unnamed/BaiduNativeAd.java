/*
 * Adapts one Baidu SDK NativeResponse, held in the base class field source, to the app's ad
 * controller interface. createView builds and caches a single XNativeView bound to that response.
 * prepareView falls back to onRender with a one-item list when the base class lacks a method whose
 * name is decoded at runtime. onRender registers the views with the SDK and turns exposure and
 * click callbacks into postAdReady and postAdClicked. The remaining getters read fields from the
 * response or from app resources. Most methods wrap their body in a wall-clock timing check whose
 * print has no effect on the returned value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度原生广告的适配实现.
 */
public class BaiduNativeAd extends AdBaseController<NativeResponse> {

    /**
     * Set by the constructor through setContext; createView returns null while it is null.
     */
    private Context context;

    /**
     * Built on the first createView call that has a non-null context and returned unchanged
     * afterwards, so a later setContext does not rebuild it.
     */
    private XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse response, AdEventListener listener) {
        super(response, listener);
        setContext(context);
    }

    @Override
    public View createView() {
        // Timing wrapper repeated through this class: both readings are System.currentTimeMillis
        // milliseconds, and the difference is printed only when it exceeds the fixed constant.
        long startNs = System.currentTimeMillis();

        // Without a context no view can be made; the warning is logged and callers receive null.
        if (context == null) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endNs = System.currentTimeMillis();
            long timeCost = endNs - startNs;
            if (timeCost > 1708929331193L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (nativeView == null) {
            // The progress bar is shown in gray on black at 1 dp high, and the response is
            // attached with setNativeItem before render() is called.
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(source);
            nativeView.render();
        }

        XNativeView returnObj = nativeView;
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    /**
     * Checks by reflection whether AdBaseController itself declares a method with the decoded name
     * taking (ViewGroup, List); getDeclaredMethod does not search superclasses. Only when that
     * lookup fails is nextView wrapped in a one-item list and sent to onRender; otherwise this
     * method renders nothing.
     */
    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View nextView) {
        long startNs = System.currentTimeMillis();
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean hasMethod = false;

        try {
            // 通过反射检查基类是否声明了该方法
            AdBaseController.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // This is the fallback case: the trace is printed and hasMethod stays false.
            e.printStackTrace();
        }

        // 基类没有该方法时, 用单个视图走 onRender
        if (!hasMethod) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> adViewList = new ArrayList<>();
            adViewList.add(nextView);
            // The container is passed through as given; onRender works one out when it is null.
            onRender(container, adViewList);
        }
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the views for SDK interaction only when the response exists and the list is
     * non-empty; otherwise only the timing runs.
     */
    @Override
    public void onRender(@NonNull ViewGroup container, @NonNull List<View> viewList) {
        final long startNs = System.currentTimeMillis();
        if (source != null && viewList != null && viewList.size() > 0) {
            // Despite the @NonNull annotation, a null container is resolved: the first view itself
            // if it is a ViewGroup, else its parent, else it stays null. The parent cast assumes a
            // ViewGroup parent and throws ClassCastException otherwise.
            if (container == null) {
                View adView = viewList.get(0);
                if (adView instanceof ViewGroup) {
                    container = (ViewGroup) adView;
                } else {
                    ViewParent parent = adView.getParent();
                    if (parent != null) {
                        ViewGroup temp = (ViewGroup) parent;
                        container = temp;
                    } else {
                        container = null;
                    }
                }
            }

            // A final copy, so the exposure callback records the impression against the same
            // container that was registered.
            final View interactionView = container;
            // The same list is passed as both view-list arguments of registerViewForInteraction.
            source.registerViewForInteraction(container, viewList, viewList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startNs = System.currentTimeMillis();
                    LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getResponse(BaiduNativeAd.this)).recordImpression(interactionView);
                    // On exposure, the impression is first recorded through getResponse, and then
                    // the controller reports the ad as ready.
                    postAdReady();
                    long endNs = System.currentTimeMillis();
                    long timeCost = endNs - startNs;
                    if (timeCost > 1708929331196L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The union-click, status-change and exposure-failure callbacks only run the
                // timing wrapper; errorCode is ignored.
                @Override
                public void onAdUnionClick() {
                    long startNs = System.currentTimeMillis();
                    long endNs = System.currentTimeMillis();
                    long timeCost = endNs - startNs;
                    if (timeCost > 1708929331196L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startNs = System.currentTimeMillis();
                    long endNs = System.currentTimeMillis();
                    long timeCost = endNs - startNs;
                    if (timeCost > 1708929331196L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startNs = System.currentTimeMillis();
                    LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // SDK clicks are forwarded to the base controller's click notification.
                    postAdClicked();
                    long endNs = System.currentTimeMillis();
                    long timeCost = endNs - startNs;
                    if (timeCost > 1708929331196L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int errorCode) {
                    long startNs = System.currentTimeMillis();
                    long endNs = System.currentTimeMillis();
                    long timeCost = endNs - startNs;
                    if (timeCost > 1708929331196L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the base class field imageUrls on the first call and returns the cached list
     * afterwards. A non-empty single image URL wins; otherwise the multi-picture list is copied if
     * non-empty; with neither, an empty list is cached. Example: an empty single URL and three
     * multi-picture URLs give a three-item list.
     */
    @Override
    public List<String> getImageUrls() {
        long startNs = System.currentTimeMillis();
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (! TextUtils.isEmpty(source.getImageUrl())) {
                imageUrls.add(source.getImageUrl());
            } else if (source.getMultiPicUrls() != null && source.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(source.getMultiPicUrls());
            }
        }
        List<String> returnObj = imageUrls;
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    /**
     * Picks the download label when isDownloadAd() is true, else the detail label. It resolves the
     * label through AppBootstrap.getApplication(), which has to return the application by the time
     * this runs.
     */
    @Override
    public String getButtonText() {
        long startNs = System.currentTimeMillis();
        int resId;
        if (isDownloadAd()) {
            resId = R.string.baidu_ad_btn_ad_download;
        } else {
            resId = R.string.baidu_ad_btn_ad_detail;
        }
        String buttonText = AppBootstrap.getApplication().getResources().getString(resId);
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public boolean isDownloadAd() {
        long startNs = System.currentTimeMillis();
        // True only for the SDK's app-download action type.
        boolean isDownloadAd = source.getAdActionType() == NativeResponse.ACTION_TYPE_APP_DOWNLOAD;
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownloadAd;
    }

    @Override
    public String getTitle() {
        long startNs = System.currentTimeMillis();
        String returnObj = source.getTitle();
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    /**
     * Returns the brand name; the response's description text comes from getDescText instead.
     */
    @Override
    public String getDescription() {
        long startNs = System.currentTimeMillis();
        String returnObj = source.getBrandName();
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    @Override
    public String getIconUrl() {
        long startNs = System.currentTimeMillis();
        String returnObj = source.getIconUrl();
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    /**
     * Returns the Baidu logo URL rather than an advertiser name.
     */
    @Override
    public String getAdvertiser() {
        long startNs = System.currentTimeMillis();
        String returnObj = source.getBaiduLogoUrl();
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    /**
     * A fixed local mipmap resource, independent of the response.
     */
    @Override
    public int getAdTagRes() {
        long startNs = System.currentTimeMillis();
        int returnObj = R.mipmap.ygsdk_baidu_ad_logo;
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    @Override
    public String getDescText() {
        long startNs = System.currentTimeMillis();
        String returnObj = source.getDesc();
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    /**
     * The body holds only the timing wrapper; no SDK object is released here.
     */
    @Override
    public void destroy2() {
        long startNs = System.currentTimeMillis();
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the result of StringDecoder.decode on fixed arguments, computed anew on each call.
     */
    public String getAdSourceName() {
        long startNs = System.currentTimeMillis();
        String returnObj = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    /**
     * Returns source typed as Object, so callers such as onADExposed cast it back to
     * NativeResponse.
     */
    public static Object getResponse(BaiduNativeAd sender) {
        long startNs = System.currentTimeMillis();
        Object returnObj = sender.source;
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    /**
     * Only stores the reference; an XNativeView already cached by createView keeps the context it
     * was built with.
     */
    public void setContext(Context context) {
        long startNs = System.currentTimeMillis();
        this.context = context;
        long endNs = System.currentTimeMillis();
        long timeCost = endNs - startNs;
        if (timeCost > 1708929331193L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
