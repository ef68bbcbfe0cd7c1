/*
 * Forwards messages to Logger3 or to Android's error log, and does nothing unless the debug flag
 * was true when the class loaded.
 */
package unnamed;

import android.util.Log;

public class Logger4 {
  public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Read once during class initialization, so later flag changes have no effect.
   */
  public static final boolean ENABLED = FeatureFlags.isDebug();

  public static void debug(String msg) {
    if (ENABLED) {
      Logger3.wtf(msg);
    }
  }

  public static void info(String msg) {
    if (ENABLED) {
      Logger3.json(msg);
    }
  }

  public static void error(String msg) {
    if (ENABLED) {
      Log.e(TAG, msg);
    }
  }

  public static void warn(String msg) {
    if (ENABLED) {
      Logger3.debug(msg);
    }
  }
}
