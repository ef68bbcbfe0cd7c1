/*
 * Groups six integer result codes, one of them negative, with eighteen strings that StringDecoder
 * computes when the class is initialized.
 */
package unnamed;

public class ObfuscationConstants {

    /**
     * The codes are compile-time constants, so classes that use them get the values inlined, and
     * changing a value means recompiling those classes too.
     */
    public static final int RESULT_CODE_506 = 506;
    public static final int RESULT_CODE_503 = 503;
    public static final int RESULT_CODE_NEG_500 = -500;
    public static final int RESULT_CODE_701 = 701;
    public static final int RESULT_CODE_507 = 507;
    public static final int RESULT_CODE_515 = 515;

    /**
     * Unlike the codes, these strings come from method calls, so they are not compile-time
     * constants and are read from this class at run time. They are computed in declaration order
     * during class initialization, so an exception in any decode call fails the loading of the
     * whole class.
     */
    public static final String STRING_NAME_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_NAME_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
