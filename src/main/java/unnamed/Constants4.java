/*
 * Holds one shared string constant, computed through StringDecoder when the interface initializes.
 */
package unnamed;

public interface Constants4 {

    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
