/*
 * Groups shared constants into nested interfaces: small integer mode flags and three sets of text
 * values. Every text value comes from StringDecoder.decode. Interface fields are implicitly public
 * static final.
 */
package unnamed;

public interface ConstantTable {

    /**
     * These are compile-time constants, so callers inline the values 1 to 4. Changing one means
     * recompiling every user. Declaration order has no effect.
     */
    interface ModeFlags {
        int MODE_2 = 2;
        int MODE_4 = 4;
        int MODE_1 = 1;
        int MODE_3 = 3;
    }

    /**
     * These fields are set by method calls, not literals, so they are not compile-time constants.
     * The first read of any field here initializes the interface and decodes all twenty-five
     * values.
     */
    interface PrimaryTexts {
        String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Initialized the same way as PrimaryTexts. Reading one field here decodes all ten,
     * independently of the other groups.
     */
    interface SecondaryTexts {
        String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The smallest text group: its three values are decoded together the first time any one of
     * them is read.
     */
    interface TertiaryTexts {
        String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
