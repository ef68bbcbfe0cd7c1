package unnamed;

/**
 * Build configuration: debug flag and build type.
 */
public final class BuildInfo {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY_VALUE = "";
}
