package unnamed;

/** The callback data a DownloadState carries (and whose Entry EventDispatcher hands on); its callers use no member. */
public class EventData {
    public static class Entry {
    }
}
