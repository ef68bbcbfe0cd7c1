/*
 * Defines a Volley request that downloads an image and decodes it into a Bitmap that fits the
 * requested maximum size. parseNetworkResponse runs decoding under one lock shared by every
 * instance and turns out-of-memory errors into parse errors. Decoding reads the image bounds
 * first, uses them to pick a power-of-two sample size, and then scales the result down to the
 * target size if it is still too large. deliverResponse passes the bitmap to the success listener
 * only if cancel has not cleared it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

public class BitmapRequest extends Request<Bitmap> {
    public static final float DEFAULT_IMAGE_BACKOFF_MULT = 2.0f;
    public static final int DEFAULT_IMAGE_MAX_RETRIES = 2;
    public static final int DEFAULT_IMAGE_TIMEOUT_MS = 1000;
    /**
     * Static, so decodes from every instance run one at a time, which limits peak bitmap memory.
     */
    private static final Object DECODE_LOCK = new Object();
    private final Bitmap.Config decodeConfig;
    private final int maxHeight;
    private final int maxWidth;
    private final Object lock = new Object();
    /**
     * Set to null by cancel and read by deliverResponse, both under lock, so a cancelled request
     * delivers nothing.
     */
    @GuardedBy("mLock")
    @Nullable
    private Result3.SuccessListener<Bitmap> listener;
    private final ImageView.ScaleType scaleType;

    @Deprecated
    public BitmapRequest(String url, Result3.SuccessListener<Bitmap> listener2, int maxWidth2, int maxHeight2, Bitmap.Config decodeConfig2, Result3.ErrorListener errorListener) {
        this(url, listener2, maxWidth2, maxHeight2, ImageView.ScaleType.CENTER_INSIDE, decodeConfig2, errorListener);
    }

    public BitmapRequest(String url, Result3.SuccessListener<Bitmap> listener2, int maxWidth2, int maxHeight2, ImageView.ScaleType scaleType2, Bitmap.Config decodeConfig2, @Nullable Result3.ErrorListener errorListener) {
        super(0, url, errorListener);
        // Same values as the DEFAULT_IMAGE constants: a 1000 ms timeout, 2 retries and a backoff
        // multiplier of 2.0.
        setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2.0f));
        this.listener = listener2;
        this.decodeConfig = decodeConfig2;
        this.maxWidth = maxWidth2;
        this.maxHeight = maxHeight2;
        this.scaleType = scaleType2;
    }

    private Response<Bitmap> doParse(NetworkResponse response) {
        Bitmap bitmap;
        byte[] data = response.data;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // With both limits at 0 the image is decoded at full size in the requested config, and no
        // resizing is done.
        if (this.maxWidth == 0 && this.maxHeight == 0) {
            decodeOptions.inPreferredConfig = this.decodeConfig;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        } else {
            // This first pass only fills outWidth and outHeight; it does not allocate pixels.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int outWidth = decodeOptions.outWidth;
            int outHeight = decodeOptions.outHeight;
            int desiredWidth = getResizedDimension(this.maxWidth, this.maxHeight, outWidth, outHeight, this.scaleType);
            // The same helper is used with the arguments swapped, so the height is computed with
            // width as the secondary axis.
            int desiredHeight = getResizedDimension(this.maxHeight, this.maxWidth, outHeight, outWidth, this.scaleType);
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = findBestSampleSize(outWidth, outHeight, desiredWidth, desiredHeight);
            Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            // The bitmap is scaled only when sampling left it larger than the target, and the
            // sampled copy is recycled after scaling.
            if (tempBitmap == null || (tempBitmap.getWidth() <= desiredWidth && tempBitmap.getHeight() <= desiredHeight)) {
                bitmap = tempBitmap;
            } else {
                Bitmap bitmap2 = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
                bitmap = bitmap2;
            }
        }
        if (bitmap == null) {
            return Response.error(new ParseError(response));
        }
        return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Returns the target length for the primary axis. A zero limit means that axis follows the
     * aspect ratio, and FIT_XY ignores the ratio. For example, with limits 100x50, an image of
     * 400x100 and CENTER_INSIDE, the width is 100 because 100*0.25=25 fits within 50. For the
     * height, ratio 4 gives 50*4=200, which is over 100, so the height is 100/4=25 and the result
     * is 100x25. CENTER_CROP uses the opposite comparison so that the result covers both limits.
     */
    private static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary, ImageView.ScaleType scaleType2) {
        if (maxPrimary == 0 && maxSecondary == 0) {
            return actualPrimary;
        }
        if (scaleType2 == ImageView.ScaleType.FIT_XY) {
            if (maxPrimary == 0) {
                return actualPrimary;
            }
            return maxPrimary;
        } else if (maxPrimary == 0) {
            double ratio = ((double) maxSecondary) / ((double) actualSecondary);
            return (int) (((double) actualPrimary) * ratio);
        } else if (maxSecondary == 0) {
            return maxPrimary;
        } else {
            double ratio2 = ((double) actualSecondary) / ((double) actualPrimary);
            if (scaleType2 == ImageView.ScaleType.CENTER_CROP) {
                if (((double) maxPrimary) * ratio2 < ((double) maxSecondary)) {
                    return (int) (((double) maxSecondary) / ratio2);
                }
                return maxPrimary;
            } else if (((double) maxPrimary) * ratio2 > ((double) maxSecondary)) {
                return (int) (((double) maxSecondary) / ratio2);
            } else {
                return maxPrimary;
            }
        }
    }

    @VisibleForTesting
    public static int findBestSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        double wr = ((double) actualWidth) / ((double) desiredWidth);
        double hr = ((double) actualHeight) / ((double) desiredHeight);
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        while (((double) (2.0f * n)) <= ratio) {
            n *= 2.0f;
        }
        return (int) n;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.LOW;
    }

    @Override
    public Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        Response<Bitmap> doParse;
        synchronized (DECODE_LOCK) {
            try {
                doParse = doParse(response);
            } catch (OutOfMemoryError e) {
                VolleyLog.e("Caught OOM for %d byte image, url=%s", response.data.length, getUrl());
                return Response.error(new ParseError(e));
            }
        }
        return doParse;
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public void deliverResponse(Bitmap response) {
        Result3.SuccessListener<Bitmap> listenerLocal;
        synchronized (this.lock) {
            // The listener is copied under the lock and called outside it, so the callback never
            // runs while holding the lock.
            listenerLocal = this.listener;
        }
        if (listenerLocal != null) {
            listenerLocal.onResponse(response);
        }
    }
}
