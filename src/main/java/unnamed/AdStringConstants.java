/*
 * Holds three string constants, each produced by StringDecoder.decode from a pair of byte arrays
 * when the interface is first initialized.
 */
package unnamed;

public interface AdStringConstants {

    static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EXTRA_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
