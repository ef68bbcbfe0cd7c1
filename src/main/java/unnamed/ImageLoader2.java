/*
 * Loads bitmaps through a Volley RequestQueue in front of a caller-supplied memory cache, sharing
 * one network request among all callers that ask for the same URL, size and scale type. get
 * answers cache hits at once; on a miss it reports an empty container immediately, then joins an
 * in-flight or pending BatchedRequest or starts a new one. Completed requests move from
 * inFlightRequests to pendingRequests and are delivered together by one Runnable posted to the
 * main looper after batchDelayMs. These maps are shared without locking, and get, isCached and
 * cancelRequest assert the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageLoader2 {
    /**
     * Non-null while a batch Runnable is posted, so later completions join that batch instead of
     * posting another.
     */
    private Runnable pendingDispatch;
    private final RequestQueue requestQueue;
    private int batchDelayMs = 100;
    private final HashMap<String, BatchedRequest> inFlightRequests = new HashMap<>();
    /**
     * Finished requests awaiting delivery; get still consults them so a late caller for the same
     * key receives the finished result in the coming batch.
     */
    private final HashMap<String, BatchedRequest> pendingRequests = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageCache imageCache;

    /**
     * One network request shared by every container waiting on the same cache key; bitmap or error
     * is filled in when it completes.
     */
    public static class BatchedRequest {
        private Bitmap bitmap;
        private VolleyError error;
        private final Request<?> request;
        private final List<ImageContainer> listeners = new ArrayList();

        public BatchedRequest(Request<?> request, ImageContainer imageContainer) {
            this.request = request;
            this.listeners.add(imageContainer);
        }

        public void addListener(ImageContainer imageContainer) {
            this.listeners.add(imageContainer);
        }

        /**
         * Listeners are matched with equals, which ImageContainer does not override, so only that
         * same container is removed; when none remain, the network request is cancelled and true
         * is returned.
         */
        public boolean removeListener(ImageContainer imageContainer) {
            this.listeners.remove(imageContainer);
            if (this.listeners.size() != 0) {
                return false;
            }
            this.request.cancel();
            return true;
        }

        public VolleyError getError() {
            return this.error;
        }

        public void setError(VolleyError volleyError) {
            this.error = volleyError;
        }
    }

    public interface ImageListener extends Result3.ErrorListener {
        void onResponse(ImageContainer imageContainer, boolean isImmediate);
    }

    public interface ImageCache {
        @Nullable
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    public ImageLoader2(RequestQueue requestQueue, ImageCache imageCache) {
        this.requestQueue = requestQueue;
        this.imageCache = imageCache;
    }

    /**
     * A resource ID of 0 means none: with errorImageResId 0 errors leave the view untouched, and
     * with defaultImageResId 0 an empty response, such as the immediate one on a cache miss,
     * leaves it unchanged.
     */
    public static ImageListener getImageListener(final ImageView imageView, final int defaultImageResId, final int errorImageResId) {
        return new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (errorImageResId != 0) {
                    imageView.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onResponse(ImageContainer imageContainer, boolean isImmediate) {
                if (imageContainer.getBitmap() != null) {
                    imageView.setImageBitmap(imageContainer.getBitmap());
                } else if (defaultImageResId != 0) {
                    imageView.setImageResource(defaultImageResId);
                }
            }
        };
    }

    @MainThread
    public boolean isCached(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        MainThreadChecker.assertMainThread();
        // Uses the same key as get, so true here means get would answer synchronously from the
        // cache.
        return this.imageCache.getBitmap(buildCacheKey(requestUrl, maxWidth, maxHeight, scaleType)) != null;
    }

    public boolean isCachedDefault(String requestUrl, int maxWidth, int maxHeight) {
        return isCached(requestUrl, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
    }

    public void setBatchDelayMs(int batchDelayMs) {
        this.batchDelayMs = batchDelayMs;
    }

    /**
     * Decodes as RGB_565, two bytes per pixel without alpha, and routes both outcomes back by
     * cacheKey rather than by the Request object.
     */
    public Request<Bitmap> makeRequest(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, final String cacheKey) {
        return new BitmapRequest(requestUrl, new Result3.SuccessListener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                ImageLoader2.this.onImageLoaded(cacheKey, bitmap);
            }
        }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ImageLoader2.this.onImageError(cacheKey, volleyError);
            }
        });
    }

    public void onImageLoaded(String cacheKey, Bitmap bitmap) {
        // Caches even when no one is waiting any more, so a later get for this key hits the cache.
        this.imageCache.putBitmap(cacheKey, bitmap);
        BatchedRequest request = this.inFlightRequests.remove(cacheKey);
        if (request != null) {
            request.bitmap = bitmap;
            scheduleDispatch(cacheKey, request);
        }
    }

    public void onImageError(String cacheKey, VolleyError volleyError) {
        // Errors are not cached; once delivered and cleared, the next get for this key issues a
        // new request.
        BatchedRequest request = this.inFlightRequests.remove(cacheKey);
        if (request != null) {
            request.setError(volleyError);
            scheduleDispatch(cacheKey, request);
        }
    }

    public ImageContainer getWithSize(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight) {
        return get(requestUrl, imageListener, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
    }

    public ImageContainer getDefault(String requestUrl, ImageListener imageListener) {
        // Both limits are 0 and become part of the cache key, so this shares entries only with
        // other 0-by-0 CENTER_INSIDE calls.
        return getWithSize(requestUrl, imageListener, 0, 0);
    }

    @MainThread
    public ImageContainer get(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        MainThreadChecker.assertMainThread();
        String cacheKey = buildCacheKey(requestUrl, maxWidth, maxHeight, scaleType);
        Bitmap bitmap = this.imageCache.getBitmap(cacheKey);
        if (bitmap != null) {
            // Cache-hit containers carry no cache key or listener and are never registered in a
            // batch, so cancelRequest returns early for them.
            ImageContainer imageContainer = new ImageContainer(bitmap, requestUrl, null, null);
            imageListener.onResponse(imageContainer, true);
            return imageContainer;
        }
        ImageContainer imageContainer2 = new ImageContainer(null, requestUrl, cacheKey, imageListener);
        // On a miss the listener is called synchronously with a null bitmap, letting the view show
        // its default image before the network result.
        imageListener.onResponse(imageContainer2, true);
        // In-flight requests are checked before pending ones; a key sits in at most one map, since
        // onImageLoaded and onImageError remove it from inFlightRequests before scheduleDispatch
        // adds it to pendingRequests.
        BatchedRequest batchedRequest = this.inFlightRequests.get(cacheKey);
        if (batchedRequest == null) {
            batchedRequest = this.pendingRequests.get(cacheKey);
        }
        if (batchedRequest != null) {
            batchedRequest.addListener(imageContainer2);
            return imageContainer2;
        }
        Request<Bitmap> newRequest = makeRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);
        this.requestQueue.add(newRequest);
        this.inFlightRequests.put(cacheKey, new BatchedRequest(newRequest, imageContainer2));
        return imageContainer2;
    }

    // Collects finished requests and delivers them together after batchDelayMs.
    private void scheduleDispatch(String cacheKey, BatchedRequest batchedRequest) {
        // Stored before the null check, so with the 100 ms default, results at 0 and 60 ms are
        // both delivered by the one Runnable at 100 ms.
        this.pendingRequests.put(cacheKey, batchedRequest);
        if (this.pendingDispatch == null) {
            this.pendingDispatch = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    for (BatchedRequest pending : ImageLoader2.this.pendingRequests.values()) {
                        for (ImageContainer imageContainer : pending.listeners) {
                            if (imageContainer.listener == null) {
                                continue;
                            }
                            if (pending.getError() == null) {
                                // The bitmap is set on the container before the callback so
                                // getBitmap returns it inside onResponse.
                                imageContainer.bitmap = pending.bitmap;
                                imageContainer.listener.onResponse(imageContainer, false);
                            } else {
                                imageContainer.listener.onErrorResponse(pending.getError());
                            }
                        }
                    }
                    // Clearing the map and resetting pendingDispatch lets the next completion post
                    // a fresh Runnable.
                    ImageLoader2.this.pendingRequests.clear();
                    ImageLoader2.this.pendingDispatch = null;
                }
            };
            this.mainHandler.postDelayed(this.pendingDispatch, this.batchDelayMs);
        }
    }

    /**
     * Concatenates width, height, the scale type's ordinal and the URL, so the same URL at
     * different sizes or scale types gets separate cache entries and separate requests.
     */
    private static String buildCacheKey(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        StringBuilder sb = new StringBuilder(requestUrl.length() + 12);
        sb.append("");
        sb.append(maxWidth);
        sb.append("");
        sb.append(maxHeight);
        sb.append("");
        sb.append(scaleType.ordinal());
        sb.append(requestUrl);
        return sb.toString();
    }

    /**
     * An inner class, so cancelRequest can reach the owning loader's maps.
     */
    public class ImageContainer {
        private Bitmap bitmap;
        private final String cacheKey;
        private final ImageListener listener;
        private final String requestUrl;

        public ImageContainer(Bitmap bitmap, String requestUrl, String cacheKey, ImageListener imageListener) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
            this.cacheKey = cacheKey;
            this.listener = imageListener;
        }

        @MainThread
        public void cancelRequest() {
            MainThreadChecker.assertMainThread();
            if (this.listener == null) {
                return;
            }
            // While in flight, the entry is dropped only when this was its last container;
            // removeListener has then already cancelled the network request.
            BatchedRequest batchedRequest = ImageLoader2.this.inFlightRequests.get(this.cacheKey);
            if (batchedRequest != null) {
                if (batchedRequest.removeListener(this)) {
                    ImageLoader2.this.inFlightRequests.remove(this.cacheKey);
                    return;
                }
                return;
            }
            BatchedRequest batchedRequest2 = ImageLoader2.this.pendingRequests.get(this.cacheKey);
            // After completion the container is just removed from the batch, so it gets no
            // callback; an emptied batch is dropped from pendingRequests before dispatch.
            if (batchedRequest2 != null) {
                batchedRequest2.removeListener(this);
                if (batchedRequest2.listeners.size() == 0) {
                    ImageLoader2.this.pendingRequests.remove(this.cacheKey);
                }
            }
        }

        public String getRequestUrl() {
            return this.requestUrl;
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }
    }
}
