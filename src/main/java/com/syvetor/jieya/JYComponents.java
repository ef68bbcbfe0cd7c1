package com.syvetor.jieya;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AbstractSdkPlugin;
import unnamed.AdConfig5;
import unnamed.AdConfigHolder2;
import unnamed.EventTracker2;
import unnamed.AdRequestBuilder;
import unnamed.AdSdkConfig;
import unnamed.AppBootstrap;
import unnamed.AppHelper;
import unnamed.ChannelHelper;
import unnamed.ChannelUtils;
import unnamed.ComponentRegistry;
import unnamed.IConfigComponent;
import unnamed.IMainComponent;
import unnamed.LifecycleCallbacks;
import unnamed.RewardAdActivityBridge;
import unnamed.SdkConfig;
import unnamed.SdkParams;
import unnamed.SensorsTracker;
import unnamed.SettingsManager;
import unnamed.StringDecoder;

/**
 * The components this app provides to the framework through ComponentManager (JYApplication registers them):
 * the ad SDK's start (AppBootstrap), config, statistics, user, settings and deferred work, the app's lifecycle as
 * the main business service sees it, and the device's ids.
 */
public class JYComponents implements IMainComponent, IConfigComponent, ComponentManager.StatComponent,
        ComponentManager.UserComponent, ComponentManager.SettingComponent, ComponentManager.AppComponent,
        ComponentManager.LauncherComponent, ComponentManager.TaskComponent, ComponentManager.LifecycleProvider,
        ComponentManager.AppProvider, ComponentManager.Settings, ComponentManager.Provider,
        ComponentManager.ConfigProvider, ComponentManager.DeviceComponent, ComponentManager.MdidComponent,
        ComponentManager.RemoteConfig, ComponentManager.AdProvider, ComponentManager.AdConfig {

    private final Application application;
    private SdkParams params;
    private String debugDeviceId;

    public JYComponents(Application application, SdkParams params) {
        this.application = application;
        this.params = params;
    }

    private static IMainBusinessService business() {
        return ComponentManager.Companion.getInstance().getMainBusinessService();
    }

    // main: the ad SDK's start and the main page

    @Override
    public int getSDKVersionCode() {
        return SdkConfig.sdkVersionCode;
    }

    @Override
    public String getSdkVersionName() {
        return SdkConfig.configStringA;
    }

    /** Fast: the cold start before consent; else the full start (AppBootstrap). */
    @Override
    public void initSdk(Application application, boolean fast) {
        AdConfig5 config = AdSdkConfig.getInstance().getSdk(params);
        if (fast) {
            AppBootstrap.initFast(application, config);
        } else {
            AppBootstrap.init(application, config);
        }
    }

    @Override
    public void configureMainPage(Application application, SdkParams params) {
        this.params = params;
    }

    @Override
    public void startMainPage(Application application, SdkParams params) {
        this.params = params;
    }

    @Override
    public void setDebugDeviceId(String deviceId) {
        debugDeviceId = deviceId;
    }

    @Override
    public DebugModel getDebugModel() {
        return business().getDebugModel();
    }

    // config: channel and media id

    @Override
    public void initConfig() {
        ChannelHelper.initChannel(application, getChannelCode());
    }

    @Override
    public String getChannelCode() {
        return ChannelUtils.getChannel(application);
    }

    /** The app's id on the ad platforms (its "media"). */
    @Override
    public String getMediaId() {
        return AdConfigHolder2.getInstance().getConfig().getAppId();
    }

    @Override
    public String getChannel() {
        return getChannelCode();
    }

    // statistics

    @Override
    public void openApp() {
        EventTracker2.reportStart();
    }

    @Override
    public void reportChannel() {
        SensorsTracker.reportProfileValue(getChannelCode());
    }

    // user

    @Override
    public void initUser() {
        AppBootstrap.fetchUserInfo();
    }

    @Override
    public String getAccountId() {
        return AppBootstrap.getUserId();
    }

    // settings, app start-up, deferred work

    @Override
    public void initSettings(Application application) {
        SettingsManager.getInstance().normalizeStoredValue();
    }

    /** Counts the ad SDK's start-up once the app has started fully. */
    @Override
    public void initialize(Application application) {
        AppBootstrap.initAds();
    }

    /** Creates the framework's registered modules (ClassMappingRegistry's pairs). */
    @Override
    public void initModules() {
        ComponentRegistry.initAll(application);
    }

    /** Starts loading the recommended ads. */
    @Override
    public void initTasks(Application application) {
        AppBootstrap.initRecommend();
    }

    /** Preloads the ad caches, once the full start ran. */
    @Override
    public void startDeferredTasks() {
        AppBootstrap.initAdCache();
    }

    // the app's lifecycle

    /** Coming back after a long absence re-opens the splash, unless the app shows none. */
    @Override
    public boolean isNavigationDisabled() {
        return !business().isSplashEnabled();
    }

    @Override
    public void onForeground() {
        business().onAppForeground();
        business().onForegroundChanged(true);
    }

    @Override
    public void onBackground() {
        business().onAppBackground();
        business().onForegroundChanged(false);
    }

    /** The launcher, which the activity stack leaves out. */
    @Override
    public String getActivityName() {
        return SplashScreen.class.getName();
    }

    /** No forced verification state: Verifier decides from the channel. */
    @Override
    public Boolean getForcedVerified() {
        return null;
    }

    /** No server-side override: SettingsManager decides from what it stored. */
    @Override
    public Boolean getServerSwitch() {
        return null;
    }

    // the device's ids

    /** The device's id: the random id the app stored on its first start. */
    @Override
    public String getComponentId() {
        return AppHelper.getStoredId();
    }

    @Override
    public String getIdentifier() {
        return AppHelper.getStoredId();
    }

    /** The ad SDK's default load strategy. */
    @Override
    public int getLoadStrategy() {
        return 0;
    }

    /** The advertising id the MSA SDK reports (empty where the device supports none). */
    @Override
    public MdidInfoBean getMdidInfo() {
        String[] oaid = {""};
        MdidSdkHelper.InitSdk(application, false, (supported, supplier) -> {
            if (supported && supplier != null) {
                oaid[0] = supplier.getOAID();
            }
        });
        return new MdidInfoBean(oaid[0], null);
    }

    @Override
    public String getOaid() {
        return getMdidInfo().getOaid();
    }

    /** An OAID-shaped id derived from the device id, for devices without one. */
    @Override
    public String convertDeviceId(String deviceId) {
        return EncryptUtils.encryptMD5ToString(deviceId).toLowerCase();
    }

    // ads: the plug-in ads of the web pages and reward paths, on the ad SDK's own positions

    @Override
    public AbstractSdkPlugin loadAd(AdRequestBuilder request, LifecycleCallbacks callbacks) {
        request.addCallback(callbacks);
        return new RewardAdActivityBridge(request);
    }

    @Override
    public AbstractSdkPlugin loadAd(AdRequestBuilder request) {
        return new RewardAdActivityBridge(request);
    }

    /**
     * A page-sized plug-in (ComponentLoader, type 1): its container takes the share of the screen the page's config
     * asks (the keys ComponentLoader reads), and its load starts.
     */
    @Override
    public AbstractSdkPlugin loadCustomAd(Activity activity, JSONObject config, LifecycleCallbacks callbacks) {
        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(activity);
        request.setPlacementId(config.optString(StringDecoder.decodeData(new byte[]{}, new byte[]{})));
        FrameLayout layout = new FrameLayout(activity);
        layout.setRight((int) (ScreenUtils.getScreenWidth() * config.optDouble(StringDecoder.decodeData(new byte[]{}, new byte[]{}), -1)));
        layout.setBottom((int) (ScreenUtils.getScreenHeight() * config.optDouble(StringDecoder.decodeData(new byte[]{}, new byte[]{}), -1)));
        request.setContainer(layout);
        AbstractSdkPlugin plugin = loadAd(request, callbacks);
        plugin.pause();
        return plugin;
    }

    /** Puts the page-sized container on the screen, then shows the plug-in's ad in it. */
    @Override
    public void showAd(Activity activity, JSONObject config, AbstractSdkPlugin plugin) {
        ViewGroup container = plugin.getOwner().getContainer();
        if (container != null && container.getParent() == null) {
            activity.addContentView(container, new ViewGroup.LayoutParams(container.getRight(), container.getBottom()));
        }
        plugin.attach(activity, plugin.getOwner());
    }

    /** No config the code reads names placements that skip their load, so none does. */
    @Override
    public boolean skipsLoad(String placementId) {
        return false;
    }

    /** A plug-in's source is its ad's kind (AdInfo4.setSourceType): reward videos earn the reward. */
    @Override
    public boolean isRewardSource(String source) {
        return AInfoAdSourceType.REWARD_VIDEO.name().equals(source);
    }

    /**
     * The code the ad core's show flow sends when the loaded ad is gone or expired and none takes its place
     * (ValueHolder(503, ...) in AdEventDispatcher.runShowFlow, CascadeAdManager, AdLoadController2); it reaches
     * ComponentLoader as the failure's code, and the page's fallback runs.
     */
    @Override
    public int getRetryErrorCode() {
        return 503;
    }
}
