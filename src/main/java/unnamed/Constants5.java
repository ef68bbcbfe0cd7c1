/*
 * Holds one shared default string, computed by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface Constants5 {

    /**
     * 默认值
     */
    interface Defaults {
        String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
