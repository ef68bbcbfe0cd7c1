/*
 * Holds fixed build values: a version number, a debug flag that is always false, and three strings
 * that StringDecoder produces when the class loads.
 */
package unnamed;

public final class BuildConstants {
    public static final int VERSION_CODE = 5010012;
    public static final boolean DEBUG_ENABLED = 0 != 0;
    public static final String STRING_NAME_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
