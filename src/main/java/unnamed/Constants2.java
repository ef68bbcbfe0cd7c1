/*
 * Holds one string constant, decoded once when the nested interface initializes.
 */
package unnamed;

public interface Constants2 {

    interface Keys {
        String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
