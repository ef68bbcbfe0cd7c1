package com.syvetor.jieya;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdConfigHolder2;
import unnamed.AppStartStatsStore;
import unnamed.DefaultAppConfig;
import unnamed.EventBusIndex;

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
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files; here they are handed over through its public
     * API, as ARouter's build plugin does on a device.
     */
    private void initRouter() {
        ARouter.init(this);
        for (String module : ROUTE_MODULES) {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            Class<?> rootClass;
            try {
                rootClass = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module);
            } catch (ClassNotFoundException e) {
                continue; // the module has no routes
            }
            try {
                IRouteRoot root = (IRouteRoot) rootClass.getConstructor().newInstance();
                root.loadInto(groups);
                for (Class<? extends IRouteGroup> group : groups.values()) {
                    ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route table of module " + module, e);
            }
        }
    }
}
