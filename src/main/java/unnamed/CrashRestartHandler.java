/*
 * Installs a process-wide uncaught-exception handler that asks ProcessPhoenix to restart the app,
 * then passes the crash on to the handler that was the default when this object was created;
 * restoreDefaultHandler puts that handler back.
 */
package unnamed;

import com.jakewharton.processphoenix.ProcessPhoenix;

/**
 * 控制器
 */
public class CrashRestartHandler {
    /**
     * This is captured when the object is built, so it must be built before installHandler runs,
     * or it would capture crashHandler itself.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler(); //默认异常处理器
    private Thread.UncaughtExceptionHandler crashHandler = (thread, e) -> handleCrash(thread, e);

    /**
     * 处理 崩溃
     *
     * @param thread 异常线程
     * @param error  错误信息
     */
    private  void handleCrash(Thread thread, Throwable error) {
        ProcessPhoenix.triggerRebirth(AppHelper.getApplication());
        // 交给默认处理器
        defaultHandler.uncaughtException(thread, error);
    }

    /**
     * 改回默认处理器
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public void installHandler() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }
}
