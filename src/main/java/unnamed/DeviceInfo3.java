/*
 * Static helpers that read device and environment facts from Android system services and from the
 * default Locale, TimeZone and display, each returning a plain value with its own fallback when a
 * service is missing or throws. Status bar height and the device id are cached in static fields
 * after a successful read, so later calls skip the lookup. Service names, format patterns, labels
 * and reflective names all come from StringDecoder, and ROM-related checks defer entirely to
 * RomChecker.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo3 {

    private static String cachedText = "";
    /**
     * -1 means not yet read; it stays -1 if the reflective lookup fails, so each later call
     * retries and returns -1 until one succeeds.
     */
    private static int    cachedStatusBarHeight = -1;
    /**
     * null means unknown; it is set only when the permission check in getImei passes, so a denied
     * check is repeated on every call.
     */
    private static String cachedDeviceId = null;

    /**
     * 获取sim国家代码，取不到时使用系统区域
     */
    public static String getCountryCode(Context context) {
        // Prefers a value built from the locale language plus the SIM country; e.g. language "en"
        // and SIM ISO "US" give the lowercase parts "en" and "us", which fill the decoded pattern.
        String countryCode = null;
        Locale systemLocale = Locale.getDefault();
        try {
            TelephonyManager telManager = (TelephonyManager)context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telManager != null) {
                countryCode = telManager.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            systemLocale.getLanguage().toLowerCase(), countryCode.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        // Reached when the service is absent, the SIM country is null or empty, or any Throwable
        // was thrown; the locale's language and country then fill the same kind of pattern.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), systemLocale.getLanguage().toLowerCase(),
                    systemLocale.getCountry().toLowerCase());
        }
        if (countryCode == null)
            countryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        return countryCode;
    }

    /**
     * 获取设备宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // Display.getWidth reports the default display's width in pixels; a null service here
        // throws a NullPointerException to the caller.
        WindowManager windowManagerOne = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display   display   = windowManagerOne.getDefaultDisplay();
        int width = display.getWidth();
        return width;
    }

    /**
     * The manufacturer check wins over the brand check when both match; TYPE_FOUR to TYPE_SIX are
     * not returned by this method.
     */
    public static int getDeviceType() {
        if (RomChecker.isManufacturerMatch()) {
            return TYPE_TWO;
        }
        if (RomChecker.isBrandMatch()) {
            return TYPE_THREE;
        }
        return TYPE_ONE;
    }

    public static final int TYPE_ONE   = 1;
    public static final int TYPE_TWO   = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR  = 4;
    public static final int TYPE_FIVE  = 5;
    public static final int TYPE_SIX   = 6;

    /**
     * Calls a static two-string method found by reflection and returns its result; any reflective
     * failure returns key1 unchanged, so key1 acts as the default.
     */
    private static String getSystemProperty(String fix, String key1) {
        try {
            Class<?> spClz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = spClz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            String value = (String)method.invoke(spClz, fix, key1);
            return value;
        } catch (Exception e) {
        }
        return key1;
    }

    /**
     * 获取status bar高度
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }

        // The resource id is read from a public field of a class loaded by decoded name, which is
        // instantiated only to read that field; the id is then resolved to pixels through the
        // context's resources.
        try {
            Class<?> c      = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj    = c.newInstance();
            Field  field  = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int    x      = Integer.parseInt(field.get(obj).toString());
            int    height = context.getResources().getDimensionPixelSize(x);
            cachedStatusBarHeight = height;
            return height;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a caught failure this still holds -1.
        return cachedStatusBarHeight;
    }

    /**
     * 返回屏幕分辩率，宽高之间以分隔符连接
     */
    public static String getScreenResolution(Context context) {
        int             widthPixels      = 0;
        int             heightPixels     = 0;
        DisplayMetrics  dMetric          = new DisplayMetrics();
        WindowManager   windowManagerOne = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display         display          = windowManagerOne.getDefaultDisplay();
        // getMetrics fills dMetric with the default display's pixel size; e.g. 1080 wide and 2340
        // high produce "1080", then the decoded separator, then "2340".
        display.getMetrics(dMetric);
        widthPixels = dMetric.widthPixels;
        heightPixels = dMetric.heightPixels;
        return widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightPixels;
    }

    /**
     * The context argument is not used; the id comes from the provider held by the
     * ComponentManager singleton.
     */
    public static String getComponentId(Context context) {
        return ComponentManager.Companion.getInstance().getProvider().getComponentId();
    }

    public static String getSimCountryIso(Context context) {
        String result = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // A null SIM country makes toLowerCase throw; that Throwable is swallowed and the
                // locale country is used, just as for an empty value.
                result = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {

        }
        if (result == null || result.equals("")) {
            result = Locale.getDefault().getCountry().toLowerCase();
        }
        return result;
    }

    public static String getSimOperator3(Context context) {
        // The decoded default is returned when context is null or the lookup throws; otherwise the
        // value from getSimOperator is returned as is.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = tm.getSimOperator();
            }
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * True only when an active network exists, is connected and is of TYPE_WIFI; a null context, a
     * missing service, no active network and any exception all give false.
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager)context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null) {
                        return mNetworkInfo.isConnected() && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 通过资源标识获取尺寸，资源不存在时返回0
     */
    public static int getNavigationBarHeight(Context context) {
        // A zero identifier means the resource does not exist, so 0 is returned rather than
        // calling getDimensionPixelSize, which throws for an unknown id; the lookup is then
        // repeated with the same arguments to get the id.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Has no effect below KitKat or when the view has no layout params yet; otherwise the height
     * is replaced and setLayoutParams requests a new layout.
     */
    public static void setViewToStatusBarHeight(Context context, View targetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params   = targetView.getLayoutParams();
            int          height   = DeviceInfo3.getStatusBarHeight(context);
            if (params != null) {
                params.height = height;
                targetView.setLayoutParams(params);
            }
        }
    }

    /**
     * Uses the text-only ClipboardManager.setText; a null service throws to the caller.
     */
    public static void copyToClipboard(Context context, String message) {
        ClipboardManager cm = (ClipboardManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cm.setText(message);
    }

    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    /**
     * false selects the standard-time name rather than the daylight one, and SHORT gives the
     * abbreviated form in the default locale.
     */
    public static String getTimeZoneName() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Short-circuits in the order written, so later RomChecker checks run only if earlier ones
     * return false; the result is true when any of the seven matches.
     */
    public static boolean isRootedOrEmulator() {
        return RomChecker.isBrandMatchB()
                || RomChecker.isBrandMatchC()
                || RomChecker.isRomDetected()
                || RomChecker.isBrandMatch()
                || RomChecker.isModelMarkerMatch()
                || RomChecker.isModelMarkerMatchB()
                || RomChecker.isManufacturerMatch();
    }

    /**
     * Reads the service through the application context; only NoSuchFieldError is caught, so other
     * exceptions reach the caller.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager)context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if (info != null) {
                        return info.isConnected();
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Returns null both when the clipboard holds no text and when reading it throws.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence clipboardText = null;
        try {
            ClipboardManager cbm = (ClipboardManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            clipboardText = cbm.getText();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return clipboardText;
    }

    /**
     * Starts from an empty string, which is returned when there is no active network or when an
     * exception is thrown before a label is assigned.
     */
    public static String getNetworkType(Context context) {
        String      result      = "";
        try {
            ConnectivityManager connMgr     = (ConnectivityManager)context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                return result;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // For mobile networks the subtype picks one of three labels: GPRS, EDGE, CDMA,
                // 1xRTT and iDEN share one, UMTS, the EVDO revisions and the HSPA family share
                // another, and any other subtype, LTE included, falls to the default.
                int                networkType      = networkInfo.getSubtype();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                // Networks that are neither Wi-Fi nor mobile, such as Ethernet, get a separate
                // label.
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Does nothing for a null activity, below Android M, or when the decoded permission is already
     * granted; the request uses request code 0, which the activity's permission result callback
     * receives.
     */
    public static void requestPermission(Activity mContext) {
        if (mContext == null) {
            return;
        }
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                ActivityCompat.requestPermissions(mContext,
                        new String[] {},
                        0);
            }
        }
    }

    public static String getImei(Context context) {
        // Android Q and later, or a setting reported by SettingsManager, return an empty string
        // before the cache or the service is touched.
        if (VERSION.SDK_INT >= VERSION_CODES.Q || SettingsManager.getInstance().hasSetting()) {
            return "";
        }
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        TelephonyManager telephonyManager = (TelephonyManager)context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (telephonyManager != null) {
            // Without the permission nothing is cached and null is returned, so the check repeats
            // on the next call.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED) {
                cachedDeviceId = telephonyManager.getDeviceId();
            }
        }
        return cachedDeviceId;
    }
}
