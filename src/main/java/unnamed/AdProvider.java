/*
 * Declares an ad listener that also exposes its event-listener settings object.
 */
package unnamed;

public interface AdProvider extends AdListener {
    AdEventListener getSettings();
}
