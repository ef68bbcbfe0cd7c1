package unnamed;

/** The device's config ConfigRepository fetches from the account API and keeps in MMKV: its channel id. */
public class LocalConfig {
    public String channelId;
}
