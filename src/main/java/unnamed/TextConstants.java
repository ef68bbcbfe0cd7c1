/*
 * Shared message constant, decoded once when the interface is initialized.
 */
package unnamed;

public interface TextConstants {
    String DEFAULT_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
