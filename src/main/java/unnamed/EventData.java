package unnamed;

/**
 * The data an event carries (a download's callback data, DownloadState); {@link Entry} is what an event is
 * sent with or answered by (EventDispatcher).
 */
public class EventData {

    public static class Entry {
    }
}
