package unnamed;

/** What a ComponentHolder targets (its other target is a Callback2); its callers use no member of it. */
public interface ContextRef {
}
