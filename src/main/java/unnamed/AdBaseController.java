/*
 * Wraps an ad object of type T and gives subclasses a shared base: they supply the ad's content
 * through the abstract getters, while this class handles rendering and listener delivery.
 * Rendering starts in showAfterDelay, which calls prepareView and then, 200 ms later on the main
 * looper, hands the native view to renderOnce. renderOnce cancels pending posts and calls onRender
 * only on the first call. Listener events are routed to the main thread through
 * ThreadUtils2.runOnMainThread and reach the callback only when it is non-null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdBaseController<T> {

    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The wrapped ad object given to the constructor; this class only stores it, and subclasses
     * read it to answer the abstract getters.
     */
    public T source;
    /**
     * May be null; every notify method checks it before calling, so a missing listener silently
     * drops events.
     */
    public AdEventListener callback;
    /**
     * Bound to the main looper in the constructor, so delayed renders run on the main thread
     * whichever thread calls showAfterDelay.
     */
    public Handler mainHandler;
    public NativeAdLayout adLayout;
    public List<String> imageUrls;
    /**
     * Set on the first renderOnce and never reset, so onRender runs at most once per instance.
     */
    private boolean hasRendered;

    /**
     * Goes through setCallback rather than assigning the field, so a subclass override of
     * setCallback also sees the initial listener.
     */
    public AdBaseController(T source, @Nullable AdEventListener callback) {
        this.source = source;
        setCallback(callback);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.hasRendered = false;
    }

    /**
     * Target of the delayed post in showAfterDelay; the native view becomes the only clickable
     * view handed to renderOnce.
     */
    private void renderView(View nativeView, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeView);
        renderOnce(container, clickableViews);
        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the main thread via postResult. An AdListener receives the result through onAdError;
     * any other listener type only gets onAdPrepared, and the result is not passed on.
     */
    private void dispatchAdResult(ValueHolder result) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            if (callback instanceof AdListener) {
                ((AdListener) callback).onAdError(result);
            } else {
                callback.onAdPrepared();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reached from postAdReady, and the listener method it calls is onAdDismissed.
     */
    private void notifyAdReady() {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onAdDismissed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract String getAdvertiser();

    public abstract String getTitle();

    public abstract String getIconUrl();

    public abstract String getDescription();

    public abstract String getDescText();

    public abstract View createView();

    public abstract boolean isDownloadAd();

    public abstract void destroy2();

    public abstract String getButtonText();

    /**
     * Base default returns null; subclasses that have a placement id override it.
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Base default creates nothing and returns null.
     */
    public ViewGroup createContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @DrawableRes
    public abstract int getAdTagRes();

    /**
     * Returns the R.id.tag_native_render resource id, which subclasses can use as a view tag key.
     */
    public int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        int i = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    public abstract List<String> getImageUrls();

    /**
     * No-op hook called by renderOnce at most once; subclasses bind the ad to the container and
     * register the clickable views here.
     */
    public void onRender(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public AdEventListener getCallback() {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adEventListener;
    }

    /**
     * Collects the icon URL, button text, description, image URL list and title from the subclass
     * getters into one JSON object.
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
        } catch (JSONException unused) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public void setAdLayout(NativeAdLayout adLayout) {
        long startTime = System.currentTimeMillis();
        this.adLayout = adLayout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does not call the listener directly; the dispatch is handed to the main thread, so the
     * caller may be on any thread.
     */
    public void postResult(ValueHolder result) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> dispatchAdResult(result), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No-op hook that runs synchronously before the 200 ms delay, letting subclasses set up the
     * view ahead of rendering.
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View nativeView) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCallback(AdEventListener callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The delay gives prepareView's work time to settle. If renderOnce is called directly before
     * the 200 ms pass, its removeCallbacksAndMessages drops this pending render.
     */
    public void showAfterDelay(@NonNull ViewGroup container, @NonNull View nativeView) {
        long startTime = System.currentTimeMillis();
        prepareView(container, nativeView);
        mainHandler.postDelayed(() -> renderView(nativeView, container), 200L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public void renderOnce(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Drop any pending delayed render; the view is rendered only the first time.
        mainHandler.removeCallbacksAndMessages(null);
        // A later call, such as the delayed render arriving after a direct one, only logs a
        // warning.
        if (!hasRendered) {
            hasRendered = true;
            onRender(container, clickableViews);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Posts onAdClosed to the main thread; postAdReady and postAdClicked below follow the same
     * pattern for their listener methods.
     */
    public void postAdClosed() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::notifyAdClosed, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postAdReady() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::notifyAdReady, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postAdClicked() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::notifyAdClicked, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330794L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
