/*
 * Gathers two system property values once, in the static initializer, and answers device questions
 * from them and from Build fields. Below API 26 it first loads a properties file from the system
 * root directory. Each value comes from that file when present, otherwise from a static getter
 * found by reflection, and is lowercased. Most public checks compare romProperty,
 * romVersionProperty, the lowercased brand, model, manufacturer or board against fixed strings.
 * hasOverlayFlag and isLargeScreenCached consult the Context instead.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Detects the device's ROM from system properties, brand, manufacturer, model and board,
 * and checks a few device capabilities.
 */
@SuppressLint("PrivateApi")
public class RomChecker {

    private static final String romKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Substring looked for in romVersionProperty by hasRomVersionMarker.
     */
    private static final String romVersionMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Substring of the lowercased Build.MODEL tested by isModelMarkerMatchB; modelMarkerB serves
     * isModelMarkerMatch the same way.
     */
    private static final String modelMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Substring of brandLower tested by isBrandMarkerMatch.
     */
    private static final String brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Board names checked against Build.BOARD
    private static final String[] boardNames = {};

    /**
     * resultCached and cachedResult memoize isLargeScreen for the life of the process.
     */
    private static boolean resultCached = false;
    private static boolean cachedResult = false;
    /**
     * Computed once at class load with the default locale; a null Build.BRAND would make class
     * initialization fail.
     */
    private static final String brandLower = Build.BRAND.toLowerCase();
    /**
     * Both hold lowercased values or null and are written only by the static initializer.
     */
    private static String romProperty;
    private static String romVersionProperty;

