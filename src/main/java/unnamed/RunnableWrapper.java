/*
 * Holds one Runnable in a public, non-final field that callers can read or replace directly.
 */
package unnamed;

public class RunnableWrapper {
    public Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }
}
