package unnamed;

/** EventBus event of ActivityTracker: the app came to the foreground (1) or went to the background (2). */
public class StateEvent {
    public final int state;

    public StateEvent(int state) {
        this.state = state;
    }
}
