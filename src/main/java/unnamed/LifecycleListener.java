/*
 * Callback contract with six lifecycle hooks: start, stop, pause, resume, finish and error.
 */
package unnamed;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onFinish();

    void onError();

}
