package unnamed;

/**
 * Holds either a ContextRef or a Callback2, chosen by constructor; the other stays null.
 */
public class ComponentHolder {
    public ContextRef target;
    public Callback2 secondaryTarget;

    public ComponentHolder(ContextRef target) {
        this.target = target;
    }

    public ComponentHolder(Callback2 secondary) {
        this.secondaryTarget = secondary;
    }
}
