/*
 * Empty holder class; the private constructor prevents instances.
 */
package unnamed;

public final class ConstantsHolder2 {
    private ConstantsHolder2() {
    }
}
