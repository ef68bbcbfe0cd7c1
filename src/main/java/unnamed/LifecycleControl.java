/*
 * Three lifecycle callbacks for resuming, pausing and destroying an implementer.
 */
package unnamed;

public interface LifecycleControl {


    void resume();

    void pause();

    void destroy();
}
