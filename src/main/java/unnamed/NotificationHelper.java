/*
 * Reports whether the app may show notifications and opens a settings screen where the user can
 * change that, choosing the approach by Android API level and device model. isNotificationEnabled
 * uses NotificationManagerCompat from API 24, a reflective app-op query for API 19–23, and assumes
 * enabled below 19. openNotificationSettings builds an intent whose action, data and extras depend
 * on isTargetModel and the API level. Each public method times itself and prints the elapsed time
 * only if it passes a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Both names are decoded once at class load for the reflective path; the named method must
     * take (int, int, String) and return an Integer.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String opPostNotificationField = StringDecoder.decode(new byte[] {}, new byte[] {});

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long start = System.currentTimeMillis();
        // Below API 19 nothing is queried and notifications count as enabled.
        if (Build.VERSION.SDK_INT < 19)
        {
            long l3 = System.currentTimeMillis() - start;
            
            if (l3 > 1708929330916L) { System.out.println(l3 + StringDecoder.decode(new byte[] {}, new byte[] {})); };
            return true;
        }
        if (Build.VERSION.SDK_INT < 24)
        {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            int mode;
            // Query the app op mode through reflection on AppOpsManager
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // getMethod finds public methods, inherited ones included, but getDeclaredField
                // finds only fields declared on AppOpsManager itself.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName, new Class[] {int.class, int.class, String.class});
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationField);

                // For a static field, Field.get ignores its argument, so passing Integer.class
                // works as a receiver.
                int value = Integer.class.cast(opPostNotificationValue.get(Integer.class));
                // Arguments go in the order (op value, uid, package); unboxing the result happens
                // inside the try, so a null result is caught below.
                mode = Integer.class.cast(checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg));
            } catch (Exception e) {
                e.printStackTrace();
                
                long l = System.currentTimeMillis() - start;
                if (l > 1708929330916L) { System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {})); };
                return false;

            }
            long l = System.currentTimeMillis() - start;
            if (l > 1708929330916L) { System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {})); };
            // Only MODE_ALLOWED means enabled; every other mode returns false.
            return mode == AppOpsManager.MODE_ALLOWED;
        }
        boolean oop = NotificationManagerCompat.from(context).areNotificationsEnabled();
        long l = System.currentTimeMillis() - start;
        if (l > 1708929330916L) { System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {})); };
        return oop;
    }

    public static boolean isTargetModel() {
        long start = System.currentTimeMillis();
        // Calling equals on the decoded string means a null Build.MODEL gives false instead of
        // throwing; the match is exact and case-sensitive.
        boolean oop = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(android.os.Build.MODEL);
        long l = System.currentTimeMillis() - start;
        if (l > 1708929330917L) { System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {})); };
        return oop;
    }

    public static void openNotificationSettings(Context context) {
        long start = System.currentTimeMillis();

        Intent intent = new Intent();
        // This flag lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model check wins over every API-level branch; model-matched and pre-22 devices get a
        // URI built from the package name, the others get package and uid as extras.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), null));
        }
        // No exception is caught here, so a missing handler activity reaches the caller.
        context.startActivity(intent);
        
        long l = System.currentTimeMillis() - start;
        if (l > 1708929330917L) { System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {})); };
    }
}
