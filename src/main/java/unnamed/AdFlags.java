/*
 * Subclass of IndexedHolder whose constructors pass straight to the parent, plus on and off flag
 * values.
 */
package unnamed;

public class AdFlags extends IndexedHolder {

    public AdFlags() {
        super();
    }

    public AdFlags(int value) {
        super(value);
    }

    public AdFlags(int index, Object value) {
        super(index, value);
    }

    public static final int FLAG_ON = 0x01;
    public static final int FLAG_OFF = 0x00;
}
