/*
 * Static helpers that read display metrics, window flags, secure and global settings, locale,
 * package and network state through Android APIs, returning pixel sizes and flags. The real-size
 * and usable-size helpers start from getRealDisplaySize, which layers default metrics, reflective
 * Display accessors and getRealSize. They then adjust by the navigation-bar dimension from
 * getNavBarHeightResource according to orientation, SDK level, RomChecker checks and settings. The
 * only mutable shared state is cachedHasFeature, filled by the first hasAnySystemFeature call. The
 * class-level density is read from system resources once, when the class loads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils2 {

    private static final String spareValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Settings.Secure key read by isSecureSettingEnabled; a missing entry is read as 0.
     */
    private static final String secureSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Settings.Secure key read by isSecureSettingAltDisabled and, through it, by the
     * hidden-navigation path of getUsableWidth.
     */
    private static final String secureSettingKeyAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Settings.Global key read only by isGlobalSettingDisabled.
     */
    private static final String globalSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Settings.Global key read by isGlobalSettingSet, which getScreenHeight consults.
     */
    private static final String globalSettingKeyAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from Resources.getSystem(), so it does not depend on any Context; pxToDp and
     * dpToPxStatic use it instead of a per-context density.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until hasAnySystemFeature first runs; afterwards it holds that answer for the life of
     * the process.
     */
    private static Boolean cachedHasFeature = null;

    public static int getNavigationBarHeight(Context context) {
        // A device that reports either a permanent menu key or a hardware back key gets 0 without
        // any lookup.
        if (!lacksPermanentKeys(context)) return 0;

        // This is -1 when the dimension resource is not found; a found resource of 0 px is
        // returned as 0, not treated as missing.
        int navHeight = getNavBarHeightResource(context);

        if (navHeight >= 0) return navHeight;

        int[] realScreenSize = getRealScreenSize(context);
        // Fallback used only when the resource is absent: real height minus reported screen
        // height, e.g. 2340 - 2210 = 130.
        return realScreenSize[1] - getScreenHeight(context);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getLocaleTag(Context context) {
        // On API 24+ the first entry of the locale list is used; older releases read the single
        // config.locale field.
        Configuration config = context.getResources().getConfiguration();
        Locale locale;

        if (Build.VERSION.SDK_INT >= 24) { // Build.VERSION_CODES.N
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        // The country part may be empty, leaving the language followed by the decoded separator.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    public static int getNavBarHeightFromResources(Context context) {
        // Stays 0 unless one of the two lookups below yields a positive resource id.
        int navBarHeight = 0;

        if (RomChecker.isManufacturerMatch()) {
            // getIdentifier returns 0 when the name, type and package combination is not found,
            // hence the > 0 check.
            int resIdReal = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resIdReal > 0) {
                navBarHeight = context.getResources().getDimensionPixelSize(resIdReal);
            }
        } else {
            try {
                // Instantiates a class named by a decoded string and reads one of its public
                // fields as a resource id.
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field value is parsed through its string form; a NumberFormatException or
                // any reflection error is printed and leaves 0.
                int resId = Integer.parseInt(field.get(obj).toString());
                if (resId > 0) {
                    navBarHeight = context.getResources().getDimensionPixelSize(resId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return navBarHeight;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    public static final boolean hasAnySystemFeature(Context context) {
        // Computed once: later calls return the cached answer and ignore their context argument.
        if (cachedHasFeature == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean hasFirstFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // True if either decoded feature is present.
            cachedHasFeature = hasFirstFeature || hasSecondFeature;
        }
        return cachedHasFeature;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static boolean isSecureSettingAltDisabled(Context context) {
        // A setting that was never written reads as 0, so this then reports true.
        int enabled = Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyAlt, 0);
        return enabled == 0;
    }

    // Reflectively obtains an object from a static accessor and reads a boolean from it
    private static boolean probeReflectiveFlag() {
        // Stays false if the class or a method is missing, an invoke throws, or the result is null
        // or not a Boolean; every such exception is printed, not rethrown.
        boolean probeResult = false;

        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);

            // invoke(null) only works when the first method is static; getDeclaredMethod on the
            // holder's runtime class finds methods declared on that exact class, not inherited
            // ones.
            Object holder = method.invoke(null);
            Method flagMethod = holder.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            probeResult = (Boolean) flagMethod.invoke(holder);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return probeResult;
    }

    public static int dpToPx(Context context, int dp) {
        float scale = getDensity(context);
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5);
    }

    public static void setFullscreen(Activity activity) {
        Window window = activity.getWindow();
        // Both flags are added here; clearFullscreen removes the same pair.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getScreenHeight(Context context) {
        int screenHeight = getDisplayMetrics2(context).heightPixels;
        // When the manufacturer matches and the global setting is non-zero, the resource nav-bar
        // height is added to heightPixels; if that resource is missing, the added value is -1.
        if (RomChecker.isManufacturerMatch() && isGlobalSettingSet(context)) {
            return screenHeight + getNavBarHeightResource(context);
        }
        return screenHeight;
    }

    private static int getUsableHeight(Context context, boolean hideNav) {
        int[] realSize = getRealScreenSize(context);

        // Starts from the real display height, not the metrics height used by getScreenHeight.
        int height = realSize[1];
        int getOrientation = context.getResources().getConfiguration().orientation;
        boolean isPortrait = getOrientation == Configuration.ORIENTATION_PORTRAIT;

        // Twice the nav-bar height is subtracted only in portrait, when the bar is not hidden, the
        // ROM has the version marker and the SDK is below 26, e.g. 2340 - 2 * 130 = 2080.
        if (!hideNav && isPortrait && RomChecker.hasRomVersionMarker() && Build.VERSION.SDK_INT < 26) { // Build.VERSION_CODES.O
            height -= 2 * getNavBarHeightResource(context);
        }

        return height;
    }

    public static int[] getRealScreenSize(Context context) {
        // Returns a fresh two-element array {width, height} from getRealDisplaySize, so callers
        // may change it freely.
        return getRealDisplaySize(context);
    }

    public static boolean isNavigationBarPresent(Context context) {
        boolean probeResult = probeReflectiveFlag();

        // A false or failed reflective probe always means no navigation bar.
        if (!probeResult) return false;
        // For isBrandMatchC devices the secure setting has the final say; all other brands trust
        // the probe.
        if (RomChecker.isBrandMatchC()) {
            return isSecureSettingEnabled(context);
        } else {
            return true;
        }
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getUsableWidth(Context context, boolean hideNav) {
        int[] realSize = getRealScreenSize(context);

        int width = realSize[0];
        int getOrientation = context.getResources().getConfiguration().orientation;
        boolean isLandscape = getOrientation == Configuration.ORIENTATION_LANDSCAPE;

        // The two branches differ: a visible bar costs twice the nav-bar height in landscape on
        // older marked ROMs, while a hidden bar can cost a notch dimension instead.
        if (!hideNav) {
            if (isLandscape && RomChecker.hasRomVersionMarker() && Build.VERSION.SDK_INT < 26) { // Build.VERSION_CODES.O
                width -= 2 * getNavBarHeightResource(context);
            }
        } else {
            if (isLandscape && RomChecker.isBrandMatch()) {
                if (!isSecureSettingAltDisabled(context)) {
                    // Subtracts the second element of NotchHelper.getNotchSize only when the alt
                    // secure setting is non-zero.
                    width -= NotchHelper.getNotchSize(context)[1];
                }
            }
        }
        return width;
    }

    public static int pxToDp(float pxValue) {
        // Uses the class-level system density: 300 px at density 3 gives 100 + 0.5, truncated to
        // 100.
        return (int) (pxValue / density + 0.5f);
    }

    public static int spToPx(Context context, int spValue) {
        // scaledDensity folds the user's font scale into the density: 14 sp at 3.3 gives 46.2 +
        // 0.5, truncated to 46.
        float fontScale = getScaledDensity(context);
        return (int) (spValue * fontScale + 0.5);
    }

    public static boolean isExternalStorageInExpectedState() {
        // The decoded constant is the receiver, so a null storage state yields false rather than
        // an exception.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isSecureSettingEnabled(Context context) {
        // An unwritten key reads as 0, so the result is false.
        int enabled = Settings.Secure.getInt(context.getContentResolver(), secureSettingKey, 0);
        return enabled != 0;
    }

    public static void clearFullscreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static int pxToSp(Context context, int pxValue) {
        // The inverse of spToPx with the same add-0.5 rounding.
        float fontScale = getScaledDensity(context);
        return (int) (pxValue / fontScale + 0.5);
    }

    public static boolean isDeviceLocaleCountry(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;

        if (Build.VERSION.SDK_INT >= 24) { // Build.VERSION_CODES.N
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        String country = locale.getCountry();
        // Case-insensitive comparison of the primary locale's country with a decoded country code.
        return country.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isWindowNotFullscreen(Context context) {
        // A non-Activity context always counts as not fullscreen; 1024 is the FLAG_FULLSCREEN bit,
        // so for an Activity this is the negation of isFullscreen.
        return !(context instanceof Activity) || !((((Activity) context).getWindow().getAttributes().flags & 1024) == 1024);
    }

    public static int getUsableWidthOfView(View view) {
        Context context = view.getContext();
        // Whether the view is fullscreen, as NotchHelper reports it, selects the hidden-navigation
        // branch of getUsableWidth.
        return getUsableWidth(context, NotchHelper.isFullscreenView(view));
    }

    public static boolean hasMenuKey(Context context) {
        // Below API 11 a menu key is assumed, API 11 to 13 report none, and API 14+ ask
        // ViewConfiguration.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 11) { // Build.VERSION_CODES.HONEYCOMB
            return true;
        } else if (sdkInt >= 14) { // Build.VERSION_CODES.ICE_CREAM_SANDWICH
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        } else {
            return false;
        }
    }

    public static int getActionBarHeight(Context context) {
        int result = 0;

        TypedValue tv = new TypedValue();
        // Without an actionBarSize attribute in the theme the result stays 0; otherwise the packed
        // dimension is converted with the context metrics.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        return result;
    }

    public static int pxToDpWithContext(Context context, int pxValue) {
        // Unlike pxToDp, this uses the given context's density rather than the system density.
        float densityFactor = getDensity(context);
        return (int) (pxValue / densityFactor + 0.5);
    }

    public static int getActivityUsableHeight(Activity activity) {
        // The activity's fullscreen state from NotchHelper decides whether nav-bar subtraction
        // applies.
        return getUsableHeight(activity, NotchHelper.isFullscreenActivity(activity));
    }

    private static int[] getRealDisplaySize(Context context) {
        final int[] resultSize = new int[2];

        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();

        // Lowest-priority source: default display metrics, which later stages may overwrite.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        try {
            // The width is assigned before the height accessor is looked up, so a failure there
            // can leave a reflective width beside the metrics height; exceptions are ignored.
            Method widthMethod = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            width = (Integer) widthMethod.invoke(display);

            Method heightMethod = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            height = (Integer) heightMethod.invoke(display);
        } catch (Exception ignored) {}

        // The highest-priority source, on API 17+: the point filled by getRealSize is copied only
        // after the following reflective call on the same Point also succeeds.
        if (Build.VERSION.SDK_INT >= 17) { // Build.VERSION_CODES.JELLY_BEAN_MR1
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
            }
        }

        resultSize[0] = width;
        resultSize[1] = height;
        return resultSize;
    }

    public static boolean lacksPermanentKeys(Context context) {
        // True only when neither a permanent menu key nor a hardware back key is reported.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            // Flags 0 asks for basic package info; a NameNotFoundException means not installed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo != null) return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return false;
    }

    public static boolean isGlobalSettingSet(Context context) {
        // Missing setting reads as 0, giving false.
        int enabled = Settings.Global.getInt(context.getContentResolver(), globalSettingKeyAlt, 0);
        return enabled != 0;
    }

    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static int dpToPxStatic(int dpValue) {
        // Uses the class-level system density, e.g. 16 dp at density 2 gives 32.
        return (int) (dpValue * density + 0.5f);
    }

    public static int getUsableHeightOfView(View view) {
        Context context = view.getContext();
        return getUsableHeight(context, NotchHelper.isFullscreenView(view));
    }

    private static int getNavBarHeightResource(Context context) {
        // The resource is looked up by decoded name, type and package.
        int resourceId = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier gives 0 when not found; -1 then lets getNavigationBarHeight tell a missing
        // resource from a 0 px one, while other callers use the value as is.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return -1;
        }
    }

    public static int getActivityUsableWidth(Activity activity) {
        return getUsableWidth(activity, NotchHelper.isFullscreenActivity(activity));
    }

    /**
     * Settings.Global exists from API 17, as the annotation states.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingDisabled(Context context) {
        // An unset key reads as 0, so this reports true.
        int enabled = Settings.Global.getInt(context.getContentResolver(), globalSettingKey, 0);
        return enabled == 0;
    }

    public static float getScaledDensity(Context context) {
        // scaledDensity is density multiplied by the user's font scale.
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needs the network-state permission at run time; the annotation only silences lint. True
        // whenever an active network object exists.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null;
    }

}
