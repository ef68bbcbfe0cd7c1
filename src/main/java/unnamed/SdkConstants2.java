/*
 * Holds fixed SDK settings: a debug flag set to false, error code 30002, and three string keys
 * decoded once when the class initialises.
 */
package unnamed;

public final class SdkConstants2 {
    public static final boolean DEBUG_MODE = false;
    public static final int SDK_ERROR_CODE = 30002;

    public static final String KEY_PRIMARY =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TERTIARY =
            StringDecoder.decode(new byte[]{}, new byte[]{});
}
