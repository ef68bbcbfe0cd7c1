/*
 * Configures Bugly crash reporting through CrashReport and exposes its test crashes and
 * caught-exception upload. initCrashReport reads the current process name with readProcFileLine,
 * turns on uploads only for the main process, fills a UserStrategy with device, channel and
 * version data, and hands crash callbacks to a CrashHandleCallback. The app ID comes from the
 * manifest meta-data, and any failure during setup is printed and swallowed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {
  public static void triggerNativeCrash() {
    CrashReport.testNativeCrash();
  }

  /**
   * Returns the trimmed first line of a pid-specific file, or null when it cannot be read; the
   * reader is closed in every case.
   */
  public static String readProcFileLine(int pid) {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(
          new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid
              + StringDecoder.decode(new byte[]{}, new byte[]{})));
      String regex = reader.readLine();
      if (!TextUtils.isEmpty(regex)) {
        regex = regex.trim();
      }
      return regex;
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public static void reportCaughtException(Throwable e) {
    CrashReport.postCatchedException(e);
  }

  public static String getVersionName(Context context) {
    try {
      PackageInfo packageInfo = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0);
      // Returns "" when the package is not found, but null when the manager gives no PackageInfo.
      return packageInfo == null ? null : packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return "";
    }
  }

  public static void triggerJavaCrash() {
    CrashReport.testJavaCrash();
  }

  public static void initCrashReport(Context context, String channel, String deviceId, String model,
      String major, String build, boolean debug, CrashHandleCallback callback) {
    try {
      String packageName = context.getPackageName();
      String processName = readProcFileLine(android.os.Process.myPid());

      CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
      // When the process name cannot be read it is treated as the main process, so uploads stay
      // on.
      strategy.setUploadProcess(processName == null || processName.equals(packageName));
      strategy.setDeviceID(deviceId);
      strategy.setDeviceModel(model);
      strategy.setAppChannel(channel);
      strategy.setAppVersion(
          String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), major, build));
      strategy.setAppPackageName(packageName);
      // Bugly's callback is adapted to the local interface; synchronized serializes crash
      // callbacks on this adapter instance.
      strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
        @Override
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
            String errorMessage, String errorStack) {
          return callback.onCrashHandleStart2(crashType, errorType, errorMessage, errorStack);
        }
      });
      // A missing meta-data bundle or key throws here and lands in the catch, leaving Bugly
      // uninitialized.
      CrashReport.initCrashReport(context, context.getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
              .getString(StringDecoder.decode(new byte[]{}, new byte[]{}))
          , debug, strategy);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void triggerAnrCrash() {
    CrashReport.testANRCrash();
  }

  /**
   * Supplies extra key-value data for Bugly to attach when it starts handling a crash.
   */
  public interface CrashHandleCallback {
    Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage,
        String errorStack);
  }
}
