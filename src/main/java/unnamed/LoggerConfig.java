/*
 * Declares fixed constants: a method count of -1, empty tag and message prefixes, a package name,
 * thread info off, and a build type string.
 */
package unnamed;

public final class LoggerConfig {
    public static final int METHOD_COUNT = -1;
    public static final String TAG_PREFIX = "";
    public static final String LOGGER_PACKAGE = "com.orhanobut.logger";
    public static final String MESSAGE_PREFIX = "";
    public static final boolean SHOW_THREAD_INFO = false;
    public static final String BUILD_TYPE = "release";
}
