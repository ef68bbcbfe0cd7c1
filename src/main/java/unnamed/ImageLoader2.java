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
    private Runnable pendingDispatch;
    private final RequestQueue requestQueue;
    private int batchDelayMs = 100;
    private final HashMap<String, BatchedRequest> inFlightRequests = new HashMap<>();
    private final HashMap<String, BatchedRequest> pendingRequests = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageCache imageCache;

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
        void onResponse(ImageContainer imageContainer, boolean z);
    }

    public interface ImageCache {
        @Nullable
        Bitmap getBitmap(String str);

        void putBitmap(String str, Bitmap bitmap);
    }

    public ImageLoader2(RequestQueue requestQueue, ImageCache imageCache) {
        this.requestQueue = requestQueue;
        this.imageCache = imageCache;
    }

    public static ImageListener getImageListener(final ImageView imageView, final int defaultImageResId, final int errorImageResId) {
        return new ImageListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (errorImageResId != 0) {
                    imageView.setImageResource(errorImageResId);
                }
            }

            @Override
            public void onResponse(ImageContainer imageContainer, boolean z) {
                if (imageContainer.getBitmap() != null) {
                    imageView.setImageBitmap(imageContainer.getBitmap());
                } else if (defaultImageResId != 0) {
                    imageView.setImageResource(defaultImageResId);
                }
            }
        };
    }

    @MainThread
    public boolean isCached(String str, int i, int i2, ImageView.ScaleType scaleType) {
        MainThreadChecker.assertMainThread();
        return this.imageCache.getBitmap(buildCacheKey(str, i, i2, scaleType)) != null;
    }

    public boolean isCachedDefault(String str, int i, int i2) {
        return isCached(str, i, i2, ImageView.ScaleType.CENTER_INSIDE);
    }

    public void setBatchDelayMs(int i) {
        this.batchDelayMs = i;
    }

    public Request<Bitmap> makeRequest(String str, int i, int i2, ImageView.ScaleType scaleType, final String str2) {
        return new BitmapRequest(str, new Result3.SuccessListener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                ImageLoader2.this.onImageLoaded(str2, bitmap);
            }
        }, i, i2, scaleType, Bitmap.Config.RGB_565, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ImageLoader2.this.onImageError(str2, volleyError);
            }
        });
    }

    public void onImageLoaded(String str, Bitmap bitmap) {
        this.imageCache.putBitmap(str, bitmap);
        BatchedRequest remove = this.inFlightRequests.remove(str);
        if (remove != null) {
            remove.bitmap = bitmap;
            scheduleDispatch(str, remove);
        }
    }

    public void onImageError(String str, VolleyError volleyError) {
        BatchedRequest remove = this.inFlightRequests.remove(str);
        if (remove != null) {
            remove.setError(volleyError);
            scheduleDispatch(str, remove);
        }
    }

    public ImageContainer getWithSize(String str, ImageListener imageListener, int i, int i2) {
        return get2(str, imageListener, i, i2, ImageView.ScaleType.CENTER_INSIDE);
    }

    public ImageContainer getDefault(String str, ImageListener imageListener) {
        return getWithSize(str, imageListener, 0, 0);
    }

    @MainThread
    public ImageContainer get2(String str, ImageListener imageListener, int i, int i2, ImageView.ScaleType scaleType) {
        MainThreadChecker.assertMainThread();
        String buildCacheKey = buildCacheKey(str, i, i2, scaleType);
        Bitmap bitmap = this.imageCache.getBitmap(buildCacheKey);
        if (bitmap != null) {
            ImageContainer imageContainer = new ImageContainer(bitmap, str, null, null);
            imageListener.onResponse(imageContainer, true);
            return imageContainer;
        }
        ImageContainer imageContainer2 = new ImageContainer(null, str, buildCacheKey, imageListener);
        imageListener.onResponse(imageContainer2, true);
        BatchedRequest batchedRequest = this.inFlightRequests.get(buildCacheKey);
        if (batchedRequest == null) {
            batchedRequest = this.pendingRequests.get(buildCacheKey);
        }
        if (batchedRequest != null) {
            batchedRequest.addListener(imageContainer2);
            return imageContainer2;
        }
        Request<Bitmap> makeRequest = makeRequest(str, i, i2, scaleType, buildCacheKey);
        this.requestQueue.add(makeRequest);
        this.inFlightRequests.put(buildCacheKey, new BatchedRequest(makeRequest, imageContainer2));
        return imageContainer2;
    }

    // Collects finished requests and delivers them together after batchDelayMs.
    private void scheduleDispatch(String str, BatchedRequest batchedRequest) {
        this.pendingRequests.put(str, batchedRequest);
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
                                imageContainer.bitmap = pending.bitmap;
                                imageContainer.listener.onResponse(imageContainer, false);
                            } else {
                                imageContainer.listener.onErrorResponse(pending.getError());
                            }
                        }
                    }
                    ImageLoader2.this.pendingRequests.clear();
                    ImageLoader2.this.pendingDispatch = null;
                }
            };
            this.mainHandler.postDelayed(this.pendingDispatch, this.batchDelayMs);
        }
    }

    private static String buildCacheKey(String str, int i, int i2, ImageView.ScaleType scaleType) {
        StringBuilder sb = new StringBuilder(str.length() + 12);
        sb.append("");
        sb.append(i);
        sb.append("");
        sb.append(i2);
        sb.append("");
        sb.append(scaleType.ordinal());
        sb.append(str);
        return sb.toString();
    }

    public class ImageContainer {
        private Bitmap bitmap;
        private final String cacheKey;
        private final ImageListener listener;
        private final String requestUrl;

        public ImageContainer(Bitmap bitmap, String str, String str2, ImageListener imageListener) {
            this.bitmap = bitmap;
            this.requestUrl = str;
            this.cacheKey = str2;
            this.listener = imageListener;
        }

        @MainThread
        public void cancelRequest() {
            MainThreadChecker.assertMainThread();
            if (this.listener == null) {
                return;
            }
            BatchedRequest batchedRequest = (BatchedRequest) ImageLoader2.this.inFlightRequests.get(this.cacheKey);
            if (batchedRequest != null) {
                if (batchedRequest.removeListener(this)) {
                    ImageLoader2.this.inFlightRequests.remove(this.cacheKey);
                    return;
                }
                return;
            }
            BatchedRequest batchedRequest2 = (BatchedRequest) ImageLoader2.this.pendingRequests.get(this.cacheKey);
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
