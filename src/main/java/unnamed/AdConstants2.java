/*
 * Holds shared ad constants: a debug switch fixed off, three texts decoded by StringDecoder when
 * the class loads, and a numeric error code.
 */
package unnamed;

public final class AdConstants2 {

    public static final boolean ENABLE_DEBUG = false;

    public static final String TEXT_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int ERROR_CODE = 30014;
}
