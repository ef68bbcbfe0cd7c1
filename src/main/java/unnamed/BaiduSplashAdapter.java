/*
 * Wraps a splash ad from the imported mobads SDK in the AbstractAdLoader contract. loadAd sizes
 * the request to the screen in dp, creates the SplashAd with an anonymous interaction listener,
 * sets the app SID from the app config and starts the load. The SDK callbacks then feed the
 * superclass state: the shared event listener, the failure reason and the eCPM. showAd draws the
 * ad into the slot state's container, and the present callback and onLose report bid results back
 * to the SDK. destroy releases the SDK object, and the static accessors give the callbacks the
 * adapter's fields and logging ids.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度开屏广告适配器
 * 负责百度开屏广告的加载、展示和事件处理
 *
 */
public class BaiduSplashAdapter extends AbstractAdLoader { // 继承广告加载器抽象类

    // 百度开屏广告对象
    private SplashAd splashAd;

    /**
     * 构造函数
     * 初始化百度开屏广告适配器
     *
     * @param context 上下文环境
     * @param sdkInitializer SDK初始化器
     * @param positionConfigItem 广告位配置项
     * @param listener 广告事件监听器
     * @param slotState 广告位状态
     * @param posId 广告位ID
     */
    public BaiduSplashAdapter(Context context, // 上下文环境
                              AbstractSdkInitializer sdkInitializer, // SDK初始化器
                              PositionConfigBean.PositionConfigItem positionConfigItem, // 广告位配置项
                              AdEventListener listener, // 广告事件监听器
                              AdSlotState slotState, // 广告位状态
                              String posId) { // 广告位ID
        // All arguments go straight to the superclass, which owns context, listener and slotState;
        // the SplashAd itself is only created later in loadAd.
        super(context, sdkInitializer, positionConfigItem, listener, slotState, posId);
    }

