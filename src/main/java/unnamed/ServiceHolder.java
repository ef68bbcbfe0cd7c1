/*
 * Lazily creates one shared ResultCallback2 on the first getInstance call and returns that same
 * object on every later call. createInstance picks the implementation from the registered
 * AppConfig2.
 */
package unnamed;

import java.io.PrintStream;

/**
 * 应用Service服务管理类
 *
 */

public class ServiceHolder {

    /**
     * Declared volatile so that a thread which skips the lock still sees a fully constructed
     * instance.
     */
    private static volatile ResultCallback2 instance;

    public static ResultCallback2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed;
        try {
            // Double-checked creation: the unlocked test avoids taking the lock once the instance
            // exists, and the second test under the lock stops two racing threads from both
            // creating one.
            if (instance == null) {
                synchronized (ResultCallback2.class) {
                    if (instance == null) {
                        createInstance();
                    }
                }
            }
            return instance;
        } finally {
            elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330421L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs only under the class lock. A disabled config or a missing service class yields
     * DefaultAppService. Otherwise the configured class is built through its no-argument
     * constructor, and any exception there also falls back to DefaultAppService.
     */
    private static void createInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig2 appConfig = ComponentRegistry.getComponent(AppConfig2.class);
        if (appConfig.isDisabled() || appConfig.getAppServiceClass() == null) {
            instance = new DefaultAppService();
        } else {
            Class<? extends ResultCallback2> appServiceClass = appConfig.getAppServiceClass();
            try {
                instance = appServiceClass.newInstance();
            } catch (Exception e) {
                instance = new DefaultAppService();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330421L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
