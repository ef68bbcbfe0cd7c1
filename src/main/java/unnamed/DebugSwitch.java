package unnamed;

/**
 * Debug switch: when set, cache-filling nodes stop dispatching loads (see LoadDispatcher).
 */
public class DebugSwitch {
    public static volatile boolean disabled;
}
