package com.syvetor.jieya;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.AdConfigHolder2;
import unnamed.AppBootstrap;
import unnamed.AppInitializer3;
import unnamed.ComponentRegistry;
import unnamed.DatabaseHolder;
import unnamed.DefaultAppConfig;
import unnamed.FeatureFlags;
import unnamed.ForegroundFlusher;
import unnamed.SettingsManager;

/**
 * Robolectric creates this in place of the manifest's JYApplication (its "Test" name) for each test, all in one JVM:
 * it clears what the start keeps in static state, as a new process has it, then starts the app as JYApplication.
 */
public class TestJYApplication extends JYApplication {

    @Override
    public void onCreate() {
        // Android gives each process a default handler for uncaught exceptions, which the Sensors SDK hands a crash
        // on to (with none, the SDK ends the process: here the tests' JVM); this one prints it, as the JVM does
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                e.printStackTrace();
            });
        }
        AdConfigHolder2.getInstance().setConfig(new DefaultAppConfig(this));
        try {
            set(AppInitializer3.getInstance(), AppInitializer3.class, "application", this);
            set(null, AppInitializer3.class, "initialized", false);
            set(null, AppBootstrap.class, "initFinished", false);
            set(null, DatabaseHolder.class, "instance", null);
            set(null, ForegroundFlusher.class, "instance", null);
            ((Map<?, ?>) field(ComponentRegistry.class, "instanceRegistry").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FeatureFlags.setDebug(true);
        // this debug build (feature F) reports the build number its debug tools store: stored here as a tester does,
        // since the default it falls back on is a hidden string, which doesn't parse
        SettingsManager.getInstance().saveIntSetting(7);
        super.onCreate();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void set(Object target, Class<?> type, String name, Object value) throws ReflectiveOperationException {
        field(type, name).set(target, value);
    }
}
