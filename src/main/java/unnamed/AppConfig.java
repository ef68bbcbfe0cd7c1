/*
 * Holds app-wide constants: a numeric version code, a debug switch set to false, and three strings
 * that StringDecoder produces when the class loads.
 */
package unnamed;

public final class AppConfig {

    public static final int VERSION_CODE = 1000200;

    public static final boolean DEBUG_MODE = false;

    public static final String CONFIG_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
