package unnamed;

public final class TrackerConfig {

    public static final boolean DEBUG_ENABLED = false;
    
    public static final String DEBUG_TAG = lillI.iIll(new byte[]{},
            new byte[]{});
    
    public static final int STATUS_CODE = 30002;
    
    public static final String PREFS_NAME = lillI.iIll(new byte[]{},
            new byte[]{});
    
    public static final String EVENT_NAME = lillI.iIll(new byte[]{},
            new byte[]{});
}
