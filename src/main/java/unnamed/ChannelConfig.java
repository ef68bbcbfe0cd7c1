package unnamed;

/** A notification channel's id and name (DownloadNotificationHelper's download channel). */
public class ChannelConfig {
    public final String id;
    public final String name;

    public ChannelConfig(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
