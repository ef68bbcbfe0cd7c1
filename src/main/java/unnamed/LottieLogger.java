/*
 * Sends Lottie's log calls to android.util.Log under the tag "LOTTIE". error and both debug
 * overloads log at debug level, and only while L.DBG is set; warnings are always logged at warn
 * level, but each distinct message only once, tracked in a static set shared by all instances. The
 * one-argument overloads pass a null throwable to the two-argument forms.
 */
package unnamed;

import com.airbnb.lottie.L;


import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Lottie框架日志实现类
 * 
 * <p>该类实现了Lottie框架的Logger接口，提供了四种级别的日志记录功能：</p>
 * <ul>
 *   <li>error：错误日志，根据Lottie配置决定是否输出</li>
 *   <li>debug：调试日志，通过exception方法输出</li>
 *   <li>warning：警告日志，同一消息只输出一次</li>
 *   <li>info：信息日志，输出警告级别日志</li>
 * </ul>
 * 
 * <p>日志标签统一使用"LOTTIE"。</p>
 * 
 * @see Logger Lottie框架日志接口
 */
public class LottieLogger implements com.airbnb.lottie.LottieLogger {
    /*
        Lottie
        错误日志
     */
    @Override
    public void error(String message, Throwable throwable) {
        // Errors go to Log.d, not Log.e, and are dropped completely when L.DBG is false.
        if (L.DBG) {
            Log.d("LOTTIE", message, throwable);
        }
    }

    /*
        Lottie
        警告日志
     */
    @Override
    public void warning(String message, Throwable throwable) {
        // Messages are matched by String equality, and this class never clears the set, so a
        // message warned once stays silent for the rest of the process, while texts that differ in
        // any character are each logged.
        if (!LottieLogger.warnedMessages.contains(message)) {
            Log.w("LOTTIE", message, throwable);
            LottieLogger.warnedMessages.add(message);
        }
    }

    /**
     * 已警告过的消息集合，用于避免重复警告
     */
    private static final Set<String> warnedMessages = new HashSet<>();

    /**
     * logInfo
     * 信息日志
     * @param message 日志消息
     */
    @Override
    public void warning(String message) {
        warning(message, null);
    }

    /*
        Lottie
        调试日志
     */
    @Override
    public void debug(String message) {
        debug(message,null);
    }

    @Override
    public void debug(String message, Throwable th) {
        if (L.DBG) {
            Log.d("LOTTIE", message, th);
        }
    }
}
