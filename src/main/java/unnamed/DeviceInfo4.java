package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo4
{
    private static String cachedImei = null;
    private static String cachedHttpAgent;
    private static String cachedWebUserAgent;
    private static double[] cachedLocation;
    private static String cachedMacAddress = null;
    private static long firstInstallTime;
    private static boolean userAgentRequested;
    private static boolean largeScreenChecked;
    private static boolean largeScreen;
    private static String cachedAndroidId;
    public static final boolean isKitKatOrLater;
    
    public static int getScreenHeight(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getDefaultDisplay().getMetrics(displayMetrics);
        final int heightPixels = displayMetrics.heightPixels;
        // Elapsed-time report, only printed above a fixed threshold
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return heightPixels;
    }
    
    public static String getSimOperator4(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[] {}, new byte[] {});
        try {
            if (context != null) {
                simOperator = ((TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getSimOperator();
            }
        }
        catch (Throwable t) {}
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return simOperator;
    }
    
    public static String getSettingOrProperty(final Context context, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        String clipboardValue = SharedIdReader.readClipboardValue(context, s);
        if (!TextUtils.isEmpty((CharSequence)clipboardValue)) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clipboardValue;
        }
        clipboardValue = SharedIdReader.queryProviderValue(context, s);
        if (!TextUtils.isEmpty((CharSequence)clipboardValue)) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1708929331109L) {
                System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return clipboardValue;
        }
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1708929331109L) {
            System.out.println(String.valueOf(n3) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return "";
    }
    
    public static double[] getLocationCoordinates(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (DeviceInfo4.cachedLocation != null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return DeviceInfo4.cachedLocation;
        }
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[] {}, new byte[] {})) != 0 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[] {}, new byte[] {})) != 0) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1708929331109L) {
                System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        if (!isLocationEnabled(context)) {
            final long n3 = System.currentTimeMillis() - currentTimeMillis;
            if (n3 > 1708929331109L) {
                System.out.println(String.valueOf(n3) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        final LocationManager locationManager = (LocationManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        Location location = null;
        // Keep the most accurate last known location over all enabled providers
        for (final String provider : locationManager.getProviders(true)) {
            final Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation == null) {
                continue;
            }
            if (location != null && !(lastKnownLocation.getAccuracy() < location.getAccuracy())) {
                continue;
            }
            location = lastKnownLocation;
        }
        if (location != null) {
            DeviceInfo4.cachedLocation = new double[] { location.getLongitude(), location.getLatitude() };
            final long n4 = System.currentTimeMillis() - currentTimeMillis;
            if (n4 > 1708929331109L) {
                System.out.println(String.valueOf(n4) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return DeviceInfo4.cachedLocation;
        }
        final long n5 = System.currentTimeMillis() - currentTimeMillis;
        if (n5 > 1708929331109L) {
            System.out.println(String.valueOf(n5) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
    
    public static long getFirstInstallTime(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (DeviceInfo4.firstInstallTime > 0L) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return DeviceInfo4.firstInstallTime;
        }
        final PackageManager packageManager = context.getPackageManager();
        long firstInstallTime;
        try {
            firstInstallTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        }
        catch (PackageManager.NameNotFoundException ex) {
            firstInstallTime = 0L;
            ex.printStackTrace();
        }
        DeviceInfo4.firstInstallTime = firstInstallTime;
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1708929331109L) {
            System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return firstInstallTime;
    }
    
    public static String getCachedWebUserAgent() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String cachedWebUserAgent = DeviceInfo4.cachedWebUserAgent;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cachedWebUserAgent;
    }
    
    public static String getAndroidId(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (DeviceInfo4.cachedAndroidId != null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return DeviceInfo4.cachedAndroidId;
        }
        if (ComponentRegistry.getComponent(AppConfig2.class).isIdBlocked()) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1708929331109L) {
                System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        if (context != null) {
            DeviceInfo4.cachedAndroidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1708929331109L) {
            System.out.println(String.valueOf(n3) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return DeviceInfo4.cachedAndroidId;
    }
    
    public static boolean isAdbEnabled(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[] {}, new byte[] {}), 0) != 0) {
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1708929331109L) {
                    System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
        }
        catch (Throwable t) {}
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1708929331109L) {
            System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }
    
    public static String setCachedWebUserAgent(final String cachedWebUserAgent) {
        final long currentTimeMillis = System.currentTimeMillis();
        DeviceInfo4.cachedWebUserAgent = cachedWebUserAgent;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cachedWebUserAgent;
    }
    
    public static String getVersionName(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (Exception ex) {
            versionName = "";
            ex.printStackTrace();
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return versionName;
    }
    
    public static boolean isSuspiciousBuild() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean applyLastCharParity = applyLastCharParity(true);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return applyLastCharParity;
    }
    
    public static String getSubscriberId2(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            LogHelper.logWarn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[] {}, new byte[] {})) == 0) {
            final String s = ((TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getSubscriberId();
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return s;
        }
        final String s2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1708929331109L) {
            System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s2;
    }
    
    private static String readShellOutput() {
        final long currentTimeMillis = System.currentTimeMillis();
        String trim = null;
        try {
            final LineNumberReader lineNumberReader = new LineNumberReader(new InputStreamReader(Runtime.getRuntime().exec(StringDecoder.decode(new byte[] {}, new byte[] {})).getInputStream()));
            // Only the first line of the command output is used
            final String line = lineNumberReader.readLine();
            if (line != null) {
                trim = line.trim();
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return trim;
    }
    
    public static int getScreenWidth(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getDefaultDisplay().getMetrics(displayMetrics);
        final int widthPixels = displayMetrics.widthPixels;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return widthPixels;
    }
    
    private static boolean isLocationEnabled(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        final LocationManager locationManager = (LocationManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final boolean providerEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final boolean providerEnabled2 = locationManager.isProviderEnabled(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final boolean b = providerEnabled || providerEnabled2;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }
    
    public static boolean isDeveloperModeEnabled(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[] {}, new byte[] {}), 0) != 0) {
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1708929331109L) {
                    System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
        }
        catch (Throwable t) {}
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1708929331109L) {
            System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }
    
    public static int getCpuCoreCount() {
        final long currentTimeMillis = System.currentTimeMillis();
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return availableProcessors;
    }
    
    public static String getSimCountryCode(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        String country = null;
        try {
            final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (telephonyManager != null) {
                country = telephonyManager.getSimCountryIso();
            }
        }
        catch (Throwable t) {}
        if (country == null || country.equals("")) {
            country = Locale.getDefault().getCountry().toLowerCase();
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return country;
    }
    
    public static boolean applyLastCharParity(final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Application application = ComponentRegistry.getComponent(AppConfig2.class).getApplication();
        String deviceId;
        if (application == null) {
            deviceId = "";
        }
        else {
            deviceId = DeviceInfoBuilder.getDeviceId(application);
        }
        if (TextUtils.isEmpty((CharSequence)deviceId)) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The flag is inverted when the last character of the id has an even code
        final char lastChar = deviceId.charAt(deviceId.length() - 1);
        boolean b2 = b;
        if (lastChar % '\u0002' != 1) {
            b2 = (b ^ true);
        }
        LogHelper.logDebug(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + lastChar + StringDecoder.decode(new byte[] {}, new byte[] {}));
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1708929331109L) {
            System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b2;
    }
    
    public static boolean isLargeScreen(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (DeviceInfo4.largeScreenChecked) {
            final boolean largeScreen = DeviceInfo4.largeScreen;
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return largeScreen;
        }
        DeviceInfo4.largeScreenChecked = true;
        DeviceInfo4.largeScreen = computeLargeScreen(context);
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1708929331109L) {
            System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return DeviceInfo4.largeScreen;
    }
    
    public static String setCachedHttpAgent(final String cachedHttpAgent) {
        final long currentTimeMillis = System.currentTimeMillis();
        DeviceInfo4.cachedHttpAgent = cachedHttpAgent;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cachedHttpAgent;
    }
    
    public static String getLocaleCountryCode(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Locale locale = Locale.getDefault();
        String s = null;
        try {
            final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (telephonyManager != null) {
                s = telephonyManager.getSimCountryIso();
                if (s != null && !s.equals("")) {
                    s = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), locale.getLanguage().toLowerCase(), s.toLowerCase());
                }
            }
        }
        catch (Throwable t) {}
        if (s == null || s.equals("")) {
            s = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (s == null) {
            s = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }
    
    public static boolean isManufacturerMatched() {
        final long currentTimeMillis = System.currentTimeMillis();
        String trim;
        if (Build.MANUFACTURER == null) {
            trim = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else {
            trim = Build.MANUFACTURER.trim();
        }
        final boolean equalsIgnoreCase = StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(trim);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return equalsIgnoreCase;
    }
    
    public static boolean isNetworkConnected(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean connected = false;
        try {
            if (context != null) {
                final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (connectivityManager != null) {
                    final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        connected = activeNetworkInfo.isConnected();
                    }
                }
            }
        }
        catch (Exception ex) {
            connected = false;
            ex.printStackTrace();
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return connected;
    }
    
    public static String getCachedHttpAgent() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String cachedHttpAgent = DeviceInfo4.cachedHttpAgent;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cachedHttpAgent;
    }
    
    public static void initWebUserAgent(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (DeviceInfo4.userAgentRequested) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (DeviceInfo4.cachedWebUserAgent == null && DeviceInfo4.cachedHttpAgent == null) {
            ThreadUtils2.runInBackground(new Runnable() {
                @Override
                public void run() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    try {
                        setCachedHttpAgent(System.getProperty(StringDecoder.decode(new byte[] {}, new byte[] {})));
                        setCachedWebUserAgent(WebSettings.getDefaultUserAgent(context));
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                    }
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1708929331109L) {
                        System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
            DeviceInfo4.userAgentRequested = true;
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1708929331109L) {
                System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1708929331109L) {
            System.out.println(String.valueOf(n3) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public static String getUserAgent(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AppConfig2 appConfig2 = ComponentRegistry.getComponent(AppConfig2.class);
        if (appConfig2 != null) {
            final String deviceIdOverride = appConfig2.getDeviceIdOverride();
            if (!TextUtils.isEmpty((CharSequence)deviceIdOverride)) {
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1708929331109L) {
                    System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return deviceIdOverride;
            }
        }
        if (appConfig2 != null && appConfig2.isDebug()) {
            final String settingOrProperty = getSettingOrProperty(context, appConfig2.getIdLookupKey());
            if (!TextUtils.isEmpty((CharSequence)settingOrProperty)) {
                final long n2 = System.currentTimeMillis() - currentTimeMillis;
                if (n2 > 1708929331109L) {
                    System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return settingOrProperty;
            }
            final String cachedId = SharedIdReader.getCachedId(context, appConfig2.getIdLookupKey());
            if (!TextUtils.isEmpty((CharSequence)cachedId)) {
                final long n3 = System.currentTimeMillis() - currentTimeMillis;
                if (n3 > 1708929331109L) {
                    System.out.println(String.valueOf(n3) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return cachedId;
            }
        }
        final String cachedAndroidId = DeviceInfo4.cachedAndroidId;
        if (cachedAndroidId != null) {
            final long n4 = System.currentTimeMillis() - currentTimeMillis;
            if (n4 > 1708929331109L) {
                System.out.println(String.valueOf(n4) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return cachedAndroidId;
        }
        if (appConfig2.isIdBlocked()) {
            final long n5 = System.currentTimeMillis() - currentTimeMillis;
            if (n5 > 1708929331109L) {
                System.out.println(String.valueOf(n5) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        final String androidId = getAndroidId(context);
        if (!TextUtils.isEmpty((CharSequence)androidId)) {
            DeviceInfo4.cachedAndroidId = androidId;
        }
        final long n6 = System.currentTimeMillis() - currentTimeMillis;
        if (n6 > 1708929331109L) {
            System.out.println(String.valueOf(n6) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return androidId;
    }
    
    public static boolean isWifiConnected(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean b = false;
        try {
            if (context != null) {
                final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (connectivityManager != null) {
                    final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1) {
                        b = true;
                    }
                }
            }
        }
        catch (Exception ex) {
            b = false;
            ex.printStackTrace();
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }
    
    public static String getMacAddress(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (DeviceInfo4.cachedMacAddress != null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return DeviceInfo4.cachedMacAddress;
        }
        String wifiMacAddress;
        if (Build.VERSION.SDK_INT < 23) {
            wifiMacAddress = getWifiMacAddress(context);
        }
        else if (Build.VERSION.SDK_INT < 24) {
            wifiMacAddress = readShellOutput();
        }
        else {
            wifiMacAddress = getMacFromNetworkInterface();
        }
        if (wifiMacAddress != null) {
            DeviceInfo4.cachedMacAddress = wifiMacAddress;
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1708929331109L) {
            System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return wifiMacAddress;
    }
    
    public static String getNetworkType(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        String s = "";
        try {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == 1) {
                    s = StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                else if (activeNetworkInfo.getType() == 0) {
                    switch (activeNetworkInfo.getSubtype()) {
                        default: {
                            s = StringDecoder.decode(new byte[] {}, new byte[] {});
                            break;
                        }
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17: {
                            s = StringDecoder.decode(new byte[] {}, new byte[] {});
                            break;
                        }
                        case 13: {
                            s = StringDecoder.decode(new byte[] {}, new byte[] {});
                            break;
                        }
                        case 1:
                        case 2: {
                            s = StringDecoder.decode(new byte[] {}, new byte[] {});
                            break;
                        }
                    }
                }
                else {
                    s = StringDecoder.decode(new byte[] {}, new byte[] {});
                }
            }
        }
        catch (Exception ex) {}
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }
    
    public static boolean isSimCardReady() {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean simCardReady;
        try {
            simCardReady = PhoneUtils.isSimCardReady();
        }
        catch (Throwable t) {
            simCardReady = true;
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return simCardReady;
    }
    
    public static boolean isAppOpAllowed(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean b = true;
        if (Build.VERSION.SDK_INT >= 19) {
            int n;
            try {
                final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                final AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[] {}, new byte[] {}), applicationInfo.uid, applicationInfo.packageName);
                n = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[] {}, new byte[] {}), applicationInfo.uid, applicationInfo.packageName);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                final long n3 = System.currentTimeMillis() - currentTimeMillis;
                if (n3 > 1708929331109L) {
                    System.out.println(String.valueOf(n3) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            if (n != 0) {
                b = false;
            }
            final long n4 = System.currentTimeMillis() - currentTimeMillis;
            if (n4 > 1708929331109L) {
                System.out.println(String.valueOf(n4) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return b;
        }
        final long n5 = System.currentTimeMillis() - currentTimeMillis;
        if (n5 > 1708929331109L) {
            System.out.println(String.valueOf(n5) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
    
    private static boolean computeLargeScreen(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean b = (context.getResources().getConfiguration().screenLayout & 0xF) >= 3;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }
    
    public static int getVersionCode(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (Exception ex) {
            versionCode = 0;
            ex.printStackTrace();
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return versionCode;
    }
    
    private static String getWifiMacAddress(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        final WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        WifiInfo wifiInfo;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            wifiInfo = null;
        }
        if (wifiInfo == null) {
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1708929331109L) {
                System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        String macAddress = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty((CharSequence)macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1708929331109L) {
            System.out.println(String.valueOf(n3) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return macAddress;
    }
    
    @SuppressLint({ "HardwareIds" })
    public static String getImei(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (DeviceInfo4.cachedImei != null) {
            if (!TextUtils.isEmpty((CharSequence)DeviceInfo4.cachedImei)) {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + DeviceInfo4.cachedImei);
            }
            final String imei = DeviceInfo4.cachedImei;
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1708929331109L) {
                System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return imei;
        }
        String cachedImei = null;
        final AppConfig2 appConfig2 = ComponentRegistry.getComponent(AppConfig2.class);
        if (Build.VERSION.SDK_INT >= 29) {
            LogHelper.logWarn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            cachedImei = "";
        }
        else if (!appConfig2.isLimited() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[] {}, new byte[] {})) == 0) {
            final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (Build.VERSION.SDK_INT >= 26) {
                cachedImei = telephonyManager.getImei();
            }
            else {
                cachedImei = telephonyManager.getDeviceId();
            }
            if (cachedImei == null) {
                DeviceInfo4.cachedImei = "";
                LogHelper.logWarn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            else {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + cachedImei);
            }
        }
        else {
            LogHelper.logWarn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        DeviceInfo4.cachedImei = cachedImei;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cachedImei;
    }
    
    private static String getMacFromNetworkInterface() {
        final long currentTimeMillis = System.currentTimeMillis();
        String string;
        try {
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            do {
                networkInterface = networkInterfaces.nextElement();
                if (networkInterface == null) {
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1708929331109L) {
                        System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return "";
                }
            } while (!networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, new byte[] {})));
            final byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress == null) {
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1708929331109L) {
                    System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return "";
            }
            final StringBuilder sb = new StringBuilder();
            for (final Byte b : hardwareAddress) {
                sb.append(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), b));
            }
            // Drop the trailing separator
            if (!TextUtils.isEmpty((CharSequence)sb)) {
                sb.deleteCharAt(sb.length() - 1);
            }
            string = sb.toString();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1708929331109L) {
                System.out.println(String.valueOf(n2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }
    
    public static String getScreenResolution(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getDefaultDisplay().getMetrics(displayMetrics);
        final int widthPixels = displayMetrics.widthPixels;
        final int heightPixels = displayMetrics.heightPixels;
        final StringBuilder sb = new StringBuilder();
        sb.append(widthPixels);
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(heightPixels);
        final String string = sb.toString();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }
    
    public static boolean isManufacturerMatchedAlt() {
        final long currentTimeMillis = System.currentTimeMillis();
        String trim;
        if (Build.MANUFACTURER == null) {
            trim = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else {
            trim = Build.MANUFACTURER.trim();
        }
        final boolean equalsIgnoreCase = StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(trim);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1708929331109L) {
            System.out.println(String.valueOf(n) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return equalsIgnoreCase;
    }
    
    static {
        isKitKatOrLater = (Build.VERSION.SDK_INT >= 19);
    }
}
