/*
 * Bundles the inputs of one image-loading request (source uri, target view wrapper, size, cache
 * key, display options, listeners and a lock) into a single immutable object. Every field is final
 * and assigned once in the constructor.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.util.concurrent.locks.ReentrantLock;

public final class AdRequestHolder {
    public final String uri;
    public final ImageAware imageAware;
    public final ImageSize imageSize;
    public final DisplayImageOptions params;
    public final ImageLoadingListener listener;
    public final ProgressListener progressListener;
    /**
     * The lock is supplied by the caller and stored as given. The holder never acquires it, so any
     * mutual exclusion depends on the code that takes it from this object.
     */
    public final ReentrantLock lock;
    public final String cacheKey;

    /**
     * The parameter order differs from the field order: cacheKey comes fourth here, before params.
     * Callers passing arguments by position must follow this order.
     */
    public AdRequestHolder(String uri, ImageAware imageAware, ImageSize imageSize, String cacheKey, DisplayImageOptions params, ImageLoadingListener listener, ProgressListener progressListener, ReentrantLock lock) {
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
