/*
 * Holds 28 public string constants, each produced once by StringDecoder.decode from a pair of byte
 * arrays when the class is first initialized. Because the values come from a method call, they are
 * not compile-time constants, so other classes read them at run time rather than inlining them.
 */
package unnamed;

public class EncodedStrings
{
    /**
     * Static initializers run in declaration order on first use of the class; if any decode call
     * throws, initialization fails with ExceptionInInitializerError and later accesses raise
     * NoClassDefFoundError.
     */
    public static final String encodedString01 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString02 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString03 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString04 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString05 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString06 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString07 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString08 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString09 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString10 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString11 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString12 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString13 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString14 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString15 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString16 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString17 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString18 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString19 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString20 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString21 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString22 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString23 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString24 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString25 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString26 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString27 = StringDecoder.decode( new byte[]{}, new byte[]{} );
    public static final String encodedString28 = StringDecoder.decode( new byte[]{}, new byte[]{} );
}
