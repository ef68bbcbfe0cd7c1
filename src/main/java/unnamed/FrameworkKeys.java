/*
 * Holds one shared string constant, PREFIX, produced by StringDecoder.
 */
package unnamed;

public interface FrameworkKeys {
    String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
