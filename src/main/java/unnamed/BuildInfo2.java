/*
 * Build-time constants for a release build, version name 1.0 and version code 1, with debugging
 * turned off.
 */
package unnamed;

public final class BuildInfo2 {
    public static final String PACKAGE_NAME = "com.scwang.smartrefresh.horizontal";

    public static final String EMPTY_VALUE = "";
    public static final boolean DEBUG_ENABLED = false;
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
}
