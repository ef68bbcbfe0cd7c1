/*
 * Holds eight strings produced by StringDecoder.decode; as interface fields they are implicitly
 * public static final, computed once when the interface is initialized and shared by every reader.
 */
package unnamed;

/**
 * Shared string constants.
 */
public interface PrefKeys {
	String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});

	String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

	String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});

	String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

	String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});

	String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});

	String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});

	String keyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
}
