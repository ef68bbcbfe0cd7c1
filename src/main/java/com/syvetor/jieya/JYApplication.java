package com.syvetor.jieya;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

import unnamed.AdConfigHolder2;
import unnamed.AppInitializer3;
import unnamed.AppStartStatsStore;
import unnamed.ClassMappingRegistry;
import unnamed.DefaultAppConfig;
import unnamed.EventBusIndex;
import unnamed.SdkParams;

/**
 * The app's Application: sets up what the framework relies on and never starts itself.
 */
public class JYApplication extends Application {

    /** Modules whose route tables arouter-compiler made: this app's ("app") and ARouter's own services. */
    private static final String[] ROUTE_MODULES = {"app", "arouterapi"};

    private static boolean eventBusInstalled;

    @Override
    public void onCreate() {
        super.onCreate();
        AdConfigHolder2.getInstance().setConfig(new DefaultAppConfig(this));
        AppStartStatsStore.Companion.recordStart();
        initRouter();
        if (!eventBusInstalled) { // once per process (Robolectric creates the Application again for each test)
            EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
            eventBusInstalled = true;
        }
        SdkParams params = new SdkParams();
        ComponentManager.Companion.getInstance().register(new JYComponents(this, params));
        ClassMappingRegistry.registerAll();
        // the full start (AppInitializer3.start) follows the user's consent: init() runs it at once when the user
        // consented before, ForegroundMonitor when the main screen opens
        AppInitializer3.getInstance().onCreate();
        AppInitializer3.getInstance().init(params);
    }

    /**
     * ARouter finds the route tables arouter-compiler made by scanning the APK's dex files once, and keeps their
     * class names in its cache for the starts after; there are no dex files here, so the cache is handed the
     * classes the scan would find (those that exist), as ARouter's build plugin hands them over on a device.
     */
    private void initRouter() {
        Set<String> routeClasses = new HashSet<>();
        for (String module : ROUTE_MODULES) {
            for (String suffix : new String[]{Consts.SUFFIX_ROOT, Consts.SUFFIX_PROVIDERS, Consts.SUFFIX_INTERCEPTORS}) {
                String name = Consts.ROUTE_ROOT_PAKCAGE + "." + Consts.SDK_NAME + Consts.SEPARATOR + suffix
                        + Consts.SEPARATOR + module;
                try {
                    Class.forName(name);
                    routeClasses.add(name);
                } catch (ClassNotFoundException e) {
                    // the module has no such table
                }
            }
        }
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClasses)
                .putString(Consts.LAST_VERSION_NAME, packageInfo.versionName)
                .putInt(Consts.LAST_VERSION_CODE, packageInfo.versionCode)
                .commit();
        ARouter.init(this);
    }
}
