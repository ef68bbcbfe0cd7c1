/*
 * Holds one constant key, decoded when the nested interface initializes.
 */
package unnamed;

public interface ResourceKeys {
    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
