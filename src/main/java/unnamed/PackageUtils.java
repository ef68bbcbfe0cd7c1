/*
 * Static helpers that wrap Android's PackageManager and Intent calls: they look up facts about
 * installed packages (version, label, icon, install time, presence), find the current process
 * name, and start activities for URIs, settings screens, store pages and APK installs. Several
 * launchers funnel through startActivitySafely so that a failed start becomes a false result
 * instead of an exception. installApk chains createInstallIntent into startActivitySafely, and
 * getProcessName falls back to readReflectedString. The only shared state is the
 * cachedFirstInstallTime field. Each method records a start time and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method repeats the same timing block: it takes System.currentTimeMillis() on entry and,
 * before each return, prints the difference plus a decoded suffix only when it is larger than
 * 1708929331108; ordinary calls therefore print nothing.
 */
public class PackageUtils {
    /**
     * Tries up to four sources in order and returns the first non-empty name:
     * Application.getProcessName(), a file read by pid, the ActivityManager process list, then
     * readReflectedString; a null context only fails once the third step is reached.
     */
    public static String getProcessName(Context context) {
        long nowTime = System.currentTimeMillis();
        // Application.getProcessName() exists only from API 28, so older devices skip straight to
        // the file read.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long costTime = System.currentTimeMillis() - nowTime;
                if (costTime > 1708929331108l) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        // The file path is a decoded prefix, this process's pid and a decoded suffix; only the
        // first line is kept, trimmed.
        String processName2 = null;
        try {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            int myPid = android.os.Process.myPid();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(prefix + myPid + suffix)));
            // If the file is empty, readLine() returns null and trim() throws; the catch logs it
            // and processName2 stays null, which sends control to the next strategy.
            String readLine = bufferedReader.readLine().trim();
            bufferedReader.close();
            processName2 = readLine;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (!TextUtils.isEmpty(processName2)) {
            long costTime2 = System.currentTimeMillis() - nowTime;
            if (costTime2 > 1708929331108l) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return processName2;
        }
        // Matches this process's pid against the running-process list; the first entry with the
        // same pid wins.
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> appProcessList = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // A non-null list with no matching pid returns null right away, so the reflection fallback
        // below only runs when the list itself is null.
        if (appProcessList != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                if (appProcess.pid == pid) {
                    String str = appProcess.processName;
                    long costTime3 = System.currentTimeMillis() - nowTime;
                    if (costTime3 > 1708929331108l) {
                        System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                }
            }
            long costTime4 = System.currentTimeMillis() - nowTime;
            if (costTime4 > 1708929331108l) {
                System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Last resort, reached only when getRunningAppProcesses() returned null; this may still
        // yield null.
        String readReflectedString = readReflectedString();
        long costTime5 = System.currentTimeMillis() - nowTime;
        if (costTime5 > 1708929331108l) {
            System.out.println(costTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readReflectedString;
    }

    /**
     * Returns 0 when the package is not found or the lookup throws, so 0 cannot be told apart from
     * a real version code of 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        long nowTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionCode;
    }

    /**
     * Resolves the label through ApplicationInfo; any failure, including an unknown package,
     * returns "" rather than null.
     */
    public static String getAppName(Context context, String pkgName) {
        long nowTime = System.currentTimeMillis();
        String name = "";
        try {
            PackageManager packageManger = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManger.getApplicationInfo(pkgName, 0);
            name = packageManger.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Returns true only if startActivity returned without throwing; a null uri returns false
     * before any parsing.
     */
    public static boolean openUri(Context context, String uri) {
        long nowTime = System.currentTimeMillis();
        boolean result = false;
        if (uri == null) {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            Uri parse = Uri.parse(uri);
            if (parse != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the context may be an
                // Application rather than an Activity.
                intent.setFlags(268435456);
                try {
                    // A null context or a URI that no activity handles throws here and is caught,
                    // leaving result false.
                    context.startActivity(intent);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Holds this app's first-install time once read; 0 means not yet loaded, so a failed read is
     * retried on the next call.
     */
    private static long cachedFirstInstallTime;

    /**
     * Serves from cachedFirstInstallTime when non-zero; otherwise reads this package's
     * PackageInfo, logs firstInstallTime and lastUpdateTime, and caches the first.
     */
    public static long getFirstInstallTime(Context context) {
        long nowTime = System.currentTimeMillis();
        long result;
        if (cachedFirstInstallTime != 0L) {
            result = cachedFirstInstallTime;
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            PackageManager manager = context.getPackageManager();

            try {
                PackageInfo pkgInfo = manager.getPackageInfo(context.getPackageName(), 0);
                result = pkgInfo.firstInstallTime;
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + pkgInfo.lastUpdateTime);
                // The cache is written only after a successful lookup, so an exception leaves it
                // at 0.
                cachedFirstInstallTime = result;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reads back from the cache so both the success and failure paths return the same
            // value, 0 after a failure.
            result = cachedFirstInstallTime;
            long costTime2 = System.currentTimeMillis() - nowTime;
            if (costTime2 > 1708929331108L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Asks whether an explicit Intent naming the component resolves to any activity; a null
     * context or component gives false, as does any exception.
     */
    public static boolean isComponentAvailable(Context context, ComponentName componentName) {
        long nowTime = System.currentTimeMillis();
        List<ResolveInfo> resolveInfos = null;

        boolean result;
        try {
            if (context != null && componentName != null) {
                PackageManager packageManager = context.getPackageManager();
                Intent navigationIntent = new Intent();
                navigationIntent.setComponent(componentName);
                resolveInfos = packageManager.queryIntentActivities(navigationIntent, 0);
                result = resolveInfos != null && !resolveInfos.isEmpty();
                return result;
            }

            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            return result;
        } finally {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return result;
    }

    /**
     * Returns "" only when the lookup throws; on success it returns the versionName field exactly
     * as PackageInfo holds it.
     */
    public static String getVersionName(Context context, String pkgName) {
        long nowTime = System.currentTimeMillis();
        String version = "";

        try {
            version = context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Returns null for a null context, otherwise a possibly empty list of package names whose
     * application is not flagged as a system app.
     */
    public static List<String> getUserInstalledPackages(Context context) {
        long nowTime = System.currentTimeMillis();
        if (context == null) {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            List<String> packageNames = new ArrayList<String>();
            List<PackageInfo> pinfos = context.getPackageManager().getInstalledPackages(0);

            for (PackageInfo pinfo : pinfos) {
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM; for example flags 0x1 is skipped while 0x0
                // is kept, so updated system apps, which keep that bit, are also left out.
                if ((pinfo.applicationInfo.flags & 1) == 0) {
                    packageNames.add(pinfo.packageName);
                }
            }

            long costTime2 = System.currentTimeMillis() - nowTime;
            if (costTime2 > 1708929331108L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return packageNames;
        }
    }

    /**
     * Returns null for null inputs, an unknown package, or when loading the icon runs out of
     * memory; OutOfMemoryError is swallowed without logging.
     */
    public static Drawable getAppIcon(Context context, String package_name) {
        long nowTime = System.currentTimeMillis();
        if (context != null && package_name != null) {
            Drawable drawable = null;
            try {
                PackageManager packageManger = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManger.getApplicationInfo(package_name, 0);
                drawable = applicationInfo.loadIcon(packageManger);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        } else {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns the external storage directory as a string only when the storage state equals a
     * decoded value, ignoring case; any other state gives null.
     */
    public static String getExternalStoragePath() {
        long nowTime = System.currentTimeMillis();
        String state = Environment.getExternalStorageState();
        if (!state.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long costTime2 = System.currentTimeMillis() - nowTime;
            if (costTime2 > 1708929331108L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            File sdcardDir = Environment.getExternalStorageDirectory();
            state = sdcardDir.toString();
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return state;
        }
    }

    /**
     * Builds a store URI from a decoded prefix plus the package name and starts it only if some
     * activity resolves it; nothing is started and no error is reported when neither URI resolves.
     */
    public static void openMarketPage(Context ctx, String package_name) {
        long nowTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + package_name);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(268435456);
        // resolveActivity is checked first so a missing handler falls through to the second URI
        // instead of throwing.
        if (intent.resolveActivity(ctx.getPackageManager()) != null) {
            startActivitySafely(ctx, intent);
        } else {
            // Reuses the same Intent, so only its data changes while its action stays the same.
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + package_name);
            intent.setData(uri);
            intent.setFlags(268435456);
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                startActivitySafely(ctx, intent);
            }
        }

        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads a class by a decoded name, calls a declared no-argument method on it and returns the
     * result only if it is a String; every Throwable is swallowed and yields null.
     */
    public static String readReflectedString() {
        long nowTime = System.currentTimeMillis();
        String name = null;

        try {
            // The false argument loads the class without running its static initializers.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    false, Application.class.getClassLoader());
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // invoke(null) only works if the method is static; an instance method throws and ends
            // in the silent catch.
            Object obj = method.invoke(null);
            if (obj instanceof String) {
                name = (String) obj;
            }
        } catch (Throwable e) {
        }

        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return name;
    }

    /**
     * Returns false if starting fails; getLaunchIntentForPackage gives null for a package without
     * a launchable activity, and passing that on to startActivity throws, which is caught here.
     */
    public static boolean launchApp(Context context, String packageName) {
        long nowTime = System.currentTimeMillis();
        boolean result = true;

        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }

        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Unlike openDefaultSettings, this calls startActivity directly, so a missing handler or a
     * null context throws to the caller.
     */
    public static void openSettings(Context ctx) {
        long nowTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(268435456);
        ctx.startActivity(intent);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns an Intent; it carries data and a MIME type only when the context is non-null
     * and the file exists as a regular file, otherwise it has just the action and flags.
     */
    public static Intent createInstallIntent(Context context, File file) {
        long nowTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435457 is FLAG_ACTIVITY_NEW_TASK plus FLAG_GRANT_READ_URI_PERMISSION, so the
        // installer can read a content URI.
        intent.setFlags(268435457);
        // With a null context the && stops before file is touched, but a non-null context with a
        // null file throws.
        if (context != null && file.exists() && file.isFile()) {
            Uri uri;
            // From API 24, apps targeting 24 or higher must share files through content URIs, so
            // FileProvider is used; otherwise a plain file URI is enough.
            if (Build.VERSION.SDK_INT >= 24 && context.getApplicationInfo().targetSdkVersion >= 24) {
                String authoritySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The authority is the package name plus a decoded suffix; it must match a
                // FileProvider declared in the manifest, or getUriForFile throws
                // IllegalArgumentException.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + authoritySuffix, file);
            } else {
                uri = Uri.fromFile(file);
            }

            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        } else {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        }
    }

    /**
     * Turns any Exception from startActivity, such as a missing handler or a null context, into
     * false; errors are not caught.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean result;
        long nowTime = System.currentTimeMillis();

        try {
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long costTime2 = System.currentTimeMillis() - nowTime;
        if (costTime2 > 1708929331108L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same kind of settings launch as openSettings, but routed through startActivitySafely, so
     * failures are logged and swallowed.
     */
    public static void openDefaultSettings(Context ctx) {
        long nowTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        startActivitySafely(ctx, intent);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out
                    .println(costTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False for null inputs or when getPackageInfo throws, for example NameNotFoundException for
     * an unknown package; the exception is dropped silently.
     */
    public static boolean isPackageInstalled(Context ctx, String pkgName) {
        long nowTime = System.currentTimeMillis();
        boolean result = false;
        if (ctx != null && pkgName != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = ctx.getPackageManager().getPackageInfo(pkgName, 0);
            } catch (Exception ignored) {
                ;
            }

            result = packageInfo != null;
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Returns "" for null inputs or a null label, never null.
     */
    public static String getAppLabel(Context context, ApplicationInfo info) {
        long nowTime = System.currentTimeMillis();
        String label = "";
        if (context != null && info != null) {
            CharSequence sequence = info.loadLabel(context.getPackageManager());
            if (sequence != null) {
                label = sequence.toString();
            }

            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return label;
        } else {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
    }

    /**
     * If the decoded permission is already granted, opens a decoded activity action directly; that
     * start is not guarded, so a missing handler throws.
     */
    public static void ensurePermission(Context ctx) {
        long nowTime = System.currentTimeMillis();
        int usageState = ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (usageState == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(268435456);
            ctx.startActivity(intent);
        } else {
            // Requesting a permission needs an Activity
            if (ctx instanceof Activity) {
                // Request code 1001 is what the Activity receives back in
                // onRequestPermissionsResult; a non-Activity context makes this method do nothing
                // when permission is missing.
                ActivityCompat.requestPermissions((Activity) ctx, new String[]{}, 1001);
            }
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Returns null for null inputs; loadIcon is not wrapped in a try, so its exceptions reach the
     * caller.
     */
    public static Drawable getAppIconFromInfo(Context ctx, ApplicationInfo appInfo) {
        long nowTime = System.currentTimeMillis();
        Drawable drawable;

        if (ctx != null && appInfo != null) {
            drawable = appInfo.loadIcon(ctx.getPackageManager());
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return drawable;
        } else {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns the icon resource id from ApplicationInfo, which refers to the target package's
     * resources; 0 covers null inputs, lookup failure, out-of-memory and a package with no icon.
     */
    public static int getAppIconResId(Context ctx, String pkgName) {
        long nowTime = System.currentTimeMillis();
        int id = 0;
        if (ctx != null && pkgName != null) {
            try {
                PackageManager packageManger = ctx.getPackageManager();
                ApplicationInfo applicationInfo = packageManger.getApplicationInfo(pkgName, 0);
                id = applicationInfo.icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }

            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return id;
        } else {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }
    }

    /**
     * Passes the intent from createInstallIntent straight on even when it has no data, so a
     * missing file usually gives false rather than an exception; a null context throws here.
     */
    public static boolean installApk(Context context, File file) {
        long nowTime = System.currentTimeMillis();
        Intent intent = createInstallIntent(context, file);
        // The application context works because the intent carries FLAG_ACTIVITY_NEW_TASK.
        boolean result = startActivitySafely(context.getApplicationContext(), intent);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null for null inputs, and also when the package has no launchable activity.
     */
    public static Intent getLaunchIntent(String packagename, Context ctx) {
        long nowTime = System.currentTimeMillis();
        if (packagename != null && ctx != null) {
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packagename);
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        } else {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Same two-step resolve-then-fallback pattern as openMarketPage, applied to this app's own
     * package name with decoded URI prefixes.
     */
    public static void openAppDetails(Context ctx) {
        long nowTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + ctx.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(268435456);
        if (intent.resolveActivity(ctx.getPackageManager()) != null) {
            startActivitySafely(ctx, intent);
        } else {
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + ctx.getPackageName());
            intent.setData(uri);
            intent.setFlags(268435456);
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                startActivitySafely(ctx, intent);
            }
        }

        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return;
    }

    /**
     * Returns the component's activity icon, or null on null inputs, lookup failure or
     * out-of-memory.
     */
    public static Drawable getActivityIcon2(Context ctx, ComponentName cn) {
        long nowTime = System.currentTimeMillis();
        if (ctx != null && cn != null) {
            Drawable drawable = null;
            try {
                PackageManager packageManger = ctx.getPackageManager();
                drawable = packageManger.getActivityIcon(cn);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            }

            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return drawable;
        } else {
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1708929331108L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * 检测手机市场是否存在
     */
    public static boolean isMarketAvailable(Context context) {
        // Only asks the PackageManager whether any activity resolves a decoded action and URI;
        // nothing is started, and a null context throws.
        long nowTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean isMarketAvailable = intent.resolveActivity(context.getPackageManager()) != null;

        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1708929331108L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMarketAvailable;
    }
}
