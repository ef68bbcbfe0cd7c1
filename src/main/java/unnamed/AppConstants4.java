/*
 * Holds a debug flag, a version code and ten string constants, and each string is produced by
 * StringDecoder.decode when the class is first initialized, so touching any field runs all ten
 * decodes.
 */
package unnamed;

/**
 * <p> Application constants; the string values are decoded when the class is initialized.
 *
 */
public final class AppConstants4 {

    /**
     * A compile-time constant, so the compiler can drop code guarded by a test of this flag.
     */
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 5010208;
    /**
     * These are not compile-time constants, because their values come from a method call at class
     * initialization, so they cannot serve as switch labels or annotation values.
     */
    public static final String LABEL_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_EIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_NINE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_TEN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
