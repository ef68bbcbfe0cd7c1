/*
 * Android notification helpers. isNotificationEnabled picks its check by SDK level: below KitKat
 * it always reports true, before N it calls an AppOpsManager method by reflection, and from N it
 * asks NotificationManagerCompat. isChannelEnabled builds on that result and adds a per-channel
 * importance check from O. openSettings builds a settings Intent chosen first by device model,
 * then by SDK level, and falls back to the app details page when starting it throws. Service,
 * method, field, action and extra names are all produced at runtime by StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * desc : 通知栏相关扩展
 */
public class DeviceNotifications {

    /**
     * Resolved once at class load; used only by the pre-N reflective branch of
     * isNotificationEnabled.
     */
    private static final String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 是否为特定机型
     */
    public static boolean isModel() {
        // Exact, case-sensitive match against Build.MODEL; openSettings checks this before any SDK
        // level.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * 是否有通知栏权限
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(methodName, int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(fieldName);
                // The field is static, so the argument to get is ignored; its int value is the op
                // code passed, with uid and package, to the reflected method.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        }
    }

    /**
     * 通过反射调用系统服务的无参方法
     *
     * @param context 上下文
     */
    public static void invokeSystemServiceMethod(Context context) {
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lookup of the decoded service name can yield null, in which case nothing is invoked.
        if (service == null) {
            return;
        }
        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;
            // SDK 16 and below use one decoded method name, later versions another; both are
            // called with no arguments, and any exception is printed and swallowed.
            if (Build.VERSION.SDK_INT <= 16) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断 Channel 是否可用
     *
     * @param channelId  Channel ID
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // App-level disabled short-circuits, so channel settings are never consulted in that case.
        if (!isNotificationEnabled(context)) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel notificationChannel = manager.getNotificationChannel(channelId);
            // A channel that has not been created yet counts as enabled; an existing one is
            // disabled only at IMPORTANCE_NONE.
            if (notificationChannel == null) {
                return true;
            }
            return notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }

        // Before O there are no channels, so the result equals the app-level check.
        return true;
    }

    /**
     * 按系统版本构造 Intent 并启动，失败时打开应用详情设置页
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent();
        // Required because the context may not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //适配各种系统版本

        if (isModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // API 22 to 25: same action-plus-two-extras shape as the O branch, with its own
            // decoded strings.
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // Oldest levels: action plus a data URI built from the decoded scheme and the package
            // name.
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // The fallback start is not guarded, so an exception here propagates to the caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }
}
