/*
 * Receives int values one at a time through onNext.
 */
package unnamed;

public interface IntObserver {
    void onNext(int value);
}
