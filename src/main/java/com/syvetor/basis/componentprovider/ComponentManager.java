/*
 * Keeps one process-wide registry of the app's component implementations and hands them out to
 * framework code. The app passes an object to register, which tests it against each component
 * interface with a separate instanceof check and stores it in every matching slot, so one object
 * can fill several roles. Each getter returns its slot, which stays null until a registered object
 * implements that interface, and a later registration of the same interface replaces the earlier
 * one. Two lookups skip the slots: the main business service is resolved through ARouter and the
 * user service through ComponentRegistry on every call.
 */
package com.syvetor.basis.componentprovider;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONObject;

import unnamed.AbstractSdkPlugin;
import unnamed.AdRequestBuilder;
import unnamed.IConfigComponent;
import unnamed.IMainComponent;
import unnamed.LifecycleCallbacks;
import unnamed.ComponentRegistry;
import unnamed.UserService;

/**
 * Hands the framework the components the app provides (the app registers them at start, see JYApplication).
 * Callers reach it as {@code ComponentManager.Companion.getInstance()} (Java) or {@code ComponentManager.instance}
 * (Kotlin).
 */
public class ComponentManager {

    /**
     * Created eagerly when the class initializes, so getInstance never returns null and no second
     * manager is ever built.
     */
    public static final ComponentManager instance = new ComponentManager();

    /**
     * Static holder so Java callers can write the same Companion.getInstance() call that a Kotlin
     * companion object would give them.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Private, so the Companion field is the only holder instance.
         */
        private Companion() {
        }

