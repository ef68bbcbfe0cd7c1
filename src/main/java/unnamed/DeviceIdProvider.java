/*
 * One application-context instance serves the process, made lazily under double-checked locking,
 * and obtain adds a phone-state permission gate. Identifier getters delegate to DeviceInfo4 or the
 * TelephonyManager, and those that can throw SecurityException turn it into null.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's identifiers and telephony facts (DeviceInfoHelper), read through DeviceInfo4 and the
 * TelephonyManager; a value the system withholds is null.
 */
public class DeviceIdProvider {

    /**
     * Volatile is needed by the double-checked locking, so another thread never sees a half-built
     * instance.
     */
    private static volatile DeviceIdProvider instance;

    private final Context context;

    private DeviceIdProvider(Context context) {
        // Keeping the application context stops the singleton from holding an activity alive.
        this.context = context.getApplicationContext();
    }

    public static DeviceIdProvider getInstance(Context context) {
        // A null context before the first creation leaves instance null, so null is returned; once
        // created, later context arguments are ignored.
        if (instance == null && context != null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider(context);
                }
            }
        }
        return instance;
    }

    /** The provider for the values that need the phone-state permission: null while it isn't granted. */
    public static DeviceIdProvider obtain(Context context) {
        DeviceIdProvider provider = getInstance(context);
        // Also null when no instance exists, because getInstance was only ever given a null
        // context.
        if (provider == null || !provider.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        return provider;
    }

    public static boolean isReady() {
        return instance != null;
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getPrimaryId() {
        return DeviceInfo4.getImei(context);
    }

    public String getSecondaryId() {
        return DeviceInfo4.getAndroidId(context);
    }

    public String getSerialId() {
        try {
            // From API 26, Build.getSerial is used, which can throw SecurityException without
            // permission; older versions read the Build.SERIAL field.
            return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getMacAddress() {
        return DeviceInfo4.getMacAddress(context);
    }

    public boolean hasAllPermissions(List<String> permissions) {
        // An empty list gives true, since nothing can be missing.
        return filterPermissions(permissions).isEmpty();
    }

    /** The permissions of the list that aren't granted. */
    public List<String> filterPermissions(List<String> permissions) {
        // For example, with ["A", "B"] and only A granted, ["B"] is returned, in input order.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public String getSimSerial() {
        try {
            return telephony().getSimSerialNumber();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getOperatorName() {
        return telephony().getNetworkOperatorName();
    }

    public String getNetworkType() {
        return DeviceInfo4.getNetworkType(context);
    }

    public String getCarrierId() {
        return telephony().getSimOperator();
    }

    public String getBaseStationId() {
        try {
            Object location = telephony().getCellLocation();
            // Only a GSM cell location yields a cell id; any other type, or null, gives null.
            return location instanceof GsmCellLocation ? String.valueOf(((GsmCellLocation) location).getCid()) : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getSubscriberId() {
        return DeviceInfo4.getSubscriberId2(context);
    }
}
