/*
 * Holds a fixed debug flag and two key strings that StringDecoder.decode builds once, when the
 * class is initialized.
 */
package unnamed;

/**
 * 常量类
 */
public final class AdConstants3 {
    public static final boolean DEBUG_ENABLED = false;

    public static final String PRIMARY_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String SECONDARY_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
