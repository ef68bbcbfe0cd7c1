/*
 * Declares fifteen string constants, each the result of StringDecoder.decode. As interface fields
 * they are implicitly public, static and final, so every value is computed once when ConfigKeys is
 * first initialized and then shared.
 */
package unnamed;

/**
 * An exception thrown by StringDecoder.decode here surfaces as ExceptionInInitializerError at the
 * access that triggers initialization.
 */
public interface ConfigKeys {
    final String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
