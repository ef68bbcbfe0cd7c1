/*
 * Holds fixed settings for an update library: its package name, an empty tag, a debug switch set
 * off, and a release version name, build type and version code.
 */
package unnamed;

public final class UpdateConstants {

    /**
     * The library package name.
     */
    public static final String LIBRARY_PACKAGE = "org.lzh.framework.updatepluginlib";

    /**
     * Empty tag
     */
    public static final String EMPTY_TAG = "";

    /**
     * The constant ENABLE_DEBUG.
     */
    public static final boolean DEBUG = false;

    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
}