        public ComponentManager getInstance() {
            return instance;
        }
    }

    /**
     * The component interfaces below carry no code of their own; register decides which slot an
     * object fills only by which of them it implements.
     */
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

    /** Makes the plug-in ads the web page (ComponentLoader, FeedAdManager) and the reward paths ask for. */
    public interface AdProvider {
        AbstractSdkPlugin loadAd(AdRequestBuilder request, LifecycleCallbacks callbacks);

        AbstractSdkPlugin loadAd(AdRequestBuilder request);

        /** Loads a plug-in whose container the page sizes by its config (type 1). */
        AbstractSdkPlugin loadCustomAd(Activity activity, JSONObject config, LifecycleCallbacks callbacks);

        /** Shows a loaded plug-in whose container the page sized (type 1). */
        void showAd(Activity activity, JSONObject config, AbstractSdkPlugin plugin);

        /** Whether the placement gets no ad now. */
        boolean skipsLoad(String placementId);

        /** Whether an ad from this source earns the reward. */
        boolean isRewardSource(String source);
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

        int getLoadStrategy();
    }

    /**
     * One slot per component type; each starts null and is written only by register.
     */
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
    private AdProvider adProvider;
    private DeviceComponent deviceComponent;
    private MdidComponent mdidComponent;
    private Settings settings;
    private RemoteConfig remoteConfig;
    private StatusComponent statusComponent;
    private ResultComponent resultComponent;
    private Provider provider;
    private IPushService pushService;
    private IAccountService accountService;

    /**
     * Private, so instance stays the single manager.
     */
    private ComponentManager() {
    }

    /** Takes a component the app provides: it serves each component interface it implements. */
    public void register(Object component) {
        // Independent if blocks rather than else-if: an object implementing both StatComponent and
        // UserComponent lands in statComponent and userComponent. A null argument matches no
        // instanceof and changes nothing, and slots the object does not implement keep whatever an
        // earlier call stored.
        if (component instanceof IMainComponent) {
            mainComponent = (IMainComponent) component;
        }
        if (component instanceof IConfigComponent) {
            configComponent = (IConfigComponent) component;
        }
        if (component instanceof StatComponent) {
            statComponent = (StatComponent) component;
        }
        if (component instanceof UserComponent) {
            userComponent = (UserComponent) component;
        }
        if (component instanceof SettingComponent) {
            settingComponent = (SettingComponent) component;
        }
        if (component instanceof AppComponent) {
            appComponent = (AppComponent) component;
        }
        if (component instanceof LauncherComponent) {
            launcherComponent = (LauncherComponent) component;
        }
        if (component instanceof TaskComponent) {
            taskComponent = (TaskComponent) component;
        }
        if (component instanceof LifecycleProvider) {
            lifecycleProvider = (LifecycleProvider) component;
        }
        if (component instanceof AppProvider) {
            appProvider = (AppProvider) component;
        }
        if (component instanceof ConfigProvider) {
            configProvider = (ConfigProvider) component;
        }
        if (component instanceof AdConfig) {
            adConfig = (AdConfig) component;
        }
        if (component instanceof AdProvider) {
            adProvider = (AdProvider) component;
        }
        if (component instanceof DeviceComponent) {
            deviceComponent = (DeviceComponent) component;
        }
        if (component instanceof MdidComponent) {
            mdidComponent = (MdidComponent) component;
        }
        if (component instanceof Settings) {
            settings = (Settings) component;
        }
        if (component instanceof RemoteConfig) {
            remoteConfig = (RemoteConfig) component;
        }
        if (component instanceof StatusComponent) {
            statusComponent = (StatusComponent) component;
        }
        if (component instanceof ResultComponent) {
            resultComponent = (ResultComponent) component;
        }
        if (component instanceof Provider) {
            provider = (Provider) component;
        }
        // The push and account services come from other packages but are matched the same way as
        // the nested interfaces.
        if (component instanceof IPushService) {
            pushService = (IPushService) component;
        }
        if (component instanceof IAccountService) {
            accountService = (IAccountService) component;
        }
    }

    /** The app's start hooks, the ARouter service at {@link IMainBusinessService#PATH}; null if none is routed. */
    public IMainBusinessService getMainBusinessService() {
        // Looked up on every call rather than stored; the cast throws ClassCastException if the
        // path leads to something that is not an IMainBusinessService, while a null navigation
        // result passes through as null.
        return (IMainBusinessService) ARouter.getInstance().build(IMainBusinessService.PATH).navigation();
    }

    /** The signed-in user's account, as the app registered it (ComponentRegistry). */
    public UserService getUserService() {
        // Each call asks ComponentRegistry again; no slot in this class holds the user service.
        return ComponentRegistry.getComponent(UserService.class);
    }

    /**
     * This and the getters after it return the stored slot as is, so callers get null when no
     * registered object implements the type and need a null check before use.
     */
    public IMainComponent getMainComponent() {
        return mainComponent;
    }


    public IConfigComponent getConfigComponent() {
        return configComponent;
    }


    public StatComponent getStatComponent() {
        return statComponent;
    }


    public UserComponent getUserComponent() {
        return userComponent;
    }


    public SettingComponent getSettingComponent() {
        return settingComponent;
    }


    public AppComponent getAppComponent() {
        return appComponent;
    }


    public LauncherComponent getLauncherComponent() {
        return launcherComponent;
    }


    public TaskComponent getTaskComponent() {
        return taskComponent;
    }


    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }


    public AppProvider getAppProvider() {
        return appProvider;
    }


    public ConfigProvider getConfigProvider() {
        return configProvider;
    }


    public AdConfig getAdConfig() {
        return adConfig;
    }


    /**
     * Null until an object implementing AdProvider is registered, so any path that calls loadAd on
     * the result has to check for null first.
     */
    public AdProvider getAdProvider() {
        return adProvider;
    }

    public DeviceComponent getDeviceComponent() {
        return deviceComponent;
    }


    public MdidComponent getMdidComponent() {
        return mdidComponent;
    }


    public Settings getSettings() {
        return settings;
    }


    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }


    public StatusComponent getStatusComponent() {
        return statusComponent;
    }


    public ResultComponent getResultComponent() {
        return resultComponent;
    }


    public Provider getProvider() {
        return provider;
    }


    /**
     * Filled only when a registered object implements IPushService; nothing else in this class
     * sets it.
     */
    public IPushService getPushService() {
        return pushService;
    }

    public IAccountService getAccountService() {
        return accountService;
    }
}
