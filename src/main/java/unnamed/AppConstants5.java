/*
 * Gathers app-wide keys and settings shared across the package.
 */
package unnamed;

/**
 * App-wide constants; the strings are decoded at class load.
 */
public final class AppConstants5 {

    public static final String KEY_ALPHA = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String KEY_BETA = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String KEY_GAMMA = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * DEBUG_ENABLED and DEFAULT_PORT are constant variables, so reading them does not initialize
     * the class, while reading any KEY_ field does.
     */
    public static final boolean DEBUG_ENABLED = false;

    public static final int DEFAULT_PORT = 30014;
}
