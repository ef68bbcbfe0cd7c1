package unnamed;

/**
 * The app server's session as AppBootstrap.setSession hands it over: its token and when it was issued.
 */
public class SessionInfo {
    public final String token;
    public final long timestamp;

    public SessionInfo(String token, long timestamp) {
        this.token = token;
        this.timestamp = timestamp;
    }
}
