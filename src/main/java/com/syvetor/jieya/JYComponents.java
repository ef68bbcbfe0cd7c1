package com.syvetor.jieya;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.view.SplashScreen;

import unnamed.AppHelper;
import unnamed.ComponentRegistry;

/**
 * The components this app provides to the framework through ComponentManager (JYApplication registers them).
 */
public class JYComponents implements ComponentManager.LifecycleProvider, ComponentManager.AppProvider,
        ComponentManager.LauncherComponent, ComponentManager.Settings, ComponentManager.Provider,
        ComponentManager.ConfigProvider {

    private final Application application;

    public JYComponents(Application application) {
        this.application = application;
    }

    private static IMainBusinessService business() {
        return ComponentManager.Companion.getInstance().getMainBusinessService();
    }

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

    /** Creates the framework's registered modules (ClassMappingRegistry's pairs). */
    @Override
    public void initModules() {
        ComponentRegistry.initAll(application);
    }

    /** No forced verification state: Verifier decides from the channel. */
    @Override
    public Boolean getForcedVerified() {
        return null;
    }

    /** The device's id: the random id the app stored on its first start. */
    @Override
    public String getComponentId() {
        return AppHelper.getStoredId();
    }

    /** The ad SDK's default load strategy. */
    @Override
    public int getLoadStrategy() {
        return 0;
    }

    /** No server-side override: SettingsManager decides from what it stored. */
    @Override
    public Boolean getServerSwitch() {
        return null;
    }
}
