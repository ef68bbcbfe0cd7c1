/*
 * Callbacks to start and stop timing and to react to moving to the foreground or background.
 */
package unnamed;

public interface AdStateListener2 {
    void startTiming();

    void stopTiming();

    void onForeground();

    void onBackground();
}
