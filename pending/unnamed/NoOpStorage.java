package unnamed;

public class NoOpStorage implements HttpCache {
    @Override
    public void initialize() {
    }

    @Override
    public void clear() {
    }

    @Override
    public HttpCache.Entry get(String key) {
        return null;
    }

    @Override
    public void invalidate(String key, boolean value) {
    }

    @Override
    public void remove(String key) {
    }
    @Override
    public void put( final String key,  final HttpCache.Entry entry) {
    }
}
