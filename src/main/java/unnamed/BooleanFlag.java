/*
 * Immutable holder for one boolean flag, fixed when the object is constructed.
 */
package unnamed;

public class BooleanFlag {
    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
