/*
 * Logging helper for FileDownloader that writes through android.util.Log with tags built from the
 * caller's class. Each public level method passes the matching Log priority (2 verbose to 6 error)
 * to writeLog, which drops levels below warn unless debugEnabled is set. The message is formatted
 * with FileDownloadUtils.formatString before printing.
 */
package unnamed;

import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class FileDownloadLog {
  private static final String TAG_PREFIX = "FileDownloader.";
  /**
   * Off by default, which limits output to warn and error.
   */
  public static boolean debugEnabled;

  public static void verbose(Object source, String message, Object... args) {
    logInternal(2, source, message, args);
  }

  private static void writeLog(int priority, Object source, Throwable throwable, String message, Object... args) {
    // Priorities 5 and 6 (WARN, ERROR) always print; 2..4 need debugEnabled.
    if (priority >= 5 || debugEnabled) {
      Log.println(priority, buildTag(source), FileDownloadUtils.formatString(message, args));
      if (throwable != null) {
        // The stack trace goes to printStackTrace, not through Log.
        throwable.printStackTrace();
      }
    }
  }

  public static void warn(Object source, String message, Object... args) {
    logInternal(5, source, message, args);
  }

  public static void error(Object source, String message, Object... args) {
    logInternal(6, source, message, args);
  }

  private static String buildTag(Object source) {
    // A Class source is named directly, any other object by its runtime class, giving tags like
    // "FileDownloader.Foo"; source must not be null.
    return TAG_PREFIX +
        (source instanceof Class ? (Class) source : source.getClass()).getSimpleName();
  }


  public static void debug(Object source, String message, Object... args) {
    logInternal(3, source, message, args);
  }

  private static void logInternal(int priority, Object source, String message, Object... args) {
    writeLog(priority, source, null, message, args);
  }


  public static void errorWithThrowable(Object source, Throwable throwable, String message, Object... args) {
    writeLog(6, source, throwable, message, args);
  }

  public static void info(Object source, String message, Object... args) {
    logInternal(4, source, message, args);
  }
}
