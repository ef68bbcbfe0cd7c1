package unnamed;

/**
 * Event type EventBusIndex names for a subscriber method of the start screens.
 */
public class BootEventSubscriber {
}
