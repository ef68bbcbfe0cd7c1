/*
 * Static helpers that query and act on installed packages, running tasks and processes,
 * notifications and activity launches for a given Context. The methods share no state and can be
 * called in any order. Most read from PackageManager or from an ActivityManager obtained through
 * getSystemService with a decoded service name. Package lookups catch exceptions and return null,
 * an empty string, zero or false instead, so callers must check for those values. Process-name
 * lookup tries up to three sources in turn and uses the reflective helper only when the
 * running-process list is null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 帮助函数
 */
public class AppUtils2 {

    /**
     * Returns true only when one process entry is both marked IMPORTANCE_FOREGROUND and named
     * exactly like this app's ApplicationInfo.processName. A foreground process of another app, or
     * a process of this app running under another name, does not count.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));

        List<ActivityManager.RunningAppProcessInfo> app_processes = am.getRunningAppProcesses();

        for(ActivityManager.RunningAppProcessInfo app_process : app_processes) {
            if(app_process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && app_process.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断 APK 文件是否有效
     *
     * @param context 上下文
     * @param absPath 文件的绝对路径
     */
    public static Boolean isValidApk(Context context, String absPath) {
        // Stays empty unless the archive parses, and any exception inside the try leaves it empty.
        // An unreadable path or a broken APK therefore gives false rather than an exception, and
        // the boxed result is never null.
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            // GET_ACTIVITIES asks the parser to include activity entries, but only the package
            // name is read from the result.
            PackageInfo info = pm.getPackageArchiveInfo(absPath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null)
                packageName = info.applicationInfo.packageName;
        } catch (Exception e) {
        }
        return !android.text.TextUtils.isEmpty(packageName);
    }

    /**
     * Scans up to 10 running tasks and picks the first whose top or base activity is in this app's
     * package. If none matches, index stays 0 and the first task's top activity is returned, so
     * the name can belong to another app. Returns null when the task list is null or empty.
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
        String curAppPkg = context.getPackageName();
        int index = 0;
        String topActivityClassName = null;
        if (tasks != null && !tasks.isEmpty()) {
            int size = tasks.size();
            for (int i = 0; i < size; i++) {
                ActivityManager.RunningTaskInfo task = tasks.get(i);
                if (task.topActivity.getPackageName().equals(curAppPkg) || task.baseActivity.getPackageName().equals(curAppPkg)) {
                    index = i;
                    break;
                }
            }
            // With a match at i = 2, index is 2 and that task's top activity class name is
            // returned.
            topActivityClassName = tasks.get(index).topActivity.getClassName();
        }
        return topActivityClassName;
    }

    /**
     * 跳转界面
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is added. This changes the caller's Intent object itself.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
           context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检测APP是否安装
     *
     * @param context 上下文
     * @param appInfo 包名
     * @return app 是否已安装
     */
    public static boolean isAppInstalled(Context context, String appInfo) {
        // A null context or an empty package name returns false without touching PackageManager.
        if (context == null || TextUtils.isEmpty(appInfo)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo throws when the package is absent. The exception is swallowed and
            // packageInfo stays null, so the method returns false.
            packageInfo = packageManager.getPackageInfo(appInfo, 0);
        } catch (Exception e) {
            //ignore
        }
        if (packageInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获得app的名称
     *
     * @param packageName 包名
     */
    public static String getAppLabel(Context context, String packageName) {
        String label;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            // Resolves the display label through the same PackageManager that found the
            // ApplicationInfo.
            label = applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            // Unlike getAppVersionName, a failed lookup here gives null, not an empty string.
            label = null;
        }
        return label;
    }

    /**
     * 获得app的版本名
     *
     * @param packageName 包名
     */
    public static String getAppVersionName(Context context, String packageName) {
        // Named versionCode but holds the versionName string. It stays empty when the lookup
        // fails.
        String versionCode = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获得app的版本号
     *
     * @param packageName 包名
     */
    public static int getAppVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // Reads the int versionCode field. A missing package leaves the result at 0, which
            // callers cannot tell apart from a real code of 0.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // Shows a notification and cancels it again after two seconds
    public static void showNotification(final @DrawableRes int icon, final Context context, String title, String content) {
        // Any failure, such as a missing notification service, is swallowed, so the caller gets no
        // signal that nothing was shown.
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAutoCancel also removes the notification when the user taps it, before the timed
            // cancel runs.
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // The tag and id together identify the notification. The background cancel uses the
            // same app_name tag and id 65670; if either differed, the notification would not be
            // removed.
            String notification_tag = context.getString(R.string.app_name);
            int notification_id = 65670;
            notificationManager.notify(notification_tag, notification_id, notification);
            // Passes the same manager, tag, id and notification to the analytics tracking helper,
            // so it sees this notify call.
            PushAutoTrackHelper.onNotify(notificationManager, notification_tag, notification_id, notification);
            // A separate thread waits the two seconds so the caller is not blocked. If the thread
            // is interrupted, it prints the stack and cancels at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception ignored) {

        }
    }

    /**
     * 打开指定的应用
     *
     * @param packageName 目标 app 的包名
     * @return 是否打开成功
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean launchSuccess;
        try {
            PackageManager pm = context.getPackageManager();
            // getLaunchIntentForPackage returns null for a package with no launcher entry, and
            // startActivity then throws. The catch turns that, like any other launch failure, into
            // false.
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            launchSuccess = true;
        } catch (Exception e) {
            launchSuccess = false;
            e.printStackTrace();
        }
        return launchSuccess;
    }

    /**
     * Returns null for a null context, an empty name, or a package that cannot be found. Otherwise
     * it returns the icon loaded through the same PackageManager.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            return appInfo.loadIcon(packageManager);
        } catch (Exception e) {
            return null;
        }
    }

    // Invokes a static no-arg method looked up by reflection and returns its result if it is a String
    public static String getProcessNameReflective() {
        try {
            String className = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Passing false for initialize loads the class without running its static
            // initializers. The class is loaded through the class loader that loaded Application.
            Class<?> targetClass = Class.forName(className, false, Application.class.getClassLoader());
            Method methodName = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            methodName.setAccessible(true);
            // invoke(null) works only for a static method. Any lookup or call failure, Errors
            // included, is caught as Throwable and gives null.
            Object result = methodName.invoke(null);
            // A result that is not a String, including null, also ends in null.
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Tries three sources in order. First is Application.getProcessName on API 28 and later. Next
     * is the first line of a per-process file whose path is built around the current pid. Last is
     * the ActivityManager process list, matched by pid. Each step falls through when it yields an
     * empty result or fails.
     */
    public static String getCurrentProcessName(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        try {
            String filename = StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader cmdlineReader = new BufferedReader(new FileReader(new File(filename)));
            // Only the first line is read, then trimmed. If the file is empty, readLine returns
            // null and trim throws; the catch treats that like any other read failure and moves
            // on.
            String processName = cmdlineReader.readLine().trim();
            cmdlineReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        // The reflective lookup runs only when the list is null. A non-null list with no entry for
        // this pid ends in the final null.
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo process : processInfoList) {
                if (process.pid == pid) {
                    processName = process.processName;
                    return processName;
                }
            }
        } else {
            processName = getProcessNameReflective();
            return processName;
        }

        return null;
    }

    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Looks at up to 50 tasks and does nothing if none has one of this app's activities on
        // top.
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(50);
        // Move the first task whose top activity belongs to this app to the front
        for (ActivityManager.RunningTaskInfo info : taskInfoList) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                // Flag 0 moves the task without extra options such as MOVE_TASK_WITH_HOME.
                am.moveTaskToFront(info.id, 0);
                break;
            }
        }
    }

    /**
     * 判断我们的APP是否在手机的最上端
     */
    public static boolean isAppOnTop(Context context) {
        // Returns true if any of up to 50 tasks has one of this app's activities on top, not only
        // the first task in the list.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : taskInfoList) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
