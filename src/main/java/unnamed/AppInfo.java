package unnamed;

/** The app's own package and version, for the device and event reports. */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getVersionName() {
        return DeviceInfo4.getVersionName(AppBootstrap.getApplication());
    }

    public static String current() {
        return AppBootstrap.getApplication().getPackageName() + " " + getVersionName();
    }
}
