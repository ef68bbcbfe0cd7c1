package unnamed;

/** A part of a download that DownloadListener.onPartDownloaded reports; its callers use no member of it. */
public class DownloadSegment {
}
