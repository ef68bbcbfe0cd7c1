/*
 * Null-safe static wrappers over DeviceIdProvider for device, network and SIM identifiers and
 * permission checks. Each method fetches the provider for the given context and, when it is null,
 * returns null, or false for the boolean queries, instead of calling it. getSimSerial and
 * getBaseStationId fetch it through obtain, and the rest through getInstance.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class DeviceInfoHelper {
  public static String getPrimaryId(Context context) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    return provider == null ? null : provider.getPrimaryId();
  }

  public static String getSecondaryId(Context context) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    return provider == null ? null : provider.getSecondaryId();
  }

  public static String getSerialId(Context context) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    return provider == null ? null : provider.getSerialId();
  }

  public static String getMacAddress(Context context) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    return provider == null ? null : provider.getMacAddress();
  }

  public static boolean hasAllPermissions(Context context, List<String> permissions) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    // Without a provider, permissions count as not granted.
    return provider == null ? false : provider.hasAllPermissions(permissions);
  }

  public static List filterPermissions(Context context, List<String> permissions) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    // Returns a raw List, whatever element type the provider gives.
    return provider == null ? null : provider.filterPermissions(permissions);
  }

  public static String getSimSerial(Context context) {
    // Uses obtain rather than getInstance, unlike most methods here.
    DeviceIdProvider provider = DeviceIdProvider.obtain(context);
    return provider == null ? null : provider.getSimSerial();
  }

  public static boolean isDeviceReady(Context context) {
    // The provider is fetched only as a null check; readiness itself is read from the static
    // isReady.
    return DeviceIdProvider.getInstance(context) == null ? false
        : DeviceIdProvider.isReady();
  }

  public static String getOperatorName(Context context) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    return provider == null ? null : provider.getOperatorName();
  }

  public static String getNetworkType(Context context) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    return provider == null ? null : provider.getNetworkType();
  }

  public static String getCarrierId(Context context) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    return provider == null ? null : provider.getCarrierId();
  }

  public static String getBaseStationId(Context context) {
    // Also uses obtain, like getSimSerial.
    DeviceIdProvider provider = DeviceIdProvider.obtain(context);
    return provider == null ? null : provider.getBaseStationId();
  }

  public static String getSubscriberId(Context context) {
    DeviceIdProvider provider = DeviceIdProvider.getInstance(context);
    return provider == null ? null : provider.getSubscriberId();
  }
}
