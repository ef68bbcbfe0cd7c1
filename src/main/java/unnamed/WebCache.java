package unnamed;

/** The web page cache's settings (CacheWebViewClient.setCacheConfig): they make the cache's WebViewHandler. */
public final class WebCache {

    private WebCache() {
    }

    public interface CacheConfig {
        WebViewHandler createHandler();
    }
}
