/*
 * Mutable box whose public field holds a single Runnable.
 */
package unnamed;

final public class RunnableHolder {
    public Runnable task;
}
