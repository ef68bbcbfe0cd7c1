package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * 图片及动画加载工具类
 */
public class MediaLoader {
    private static final String GIF_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String JSON_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ALT_ANIMATION_SUFFIX = StringDecoder.decode(new byte[]{},new byte[]{});

    public static void loadLottieFromUrl(LottieAnimationView lottieAnimationView, String url, LottieOnCompositionLoadedListener listener, LottieListener<Throwable> failureListener) {
        // If the URL is empty or the LottieAnimationView is null, return without loading the Lottie animation
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (lottieAnimationView == null) {
            return;
        }

        // Set the animation URL for the Lottie animation
        lottieAnimationView.setAnimationFromUrl(url);

        // If a failure listener is provided, set it for the LottieAnimationView
        if (failureListener != null) {
            lottieAnimationView.setFailureListener(failureListener);
        }

        // If a success listener is provided, add it as a Lottie composition listener for the LottieAnimationView
        if (listener != null) {
            lottieAnimationView.addLottieOnCompositionLoadedListener(listener);
        }

        // Set the repeat count to -1 for continuous animation and start playing the animation
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.playAnimation();
    }

    public static void loadLottieWithFallback(LottieAnimationView lottieAnimationView, String primaryUrl, String fallbackUrl) {
        // Call the loadLottieWithCallback method with a null callback to load Lottie animation with fallback
        loadLottieWithCallback(lottieAnimationView, primaryUrl, fallbackUrl, null);
    }

    public static void loadImage(final Context context, ImageView imageView, String url) {
        // Delegate to loadImageSized with no size specified
        loadImageSized(context, imageView, url, 0, 0);
    }

    public static void loadLottie(LottieAnimationView lottieAnimationView, String url) {
        // Pass null callbacks to loadLottieFromUrl to load the Lottie animation without specific success and failure handling
        loadLottieFromUrl(lottieAnimationView, url, null, null);
    }

    public static void preloadLottie(String url) {
        // Preload the Lottie animation from the provided URL
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
    }

