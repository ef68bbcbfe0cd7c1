package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class AdRequestHolder {
    public final String uri;
    public final ImageAware imageAware;
    public final ImageSize imageSize;
    public final AdRequestParams params;
    public final ImageLoadingListener listener;
    public final ProgressListener progressListener;
    public final ReentrantLock lock;
    public final String cacheKey;

    public AdRequestHolder(String uri, ImageAware imageAware, ImageSize imageSize, String cacheKey, AdRequestParams params, ImageLoadingListener listener, ProgressListener progressListener, ReentrantLock lock) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.imageSize = imageSize;
        this.params = params;
        this.listener = listener;
        this.progressListener = progressListener;
        this.lock = lock;
        this.cacheKey = cacheKey;
    }
}
