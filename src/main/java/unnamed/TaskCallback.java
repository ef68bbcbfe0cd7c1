/*
 * Callback with a single no-argument execute method returning nothing.
 */
package unnamed;

public interface TaskCallback {
    void execute();
}
