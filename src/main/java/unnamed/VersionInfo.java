/*
 * Reads the app's own version name from PackageManager and splits it into numeric major, minor and
 * patch parts, caching each in static fields so that a lookup or parse that succeeds runs once per
 * process. getVersionName feeds all three part parsers, and getVersionKey joins major and minor
 * with a decoded separator.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionInfo {

    private static String cachedVersionName;
    private static String cachedKey;
    /**
     * -1 marks a part not yet parsed; it stays -1 and is retried on every call when the version
     * name has too few parts.
     */
    private static int cachedMajor = -1;
    private static int cachedMinor = -1;
    private static int cachedPatch = -1;

    public static int getPatchVersion(Context context) {
        if (cachedPatch == -1) {
            String ver = getVersionName(context);
            String trans = StringDecoder.decode(new byte[]{}, new byte[]{});
            // String.split treats the decoded separator as a regular expression; each part used
            // must be a plain integer, or parseInt throws NumberFormatException.
            String[] arrays = ver.split(trans);
            int len = arrays.length;
            if (len >= 3) {
                cachedPatch = Integer.parseInt(arrays[2]);
            }
        }
        return cachedPatch;
    }

    private static int getMajorVersion(Context context) {
        if (cachedMajor == -1) {
            String ver = getVersionName(context);
            String trans = StringDecoder.decode(new byte[]{}, new byte[]{});
            String[] arrays = ver.split(trans);
            int len = arrays.length;
            if (len != 0) {
                cachedMajor = Integer.parseInt(arrays[0]);
            }

        }
        return cachedMajor;
    }

    public static String getVersionName(Context context) {
        if (cachedVersionName == null) {
            PackageManager manager = context.getPackageManager();

            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                cachedVersionName = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed lookup leaves the cache null, so the next call queries again; callers get an
        // empty string instead of null.
        return cachedVersionName == null ? "" : cachedVersionName;
    }


    public static String getVersionKey(Context context) {
        if (cachedKey == null || cachedKey.equals("")) {
            // Example: major 2 and minor 5 give 2, the separator, then 5; a missing minor part
            // puts -1 into the key.
            cachedKey = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return cachedKey;
    }

    private static int getMinorVersion(Context context) {
        if (cachedMinor == -1) {
            String ver = getVersionName(context);
            String trans = StringDecoder.decode(new byte[]{}, new byte[]{});
            String[] arrays = ver.split(trans);
            int len = arrays.length;
            if (len >= 2) {
                cachedMinor = Integer.parseInt(arrays[1]);
            }
        }
        return cachedMinor;
    }
}
