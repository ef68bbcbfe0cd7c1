/*
 * Clears the requested screen orientation of an activity whose theme is translucent or floating,
 * only on API 26. A reflectively invoked check decides whether the theme qualifies. The
 * orientation is then reset to unspecified in the activity's ActivityInfo, also through
 * reflection. Both helpers catch every exception, print its stack trace and return false.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFix {

    /**
     * Clears the requested orientation of translucent or floating activities on API 26.
     * @param activity
     */
    public static void fixOrientation(Activity activity) {
        // Equality matches API 26 alone, and short-circuiting skips the reflective check on every
        // other version.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity)) {
            fixOrientationOreo(activity);
        }
    }

    /**
     * Resets the activity's screen orientation to unspecified through reflection.
     *
     * @param activity
     * @return True if successful
     */
    private static boolean fixOrientationOreo(Activity activity) {
        boolean success = false;
        try {
            // The field name is decoded at runtime; setAccessible lets a non-public field be read.
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            // Modifies the ActivityInfo object in place, so nothing needs to be written back to
            // the field.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads an int array of attribute ids from a static field of a class named at runtime,
            // then resolves those attributes against the activity's theme.
            int [] styleableRes = (int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null);
            final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), TypedArray.class);
            m.setAccessible(true);
            // Invoked with a null receiver, so the target must be a static method; the boxed
            // result is unboxed to boolean.
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            m.setAccessible(false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Stays false on any failure, so fixOrientation then leaves the activity untouched.
        return isTranslucentOrFloating;
    }
}
