/*
 * Constants for the tracker: a debug switch, a status code, and strings built by
 * StringDecoder.decode for a tag, a preferences name and an event name.
 */
package unnamed;

public final class TrackerConfig {

    /**
     * Compile-time false, so any code guarded by this flag does not run.
     */
    public static final boolean DEBUG_ENABLED = false;
    
    public static final String DEBUG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final int STATUS_CODE = 30002;
    
    public static final String PREFS_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String EVENT_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