    public static void loadImageWithFallback(final Context context, ImageView imageView, String url, int placeholderResId) {
        // Check if the URL is empty or the ImageView is null, if so, return without loading the image
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (imageView == null) {
            return;
        }

        // Check if the URL ends with GIF_SUFFIX
        if (url.toLowerCase().endsWith(GIF_SUFFIX)) {
            // Configure Glide options to cache the source data and load the image into the ImageView
            final RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        } else {
            // Configure Glide options to handle loading errors and fallback if necessary
            final RequestOptions requestOptions = new RequestOptions().error(placeholderResId).fallback(placeholderResId);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    public static void preloadAnimation(Context context, LottieAnimationView lottieAnimationView, String url) {
        // Check if the URL is not empty and the LottieAnimationView is not null
        if (!TextUtils.isEmpty(url) && lottieAnimationView != null) {
            // If the URL ends with the JSON_SUFFIX, use CompositionLoader to preload the Lottie animation
            if (url.toLowerCase().endsWith(JSON_SUFFIX)) {
                LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
            } else {
                // If the URL does not end with the JSON_SUFFIX, use Glide to preload the image
                Glide.with(context).load(url).preload();
            }
        }
    }

    /**
     * Download the animation from the URL and play it
     */
    private static void downloadLottie(final LottieAnimationView lottieAnimationView, final String url) {
        UiThreadUtils.postBackgroundImmediately(new Runnable() {
            @Override
            public void run() {
                try {
                    // Create a URL object and open a connection to the provided URL
                    URL network = new URL(url);
                    HttpURLConnection networkConnection = (HttpURLConnection) network.openConnection();
                    networkConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    networkConnection.connect();

                    // Check if the connection was successful (e.g., HTTP response code 200 and no error stream)
                    if (networkConnection.getErrorStream() != null || networkConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }

                    // Get the content type of the response
                    final String contentType = networkConnection.getContentType();

                    // First content type match: read the animation from a zip stream
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Get the InputStream from the network connection and create a ZipInputStream
                        final InputStream in = networkConnection.getInputStream();
                        final ZipInputStream zis = new ZipInputStream(in);

                        // Load the Lottie animation from the ZipInputStream and set it to the LottieAnimationView
                        LottieCompositionFactory.fromZipStream(zis, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition result) {
                                lottieAnimationView.setComposition(result);
                                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                                lottieAnimationView.playAnimation();

                                try {
                                    // Close the streams and disconnect the network connection after loading is complete
                                    zis.close();
                                    in.close();
                                    networkConnection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Second content type match: load the Lottie animation from the URL directly
                        lottieAnimationView.setAnimationFromUrl(url);
                        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                        lottieAnimationView.playAnimation();
                        networkConnection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 按后缀加载动画或图片
     */
    public static void loadByExtension(Context context, LottieAnimationView lottieAnimationView, String url) {
        // Check if the URL is not empty and the LottieAnimationView is not null
        if (!TextUtils.isEmpty(url) && lottieAnimationView != null) {
            // If the URL ends with the JSON_SUFFIX, set the URL as the Lottie animation and play it
            if (url.toLowerCase().endsWith(JSON_SUFFIX)) {
                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            } else if (url.toLowerCase().endsWith(ALT_ANIMATION_SUFFIX)) {
                // If the URL ends with the ALT_ANIMATION_SUFFIX, set the URL as the Lottie animation and play it
                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            } else {
                // If the URL does not end with JSON_SUFFIX or ALT_ANIMATION_SUFFIX, load it as an image
                loadImage(context, lottieAnimationView, url);
            }
        }
    }

    // Load a Lottie composition for the URL and play it
    public static void loadLottieFromCache(LottieAnimationView lottieAnimationView, String cacheUrl) {
        try {
            // Use CompositionLoader to load the composition for the URL and take its value
            LottieComposition animationComposition = LottieCompositionFactory.fromUrlSync(AppHelper.getApplication(), cacheUrl).getValue();
            // Set the composition to the LottieAnimationView and play the animation
            lottieAnimationView.setComposition(animationComposition);
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载动画，主地址为空时用 Glide 加载备用地址
     */
    public static void loadLottieWithCallback(LottieAnimationView lottieAnimationView, String primaryUrl, final String fallbackUrl, final StatusCallback successFailureListener) {
        // If the primary URL is not empty, load the Lottie animation from the URL with new callbacks
        if (!TextUtils.isEmpty(primaryUrl)) {
            loadLottieFromUrl(lottieAnimationView, primaryUrl, new LottieOnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition animationComposition) {
                    // Call the success callback if provided
                    if (successFailureListener != null) {
                        successFailureListener.success();
                    }
                }
            }, new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable error) {
                    // Call the error callback if provided
                    if (successFailureListener != null) {
                        successFailureListener.error();
                    }
                }
            });
        } else {
            // If the primary URL is empty, load the fallback URL using Glide with new callbacks
            Glide.with(lottieAnimationView.getContext()).load(fallbackUrl).priority(Priority.IMMEDIATE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Call the success callback if provided
                    if (successFailureListener != null) {
                        successFailureListener.success();
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Call the error callback if provided
                    if (successFailureListener != null) {
                        successFailureListener.error();
                    }
                    return false;
                }
            }).into(lottieAnimationView);
        }
    }

    /**
     * 加载位图
     */
    public static void loadImageSized(final Context context, ImageView imageView, String url, int width, int height) {
        // Check if the URL is empty or the imageView is null, and return early if so
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (imageView == null) {
            return;
        }

        // Check if the URL ends with GIF_SUFFIX
        if (url.toLowerCase().endsWith(GIF_SUFFIX)) {
            // Create RequestOptions that cache the source data
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);

            // Check if the desired width and height are specified and set the image size accordingly
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }

            // Load the image into the imageView using Glide
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        } else {
            // Create RequestOptions for regular image loading
            RequestOptions requestOptions = new RequestOptions();

            // Check if the desired width and height are specified and set the image size accordingly
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }

            // Load the image into the imageView using Glide
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }
}
