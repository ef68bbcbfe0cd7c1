/*
 * Declares a no-argument, no-result callback that implementers run for its side effects.
 */
package unnamed;

public interface Callback2 {

    public void call();

}