    static {
        try {
            Properties buildProps = new Properties();
            // From API 26 on, buildProps stays empty, so every lookup falls through to the
            // reflective getter.
            if (Build.VERSION.SDK_INT < 26) {
                FileInputStream fis = null;
                try {
                    // A missing or unreadable file is logged and leaves buildProps empty or partly
                    // loaded; closeQuietly runs in every case.
                    fis = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    buildProps.load(fis);
                } catch (Exception e) {
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    CommonUtils.closeQuietly(fis);
                }
            }
            try {
                // Finds a static method taking one String on a class named at run time; if the
                // class or method is missing, both properties stay null and the error is logged.
                Method getStringMethod = Class.forName(StringDecoder.decode(new byte[]{80, 89, 93, 75, 95, 95, 93, 29, 91, 69, 31, 100, 64, 74, 68, 83, 84, 99, 70, 89, 65, 82, 75, 77, 89, 83, 74}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                // Both reads share buildProps and the getter, so for each key the file value takes
                // precedence over the runtime one.
                romProperty = readRomProperty(buildProps, getStringMethod, StringDecoder.decode(new byte[]{67, 88, 23, 84, 89, 67, 80, 29, 65, 95, 31, 65, 92, 75, 67, 95, 86, 93, 26, 88, 80, 90, 92}, new byte[]{}));
                romVersionProperty = readRomProperty(buildProps, getStringMethod, StringDecoder.decode(new byte[]{67, 88, 23, 91, 69, 95, 85, 87, 26, 82, 88, 68, 73, 85, 81, 79, 23, 90, 80}, new byte[]{}));
            } catch (Exception e) {
                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            // Anything escaping the inner handlers, such as an Error, is rethrown unchecked, which
            // fails class initialization.
            throw sneakyThrow(e);
        }
    }

    public static boolean isRomPropertyMatchA() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    /**
     * Starts true, so an empty property, no regex match, or a split without exactly three parts
     * counts as allowed. Only a parsed version below 5.2.4 is rejected: parts [5,2,3] give major
     * 5, minor 2, patch 3 < 4, so false, while [5,3,0] passes. The result also requires
     * isRomDetected.
     */
    public static boolean isVersionSupported() {
        boolean allowed = true;
        if (!TextUtils.isEmpty(RomChecker.romVersionProperty)) {
            Matcher versionMatcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .matcher(RomChecker.romVersionProperty);
            if (versionMatcher.find()) {
                String versionStr = versionMatcher.group();
                if (!TextUtils.isEmpty(versionStr)) {
                    String[] parts = versionStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (parts.length == 3) {
                        // parseInt throws NumberFormatException on a non-numeric part, and nothing
                        // here catches it.
                        int major = Integer.parseInt(parts[0]);
                        if (major < 5) {
                            allowed = false;
                        } else if (major == 5) {
                            int minor = Integer.parseInt(parts[1]);
                            if (minor < 2 || (minor == 2 && Integer.parseInt(parts[2]) < 4)) {
                                allowed = false;
                            }
                        }
                    }
                }
            }
        }
        return isRomDetected() && allowed;
    }

    /**
     * Only the first part is read: 7 gives true, while 8 or more gives false. An empty property or
     * no match leaves false, and isRomDetected must also hold.
     */
    public static boolean isVersionBelow8() {
        boolean below8 = false;
        if (!TextUtils.isEmpty(RomChecker.romVersionProperty)) {
            Matcher versionMatcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .matcher(RomChecker.romVersionProperty);
            if (versionMatcher.find()) {
                String versionStr = versionMatcher.group();
                if (!TextUtils.isEmpty(versionStr)) {
                    String[] parts = versionStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (parts.length >= 1 && Integer.parseInt(parts[0]) < 8) {
                        below8 = true;
                    } else {
                        below8 = false;
                    }
                }
            }
        }
        return isRomDetected() && below8;
    }

    /**
     * With boardNames empty, only the romVersionMarker test can make this true.
     */
    public static boolean isRomDetected() {
        return isBoardInList(boardNames) || hasRomVersionMarker();
    }

    public static boolean isRomPropertyMatchB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isModelMarkerMatch() {
        // Build.MODEL is null-checked and lowercased on each call, unlike the precomputed
        // brandLower.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarkerB);
    }

    public static boolean isBrandMatch() {
        String brand = RomChecker.brandLower;
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @TargetApi(19)
    private static boolean checkAppOp(Context context, int opCode) {
        boolean allowed = false;
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Method method = appOps.getClass().getDeclaredMethod(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        int.class, int.class, String.class);
                // Binder.getCallingUid is the remote caller's uid during a binder call and this
                // process's own uid otherwise.
                allowed = (int) method.invoke(appOps, opCode, Binder.getCallingUid(),
                        context.getPackageName()) == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return allowed;
    }

    public static boolean isBrandMarkerMatch() {
        return RomChecker.brandLower.contains(brandMarker);
    }

    public static boolean isRomPropertyMatchC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    /**
     * Uses an exact, case-sensitive comparison; a null BOARD or an empty list yields false.
     */
    private static boolean isBoardInList(String[] boards) {
        String currentBoard = Build.BOARD;
        if (currentBoard == null) {
            return false;
        }
        for (String b : boards) {
            if (currentBoard.equals(b)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRomPropertyMatchD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isManufacturerMatch() {
        // Build.MANUFACTURER is not null-checked here, unlike Build.MODEL.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean isLargeScreen(Context context) {
        // Masks the size bits of screenLayout, so both large and xlarge pass the >= test.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isModelMarkerMatchB() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarker);
    }

    public static boolean hasRomVersionMarker() {
        return !TextUtils.isEmpty(romVersionProperty) && romVersionProperty.contains(romVersionMarker);
    }

    public static boolean isBrandMatchB() {
        return RomChecker.brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    private static String readRomProperty(Properties props, Method reflectiveGetter, String key) {
        String value = props.getProperty(key);
        if (value == null) {
            try {
                value = (String) reflectiveGetter.invoke(null, key);
            } catch (Exception e) {
                // ignore reflection failure
            }
        }
        return value != null ? value.toLowerCase() : value;
    }

    /**
     * From API 19 on, the answer comes only from checkAppOp with op 24; below that, bit 0x8000000
     * of ApplicationInfo.flags decides.
     */
    public static boolean hasOverlayFlag(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOp(context, 24);
        }
        try {
            int flags = context.getApplicationInfo().flags;
            return (flags & 0x8000000) == 0x8000000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The first call caches the answer from its Context; later calls ignore their argument, so a
     * later configuration change is not reflected.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (resultCached) {
            return cachedResult;
        }
        cachedResult = isLargeScreen(context);
        resultCached = true;
        return cachedResult;
    }

    public static boolean isRomPropertyMatchE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isBrandMatchC() {
        String brand = RomChecker.brandLower;
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True whenever either source produced a non-empty value for the first key, whatever that
     * value is.
     */
    public static boolean hasRomProperty() {
        return !TextUtils.isEmpty(romProperty);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
