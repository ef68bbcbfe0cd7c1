/*
 * Static helpers that read device, network, telephony, screen, locale and package facts, either
 * from a Context or from the system network interfaces. Many of them catch exceptions and fall
 * back to a default (an empty string, null, 0 or false) instead of throwing. Others have no
 * handler, so their failures reach the caller. getMacAddress builds on getLocalIpAddress to choose
 * which interface to read. Two pieces of static state are shared across calls: a lazily cached
 * large-screen flag and a channel string that can be set only once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo2 {

    /**
     * Computed once when the class loads; it is true on API level 19 and above.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= 19;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Walks every network interface and returns the first address that is not loopback and whose
     * host text does not contain a decoded substring. It returns null when nothing qualifies or
     * when listing the interfaces throws SocketException.
     */
    public static InetAddress getLocalIpAddress() {
        InetAddress inetAddress = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface next = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = next.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    inetAddress = enumIpAddr.nextElement();
                    // The break leaves only the inner loop and keeps the current candidate set, so
                    // the check below returns it at once.
                    if (!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        break;
                    }
                    // A rejected candidate is cleared here so the check after the inner loop
                    // cannot mistake the last rejected address of an interface for a match.
                    inetAddress = null;
                }
                if (inetAddress != null) {
                    return inetAddress;
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        // Every rejected candidate was cleared, so this returns null whenever no address
        // qualified.
        return inetAddress;
    }

    /**
     * Has no null checks: a null context, or a null manager from the service lookup, throws
     * NullPointerException to the caller.
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return telephonyManager.getDeviceId();
    }

    /**
     * Returns true only when there is an active network, it is connected and its type is
     * TYPE_WIFI. A null context, a missing manager or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean ret = false;
        try {
            if (context == null) {
                return false;
            }
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connectivity != null) {
                NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
                if ((networkinfo != null) && (networkinfo.isConnected())) {
                    if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        ret = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Records whether isLargeScreen has already computed cachedLargeScreen.
     */
    private static boolean largeScreenChecked = false;
    private static boolean cachedLargeScreen = false;

    /**
     * The first call computes the flag and stores it. Later calls return the stored value whatever
     * context they pass, so a configuration change after that first call is not picked up.
     */
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) {
            return cachedLargeScreen;
        }
        largeScreenChecked = true;
        cachedLargeScreen = isLargeScreenDevice(context);
        return cachedLargeScreen;
    }

    /**
     * Finds the interface that owns getLocalIpAddress() and formats its hardware address as
     * upper-case hex byte pairs joined by colons. Any exception gives null, including no local
     * address, no matching interface or no hardware address.
     */
    public static String getMacAddress() {
        String macSerial = null;
        try {
            InetAddress inetAddress = getLocalIpAddress();
            NetworkInterface NIC = NetworkInterface.getByInetAddress(inetAddress);
            StringBuffer macStrBuff;
            byte[] macAddr = NIC.getHardwareAddress();
            macStrBuff = new StringBuffer();
            for (int i = 0; i < macAddr.length; i++) {
                if (i != 0) {
                    macStrBuff.append(':');
                }
                // The & 0xFF turns a signed byte such as -1 into 255, so toHexString yields "ff"
                // instead of "ffffffff".
                String str = Integer.toHexString(macAddr[i] & 0xFF);
                // Single hex digits are padded by prefixing the int 0. For example, byte 0x0A
                // gives "a", which becomes "0a" and then "0A" after toUpperCase below.
                macStrBuff.append(str.length() == 1 ? 0 + str : str);
            }
            macSerial = macStrBuff.toString().toUpperCase();
        } catch (Exception ex) {
        }
        return macSerial;
    }

    /**
     * Returns the versionName of this app's own package, or "" when the package lookup throws.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads a secure setting whose key is decoded at run time; a null context gives null without a
     * lookup.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return androidId;
    }

    /**
     * Masks out the screen-size bits of screenLayout. The size constants rise from small to
     * normal, large and xlarge, so xlarge screens also count as large.
     */
    private static boolean isLargeScreenDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Any Throwable from the telephony lookup is swallowed. A null or empty SIM country ISO then
     * falls back to the default locale's country, lower-cased, which may itself be "".
     */
    public static String getSimCountry(Context context) {
        String simCountry = null;
        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tel != null) {
                simCountry = tel.getSimCountryIso();
            }
        } catch (Throwable tr) {
        }

        // 如果获取不到，则取用戶地區
        if (simCountry == null || simCountry.equals("")) {
            simCountry = Locale.getDefault().getCountry().toLowerCase();
        }

        return simCountry;
    }

    private static String channel;

    /**
     * Write-once: the first non-empty value is kept and later calls are ignored. For example,
     * setChannel("a") followed by setChannel("b") leaves "a". A null or empty value leaves the
     * channel open to a later set.
     */
    public static void setChannel(String chann) {
        if (TextUtils.isEmpty(channel)) {
            channel = chann;
        }
    }

    /**
     * The context is not used; an unset channel is reported as "" rather than null.
     */
    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(channel)) {
            return "";
        } else {
            return channel;
        }
    }

    /**
     * Maps the active network to one of several decoded labels. There is one label for TYPE_WIFI.
     * Mobile subtypes get one label each for the GPRS/EDGE/CDMA/1xRTT/iDEN set, the
     * UMTS/HSPA/EVDO/eHRPD set, LTE and any other subtype. Any other connection type gets its own
     * label. When there is no active network or an exception is thrown, the result is "".
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        NetworkInfo networkInfo;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }

            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS || nSubType == TelephonyManager.NETWORK_TYPE_EDGE || nSubType == TelephonyManager.NETWORK_TYPE_CDMA || nSubType == TelephonyManager.NETWORK_TYPE_1xRTT || nSubType == TelephonyManager.NETWORK_TYPE_IDEN) {
                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA || nSubType == TelephonyManager.NETWORK_TYPE_HSUPA || nSubType == TelephonyManager.NETWORK_TYPE_HSPA || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B || nSubType == TelephonyManager.NETWORK_TYPE_EHRPD || nSubType == TelephonyManager.NETWORK_TYPE_HSPAP) {
                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_LTE) {
                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * Fills DisplayMetrics from the default display and joins width and height with a decoded
     * separator, so 1080 by 1920 gives "1080", the separator, then "1920". Nothing is caught, so a
     * failing service lookup reaches the caller.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;

        return mScreenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + mScreenHeight;
    }

    /**
     * Builds a string from a decoded format pattern, the device language and a country. The SIM
     * country is preferred, and the device locale's country is used when the SIM one is
     * unavailable. Each part is lower-cased before formatting.
     */
    public static String getLocaleString(Context context) {
        Locale la = Locale.getDefault();
        String simCountry = null;
        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tel != null) {
                simCountry = tel.getSimCountryIso();
                // Only a non-empty SIM country is formatted here. Otherwise simCountry stays null
                // or empty and the locale fallback below is used.
                if (simCountry != null && !simCountry.equals("")) {
                    simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), la.getLanguage().toLowerCase(), simCountry.toLowerCase());
                }
            }
        } catch (Throwable tr) {
        }

        // 如果无法取用戶名句 則取設備語言
        if (simCountry == null || simCountry.equals("")) {
            simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), la.getLanguage().toLowerCase(), la.getCountry().toLowerCase());
        }

        // 如果连設備語言也取不到，赋默认值
        if (simCountry == null) {
            simCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return simCountry;
    }

    /**
     * Returns this app's versionCode, or 0 when the package lookup throws.
     */
    public static int getAppVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Starts from a decoded default, which is returned when ctx is null or the lookup throws.
     * Otherwise the result is whatever getSimOperator returns.
     */
    public static String getSimOperator2(Context ctx) {
        String carrierName = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ctx != null) {
            try {
                TelephonyManager telephony = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                carrierName = telephony.getSimOperator();
            } catch (Throwable th) {

            }
        }
        return carrierName;
    }

    /**
     * Reports whether an active network exists and is connected. Unlike isWifiConnected, only
     * NoSuchFieldError is caught here, so other runtime exceptions reach the caller.
     */
    public static boolean isNetworkConnected(Context ctx) {
        boolean isNetworkConnected = false;
        try {
            if (ctx == null) {
                return false;
            }
            ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connMgr != null) {
                NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
                if ((activeInfo != null) && (activeInfo.isConnected())) {
                    isNetworkConnected = true;
                }

            }
        } catch (NoSuchFieldError nse) {
            nse.printStackTrace();
        }
        return isNetworkConnected;
    }

    /**
     * Returns "" for a null context; otherwise it returns getLine1Number as is, which may be null.
     * Exceptions from the manager are not caught.
     */
    public static String getPhoneNumber(Context ctx) {
        if (ctx != null) {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tm.getLine1Number();
        }
        return "";
    }
}