    /**
     * 加载开屏广告
     * 创建并加载百度开屏广告
     */
    @Override
    public void loadAd() {
        // 获取广告请求参数构建器
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp) // 设置广告高度
                .setWidth(context.getResources().getConfiguration().screenWidthDp) // 设置广告宽度
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 创建开屏广告
        splashAd = new SplashAd(context.getApplicationContext(), // 上下文环境
                getAdId(), // 广告ID
                builder.build(), // 广告请求参数
                new SplashInteractionListener() { // 开屏广告交互监听器

                    /**
                     * 广告加载成功回调
                     */
                    @Override
                    public void onADLoaded() {
                    }

                    /**
                     * 广告展示回调
                     */
                    @Override
                    public void onAdPresent() {
                        // Fires when the ad is on screen: it logs, forwards exposure, then reports
                        // a bid win.
                        LogHelper.logInfoLocal(getPresentAdId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 调用监听器的广告展示回调
                        if (getPresentListener(BaiduSplashAdapter.this) != null) {
                            // The null check and this call use two accessors, but both read the
                            // same listener field, so the check covers this call.
                            getListenerCopy(BaiduSplashAdapter.this).onAdExposed();
                        }
                        // 如果开屏广告已创建，则上报竞价成功
                        if (getSplashAd(BaiduSplashAdapter.this) != null) {
                            // The guard matters because splashAd is only assigned in loadAd; the
                            // debug line logs the slot listener, ad id and the SDK's eCPM level.
                            LogHelper.logDebug(getSlotPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotState.getListener() +
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                    getAdId(BaiduSplashAdapter.this) +
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                    getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                            // The win is reported with the SDK's own eCPM level, so the winning
                            // price passed back is whatever the SDK quoted.
                            getSplashAd(BaiduSplashAdapter.this).biddingSuccess(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                        }
                    }

                    /**
                     * 广告点击回调
                     */
                    @Override
                    public void onAdClick() {
                        // Click handling only logs and forwards onAdClicked; no click state is
                        // kept here.
                        LogHelper.logInfoLocal(getClickAdId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 调用监听器的广告点击回调
                        if (getClickListenerCheck(BaiduSplashAdapter.this) != null) {
                            // Both accessors used here return the same listener field, so this
                            // call is protected by the check above.
                            getClickListener(BaiduSplashAdapter.this).onAdClicked();
                        }
                    }

                    /**
                     * 广告关闭回调
                     */
                    @Override
                    public void onAdDismissed() {
                        // Dismissal is forwarded as onAdClosed, which the caller can use to leave
                        // the splash screen.
                        LogHelper.logInfoLocal(getDismissId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 调用监听器的广告关闭回调
                        if (getCloseListenerCheck(BaiduSplashAdapter.this) != null) {
                            // Same listener field as the check above, so it cannot be null here.
                            getCloseListener(BaiduSplashAdapter.this).onAdClosed();
                        }
                    }

                    /**
                     * 广告加载失败回调
                     *
                     * @param message 错误信息
                     */
                    @Override
                    public void onAdFailed(String message) {
                        // The SDK's message is appended to the error log and stored as the fail
                        // reason.
                        LogHelper.logErrorLocal(getFailAdId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // The reason must be stored before notifyLoadFailed runs on the next line,
                        // so code reacting to the failure can read it.
                        recordFailure(BaiduSplashAdapter.this, message);
                        // Despite its name, this static helper calls notifyLoadFailed on the
                        // adapter.
                        setFailReason(BaiduSplashAdapter.this);
                    }

                    /**
                     * 广告缓存成功回调
                     */
                    @Override
                    public void onAdCacheSuccess() {
                        // Cache success, not onADLoaded (left empty), is the point where the ad
                        // counts as loaded.
                        LogHelper.logInfoLocal(getLoadAdId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 满足条件时，根据ECPM等级计算并记录价格
                        if (isFinished()) {
                            // The SDK reports eCPM as a level value; parseRate turns it into a
                            // double before it is stored.
                            double ecpm = parseRate(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                            // The price is stored through setEcpm only when isFinished() holds;
                            // otherwise no eCPM is recorded before the load event.
                            reportEcpm(BaiduSplashAdapter.this, ecpm);
                        }
                        // 调用监听器的广告加载成功回调
                        if (getListener(BaiduSplashAdapter.this) != null) {
                            // Loaded is signalled after any eCPM is stored, so a listener reading
                            // the price on onAdLoaded sees it.
                            getLoadListener(BaiduSplashAdapter.this).onAdLoaded();
                        }
                    }

                    /**
                     * 广告缓存失败回调
                     */
                    @Override
                    public void onAdCacheFailed() {
                    }

                    /**
                     * 落地页关闭回调
                     */
                    @Override
                    public void onLpClosed() {
                        // Closing the landing page is only logged; no listener event is raised.
                        LogHelper.logInfoLocal(getAdSourceId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        // 设置AppSID
        splashAd.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        // 加载开屏广告
        splashAd.load();
    }

    /**
     * 竞价失败回调
     * 上报竞价失败信息
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void onLose(AdLoader adLoader) {
        // Superclass bookkeeping for the loss runs first, then the SDK is told of the lost bid.
        super.onLose(adLoader);
        // 如果开屏广告已创建，则上报竞价失败
        if (splashAd != null) {
            // The winning network name comes from getRateStatus and is passed to biddingFail as
            // its first argument.
            String adnName = getRateStatus();
            // collectStats builds the extra map from the winning loader; it is both logged and
            // sent to the SDK.
            HashMap ext = collectStats(adLoader);
            // ext.toString() is called unguarded, so this relies on collectStats not returning
            // null.
            LogHelper.logDebug(getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + slotState.getListener() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adnName +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ext.toString());
            // Nothing is reported when loadAd never ran, because the guard above skips a null
            // splashAd.
            splashAd.biddingFail(adnName, ext);
        }
    }

    /**
     * 获取广告源类型
     *
     * @return 广告源类型：开屏广告
     */
    @Override
    public AdSourceType getAdSourceType() {
        // Callers use this to treat the adapter as a splash source.
        return AdSourceType.SPLASH;
    }

    /**
     * 显示开屏广告
     * 将广告展示到指定的容器中
     *
     * @param activity 显示广告的Activity
     */
    @Override
    public void showAd(Activity activity) {
        // A splash ad needs a view to render into, which comes from the shared slot state.
        if (slotState.getContainer() == null) {
            // Without a container the failure is logged and sent to the listener as onAdFailed
            // instead of showing.
            LogHelper.logErrorLocal(getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Returning here keeps show from being called with a null container.
            return;
        }
        // Relies on loadAd having assigned splashAd; showing before loading would dereference
        // null.
        splashAd.show(slotState.getContainer());
    }

    /**
     * 销毁广告
     * 释放开屏广告资源
     */
    @Override
    public void destroy() {
        // Superclass cleanup runs first; the SDK object is released after it.
        super.destroy();
        // The guard covers adapters destroyed before loadAd created the ad.
        if (splashAd != null) {
            // The reference is not cleared, so onLose and the callbacks may still see the
            // destroyed object afterwards.
            splashAd.destroy();
        }
    }

    /**
     * 判断广告是否已准备好显示
     *
     * @return 广告是否已准备好显示
     */
    @Override
    public boolean isReady() {
        // Readiness comes only from the superclass state; no splash-specific check is added.
        return super.isReady();
    }

    /**
     * 创建广告源
     * 通过反射获取百度开屏广告的内部对象
     *
     * @return 广告源对象
     */
    @Override
    public Object createSource() throws Throwable {
        // Reads a field of splashAd by reflection, then a field of that result, and returns the
        // second value; a missing field or a null splashAd throws, which the throws clause passes
        // on.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd) // 反射获取开屏广告对象
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    /**
     * 获取Ad源Id
     *
     * @return Ad源Id
     */
    public static String getAdSourceId(BaiduSplashAdapter instance) {
        // Used only as the log tag when the landing page closes.
        return instance.getAdId();
    }

    /**
     * 获取广告事件监听器
     *
     * @return 广告事件监听器
     */
    public static AdEventListener getListener(BaiduSplashAdapter instance) {
        // Checked before onAdLoaded is fired from onAdCacheSuccess.
        return instance.listener;
    }

    /**
     * 获取广告Id
     *
     * @return 广告Id
     */
    public static String getAdId(BaiduSplashAdapter instance) {
        // Lets the anonymous listener get the ad id for the bid-win debug log.
        return instance.getAdId();
    }

    /**
     * 获取广告请求广告位Id
     *
     * @return 广告请求广告位Id
     */
    public static String getSlotPosId(BaiduSplashAdapter instance) {
        // Returns the same ad id as the other id accessors; here it tags the bid-win debug log.
        return instance.getAdId();
    }

    /**
     * 获取百度开屏广告对象
     *
     * @return 百度开屏广告对象
     */
    public static SplashAd getSplashAd(BaiduSplashAdapter instance) {
        // The present and cache callbacks read the SDK object through this, so they see the
        // current field value.
        return instance.splashAd;
    }

    /**
     * 获取广告事件监听器
     *
     * @return 广告事件监听器
     */
    public static AdEventListener getListenerCopy(BaiduSplashAdapter instance) {
        // Used for the exposure call after the getPresentListener check.
        return instance.listener;
    }

    /**
     * 记录广告加载失败
     *
     * @param message 错误信息
     */
    public static void recordFailure(BaiduSplashAdapter instance, String message) {
        // Stores the SDK message as the fail reason; the failure callback calls this before
        // setFailReason.
        instance.setFailReason(message);
    }

    /**
     * 获取广告事件监听器
     *
     * @return 广告事件监听器
     */
    public static AdEventListener getClickListener(BaiduSplashAdapter instance) {
        // Used for the click call after the getClickListenerCheck check.
        return instance.listener;
    }

    /**
     * 获取广告事件监听器
     *
     * @return 广告事件监听器
     */
    public static AdEventListener getCloseListener(BaiduSplashAdapter instance) {
        // Used for the close call after the getCloseListenerCheck check.
        return instance.listener;
    }

    /**
     * 获取广告位Id
     *
     * @return 广告位Id
     */
    public static String getDismissId(BaiduSplashAdapter instance) {
        // Log tag for dismissal; same ad id as the other id accessors.
        return instance.getAdId();
    }

    /**
     * 获取广告请求广告位Id
     *
     * @return 广告请求广告位Id
     */
    public static String getClickAdId(BaiduSplashAdapter instance) {
        // Log tag for clicks.
        return instance.getAdId();
    }

    /**
     * 获取广告事件监听器
     *
     * @return 广告事件监听器
     */
    public static AdEventListener getLoadListener(BaiduSplashAdapter instance) {
        // Target of onAdLoaded after the getListener check.
        return instance.listener;
    }

    /**
     * 获取广告事件监听器
     *
     * @return 广告事件监听器
     */
    public static AdEventListener getCloseListenerCheck(BaiduSplashAdapter instance) {
        // Null check before onAdClosed is sent.
        return instance.listener;
    }

    /**
     * 处理广告加载失败
     */
    public static void setFailReason(BaiduSplashAdapter instance) {
        // Triggers the superclass load-failure path.
        instance.notifyLoadFailed();
    }

    /**
     * 获取广告请求广告位Id
     *
     * @return 广告请求广告位Id
     */
    public static String getLoadAdId(BaiduSplashAdapter instance) {
        // Log tag for cache success.
        return instance.getAdId();
    }

    /**
     * 获取广告位Id
     *
     * @return 广告位Id
     */
    public static String getFailAdId(BaiduSplashAdapter instance) {
        // Log tag for load failure.
        return instance.getAdId();
    }

    /**
     * 获取广告事件监听器
     *
     * @return 广告事件监听器
     */
    public static AdEventListener getPresentListener(BaiduSplashAdapter instance) {
        // Null check before exposure is sent.
        return instance.listener;
    }

    /**
     * 记录ECPM价格
     *
     * @param ecpm ECPM价格
     */
    public static void reportEcpm(BaiduSplashAdapter instance, Double ecpm) {
        // The double from parseRate is boxed to Double here and stored through setEcpm.
        instance.setEcpm(ecpm);
    }

    /**
     * 获取广告事件监听器
     *
     * @return 广告事件监听器
     */
    public static AdEventListener getClickListenerCheck(BaiduSplashAdapter instance) {
        // Null check before onAdClicked is sent.
        return instance.listener;
    }

    /**
     * 获取广告请求Id
     *
     * @return 广告请求Id
     */
    public static String getPresentAdId(BaiduSplashAdapter instance) {
        // Log tag for the present callback.
        return instance.getAdId();
    }
}
