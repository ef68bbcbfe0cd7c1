package unnamed;

/** The listener a WebViewHolder keeps beside its WebView; its callers use no member of it. */
public interface WebViewListener {
}
