package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * ImmersiveUtils: A utility class for managing immersive mode and display cutout functionalities in Android.
 */
public class ImmersiveUtils {
    // Flag constants
    public static final int FLAG_STABLE_LAYOUT = 0x00000100;
    public static final int FLAG_HIDE_NAVIGATION = 0x00000200;
    public static final int FLAG_FULLSCREEN_LAYOUT = 0x00000400;

    // Cached value for the notch height
    private static int cachedNotchHeight = -1;

    /**
     * Checks whether the device has a notch.
     *
     * @param activity The current activity.
     * @return True if the device has a notch; otherwise, false.
     */
    public static boolean hasNotch(Activity activity) {
        return NotchHelper.hasNotch(activity);
    }

    /**
     * Retrieves the height of the notch on the device.
     *
     * @param activity The current activity.
     * @return The cached notch height, or 0 if the activity is null.
     */
    public static int getNotchHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }

        if (cachedNotchHeight == -1) {
            cachedNotchHeight = NotchHelper.getNotchHeight(activity);
        }

        return cachedNotchHeight;
    }

    /**
     * Sets cutout mode for short edges on the specified activity's window.
     *
     * @param activity The activity to set cutout mode for.
     */
    public static void setCutoutShortEdges(Activity activity) {
        setCutoutShortEdges(activity.getWindow());
    }

    /**
     * Applies the vendor-specific window flags to the specified activity's window.
     *
     * @param activity The activity whose window is updated.
     */
    public static void setMiuiDarkStatusBar(Activity activity) {
        setMiuiDarkStatusBar(activity.getWindow());
    }

    /**
     * Sets cutout mode for short edges on the specified window.
     *
     * @param window The window to set cutout mode for.
     */
    public static void setCutoutShortEdges(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    /**
     * On API 26/27, when the brand and a system property match, invokes a Window method
     * through reflection with the flags 768.
     *
     * @param window The window to update.
     */
    public static void setMiuiDarkStatusBar(Window window) {
        if (Build.VERSION.SDK_INT == 27 || Build.VERSION.SDK_INT == 26) {
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{},new byte[]{}))){
                    try {
                        Method setExtraFlags = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                        setExtraFlags.invoke(window, 768);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shortcut for setMiuiDarkStatusBar(Window window).
     *
     * @param window The window to update.
     */
    public static void setDarkStatusBar(Window window) {
        setMiuiDarkStatusBar(window);
    }

    /**
     * Retrieves a system property through reflection.
     *
     * @param key          The key of the property.
     * @param defaultValue The value returned when the lookup fails.
     * @return The value of the property, or the default value on failure.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method get = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
                value = (String) get.invoke(c, key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }


        /**
         * Applies immersive mode settings to the specified activity's window.
         *
         * @param activity The activity to apply immersive mode to.
         */

        public static void applyImmersive (Activity activity){
            setCutoutShortEdges(activity);
            setMiuiDarkStatusBar(activity);
        }

    }
