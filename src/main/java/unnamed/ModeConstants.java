package unnamed;

/** EventBus event of EventReporter2.sendEvent: the report started (1), was accepted (2) or failed (3). */
public class ModeConstants {
    public final int mode;

    public ModeConstants(int mode) {
        this.mode = mode;
    }
}
