/*
 * Holds shared flags and two strings that are decoded once, when the class initializes.
 */
package unnamed;

public final class Constants {
    /**
     * Compile-time constant, so code guarded by it is dropped at compile time.
     */
    public static final boolean DEBUG_ENABLED = false;

    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
