package com.syvetor.basis.componentprovider;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import unnamed.IConfigComponent;
import unnamed.IMainComponent;

/**
 * Hands the framework the components the app provides (the app registers them at start, see JYApplication).
 * Callers reach it as {@code ComponentManager.Companion.getInstance()} (Java) or {@code ComponentManager.instance}
 * (Kotlin).
 */
public class ComponentManager {

    public static final ComponentManager instance = new ComponentManager();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ComponentManager getInstance() {
            return instance;
        }
    }

    public interface StatComponent {
        void openApp();

        void reportChannel();
    }

    public interface UserComponent {
        void initUser();

        String getAccountId();
    }

    public interface SettingComponent {
        void initSettings(Application application);
    }

    public interface AppComponent {
        void initialize(Application application);
    }

    public interface LauncherComponent {
        void initModules();
    }

    public interface TaskComponent {
        void initTasks(Application application);

        void startDeferredTasks();
    }

    public interface LifecycleProvider {
        boolean isNavigationDisabled();

        void onForeground();

        void onBackground();
    }

    public interface AppProvider {
        String getActivityName();
    }

    public interface ConfigProvider {
        Boolean getServerSwitch();
    }

    public interface AdConfig {
        int getRetryErrorCode();
    }

    public interface DeviceComponent {
        String getIdentifier();

        String getOaid();
    }

    public interface MdidComponent {
        MdidInfoBean getMdidInfo();

        String convertDeviceId(String deviceId);
    }

    public interface Settings {
        Boolean getForcedVerified();
    }

    public interface RemoteConfig {
        String getChannel();
    }

    public interface StatusComponent {
        void refreshStatus();
    }

    public interface ResultComponent {
        void onResult(boolean failed, boolean success);

        void onTimeout();
    }

    public interface Provider {
        String getComponentId();
    }

    private IMainComponent mainComponent;
    private IConfigComponent configComponent;
    private StatComponent statComponent;
    private UserComponent userComponent;
    private SettingComponent settingComponent;
    private AppComponent appComponent;
    private LauncherComponent launcherComponent;
    private TaskComponent taskComponent;
    private LifecycleProvider lifecycleProvider;
    private AppProvider appProvider;
    private ConfigProvider configProvider;
    private AdConfig adConfig;
    private DeviceComponent deviceComponent;
    private MdidComponent mdidComponent;
    private Settings settings;
    private RemoteConfig remoteConfig;
    private StatusComponent statusComponent;
    private ResultComponent resultComponent;
    private Provider provider;
    private IPushService pushService;

    private ComponentManager() {
    }

    /** The app's start hooks, the ARouter service at {@link IMainBusinessService#PATH}; null if none is routed. */
    public IMainBusinessService getMainBusinessService() {
        return (IMainBusinessService) ARouter.getInstance().build(IMainBusinessService.PATH).navigation();
    }

    public IMainComponent getMainComponent() {
        return mainComponent;
    }

    public void setMainComponent(IMainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    public IConfigComponent getConfigComponent() {
        return configComponent;
    }

    public void setConfigComponent(IConfigComponent configComponent) {
        this.configComponent = configComponent;
    }

    public StatComponent getStatComponent() {
        return statComponent;
    }

    public void setStatComponent(StatComponent statComponent) {
        this.statComponent = statComponent;
    }

    public UserComponent getUserComponent() {
        return userComponent;
    }

    public void setUserComponent(UserComponent userComponent) {
        this.userComponent = userComponent;
    }

    public SettingComponent getSettingComponent() {
        return settingComponent;
    }

    public void setSettingComponent(SettingComponent settingComponent) {
        this.settingComponent = settingComponent;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void setAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public LauncherComponent getLauncherComponent() {
        return launcherComponent;
    }

    public void setLauncherComponent(LauncherComponent launcherComponent) {
        this.launcherComponent = launcherComponent;
    }

    public TaskComponent getTaskComponent() {
        return taskComponent;
    }

    public void setTaskComponent(TaskComponent taskComponent) {
        this.taskComponent = taskComponent;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void setLifecycleProvider(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public AppProvider getAppProvider() {
        return appProvider;
    }

    public void setAppProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
    }

    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public void setConfigProvider(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public DeviceComponent getDeviceComponent() {
        return deviceComponent;
    }

    public void setDeviceComponent(DeviceComponent deviceComponent) {
        this.deviceComponent = deviceComponent;
    }

    public MdidComponent getMdidComponent() {
        return mdidComponent;
    }

    public void setMdidComponent(MdidComponent mdidComponent) {
        this.mdidComponent = mdidComponent;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public void setRemoteConfig(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public StatusComponent getStatusComponent() {
        return statusComponent;
    }

    public void setStatusComponent(StatusComponent statusComponent) {
        this.statusComponent = statusComponent;
    }

    public ResultComponent getResultComponent() {
        return resultComponent;
    }

    public void setResultComponent(ResultComponent resultComponent) {
        this.resultComponent = resultComponent;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public IPushService getPushService() {
        return pushService;
    }
}
