/*
 * Drives app startup in stages. onCreate sets up startup config, Umeng pre-initialization, the
 * logger and foreground tracking. init stores the SdkParams, reports app open, sets up screen
 * metrics and Sensors Analytics, loads config and preferences off the main thread, configures the
 * main page, registers SDK version super-properties and starts business modules. The heavier
 * initAppLogic (routing, full Umeng, channel report, user setup, analytics identity and profile,
 * settings) runs from init when the stored setting is already on, otherwise from start. start also
 * enables data collection, and init must run before start because initRouter writes into
 * launchConfig.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer3 {

    public static class SingletonHolder {
        private static final AppInitializer3 INSTANCE = new AppInitializer3();
        private SingletonHolder() {
        }
        public static AppInitializer3 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例对象
     */
    public static AppInitializer3 getInstance() {
        return INSTANCE;
    }

    /**
     * Taken from the holder, so the outer getInstance and SingletonHolder.getInstance return the
     * same object.
     */
    private static final AppInitializer3 INSTANCE = SingletonHolder.getInstance();

    private final Application application;

    private SdkParams launchConfig;

    private static boolean initialized = false;

    private AppInitializer3() {
        // Captured once when the singleton is built; every later step uses whatever AppHelper
        // returned at that moment.
        application = AppHelper.getApplication();
    }

    public void onCreate() {

        StartupConfig.getInstance().init();

        // Pre-init only registers the app key and channel; full UMConfigure.init waits for
        // initUmeng inside initAppLogic.
        preInitUmeng();
        initLogger();

        ForegroundMonitor.getInstance().registerLifecycleCallbacks(application);

    }

    public void init(SdkParams config) {
        // Kept for setupMainPage and initRouter, which each set mainActivityClass on it before
        // passing it to the main component.
        launchConfig = config;

        // 立即执行：核心应用逻辑
        ComponentManager.Companion.getInstance().getStatComponent().openApp();
        DimensionUtils.init(application);
        SensorsTracker.initSensors(application);
        // Config init is routed through UiThreadUtils.runImmediately, while preference loading
        // runs on the IO thread itself; neither is guaranteed to have finished when init returns.
        UiThreadUtils.executeIo(() -> {
            // 异步执行：耗时操作（工具类初始化）
            UiThreadUtils.runImmediately(() -> ComponentManager.Companion.getInstance().getConfigComponent().initConfig());
            PrefsHelper.initAll();
        });

        // 设置跳转到主页面
        setupMainPage();

        // 注册SDK基础信息为超级属性
        try {
            IMainComponent mainComponentService = ComponentManager.Companion.getInstance().getMainComponent();
            JSONObject properties = new JSONObject();
            // Version code and name go under two decoded keys; a JSONException skips the whole
            // registration silently.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mainComponentService.getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mainComponentService.getSdkVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException ignored) {
        }

        // 设置项已开启时直接初始化应用逻辑
        if (SettingsManager.getInstance().getBooleanSetting()) {
            initialized = true;
            initAppLogic();
        }

        // 立即执行：业务模块初始化
        initModules();

    }

    public void start() {
        // Shared guard with init: once either path has triggered initAppLogic, nothing here runs
        // again.
        if (initialized) {
            return;
        }
        initialized = true;
        SettingsManager.getInstance().markEnabled();
        initAppLogic();
        // Collection is enabled only on this path, after initAppLogic; the identify call repeats
        // the one inside initAppLogic with the same id.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AppConstants.configText33 + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo.getDeviceId(AppHelper.getApplication()));
    }

    private void initAppLogic() {
        initRouter();

        // 初始化友盟
        initUmeng();

        IConfigComponent configService = ComponentManager.Companion.getInstance().getConfigComponent();
        String channelCode = configService.getChannelCode();
        // The channel is reported only when a channel code exists and the stored time has not
        // expired.
        if (!TextUtils.isEmpty(channelCode) && !SettingsManager.getInstance().isStoredTimeExpired()) {
            ComponentManager.Companion.getInstance().getStatComponent().reportChannel();
        }
        ComponentManager.Companion.getInstance().getStatComponent().openApp();
        ComponentManager.Companion.getInstance().getUserComponent().initUser();

        // 初始化SensorsAnalysis
        String androidId = DeviceInfo.getDeviceId(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(AppConstants.configText33 + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId);
        try {
            JSONObject properties = new JSONObject();
            // For a non-empty id, three values come from it: the lowercased last character, that
            // character's CodeChecker value and a checksum of the whole id. The manufacturer is
            // always added, and any exception drops the entire profile upload.
            if (!TextUtils.isEmpty(androidId)) {
                char lastChar = androidId.charAt(androidId.length() - 1);
                lastChar = Character.toLowerCase(lastChar);
                int v1 = CodeChecker.charToValue(lastChar);
                int v2 = CodeChecker.computeChecksum(androidId);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), v1);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), v2);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsTracker.uploadProfile(properties, true);
        } catch (Exception ignored) {

        }

        // 初始化常用设置
        ComponentManager.Companion.getInstance().getSettingComponent().initSettings(application);
    }

    private void initRouter() {
        IConfigComponent configService = ComponentManager.Companion.getInstance().getConfigComponent();
        String medId = configService.getMediaId();
        // Falls back to the packaged channel when the config has no media id.
        if (TextUtils.isEmpty(medId)) {
            medId = ChannelUtils.getChannel(AppHelper.getApplication());
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), medId);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IMainComponent routerComponent = ComponentManager.Companion.getInstance().getMainComponent();
        // Called with false here, while setupMainPage called it with true during init.
        routerComponent.initSdk(application, false);

        // launchConfig is set in init; reaching this before init would dereference null.
        launchConfig.mainActivityClass = MainActivity.class;
        // 初始化主页面跳转路由
        routerComponent.startMainPage(application, launchConfig);

        ComponentManager.Companion.getInstance().getAppComponent().initialize(AppHelper.getApplication());
        // Also public; here it runs only after the app component has been initialized.
        startDeferredTasks();
    }

    private void initUmeng() {
        String mediaChannel = String.valueOf(ChannelUtils.getChannel(AppHelper.getApplication()));
        String versionCodeStr = Integer.toString(AppUtils2.getAppVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String versionNameStr = AppUtils2.getAppVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // The build number comes from stored settings in debug builds and from a fixed constant
        // otherwise; it feeds UMCrash, the crash callback and CrashLogger.
        String mBuild = Integer.toString(FeatureFlags.isDebug() ? SettingsManager.getInstance().getStoredInt() : AppConstants.configInt01);

        // The app key is read from the application's manifest meta-data under a decoded name.
        String mAppkey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));

        UMConfigure.init(AppHelper.getApplication(), mAppkey, mediaChannel, UMConfigure.DEVICE_TYPE_PHONE, AppConstants.configText52);
        UMCrash.setAppVersion(versionNameStr, mBuild, versionCodeStr);
        // 注册崩溃回调
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // 返回自定义的版本信息
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + mBuild;
            }
        });

        CrashLogger.getInstance().reportCrash(mediaChannel, versionNameStr, mBuild);
    }

    private void preInitUmeng() {
        // Turn on/off diagnostic log
        boolean debug = FeatureFlags.isDebug();
        // Umeng diagnostic logging follows the debug flag.
        UMConfigure.setLogEnabled(debug);

        String mAppkey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String mediaChannel = String.valueOf(ChannelUtils.getChannel(application));
        // 预初始化
        UMConfigure.preInit(application, mAppkey, mediaChannel);

        // Lets Umeng record page views automatically instead of requiring manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initLogger() {
        // 配置日志输出
        FormatStrategy config = PrettyFormatStrategy.newBuilder().showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        Logger3.addAdapter(new DelegatingLogger(config) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Drops every message unless FeatureFlags reports debug, whatever the priority or
                // tag.
                return FeatureFlags.isDebug();
            }
        });
    }

    private void initModules() {
        ComponentManager.Companion.getInstance().getLauncherComponent().initModules();
    }

    public void startDeferredTasks() {
        ComponentManager.Companion.getInstance().getTaskComponent().startDeferredTasks();
    }

    private void setupMainPage() {
        IMainComponent component = ComponentManager.Companion.getInstance().getMainComponent();

        component.initSdk(application, true);

        // Runs during init, before any initAppLogic, and sets mainActivityClass just as initRouter
        // does later.
        new ToggleState().enableAll();

        launchConfig.mainActivityClass = MainActivity.class;

        // 配置主页面Class信息
        component.configureMainPage(application, launchConfig);

        if (FeatureFlags.isDebug()) {
            // 唯一标识
            String deviceId = DeviceInfo.getDeviceId(application);
            // Only debug builds hand the device id to the main component.
            component.setDebugDeviceId(deviceId);
        }

        // Tasks are registered here; startDeferredTasks is called only later, from initRouter.
        ComponentManager.Companion.getInstance().getTaskComponent().initTasks(application);
    }
}
