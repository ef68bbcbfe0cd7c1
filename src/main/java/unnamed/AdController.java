/*
 * Wraps an AdPositionLoader for one ad unit and passes its callbacks on to listeners. The
 * constructor builds an anonymous AdListener that, for each forwarded event, calls the single
 * primary listener if one is set and then every listener added with addListener. It hands that
 * listener to the AdPositionLoader it creates, and most other public methods call straight through
 * to that loader. start and stop set the started flag and ask the AdPreloadManager singleton to
 * load for this controller; on a false result they run the loader's loadToShow or initialize
 * through UiThreadUtils. The static accessors at the end give the inner callbacks an explicit way
 * to reach the private fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    /**
     * Created once, in the full constructor, with the forwarding listener; every delegating method
     * below acts on this one instance.
     */
    private final AdPositionLoader adManager;
    /**
     * Copy-on-write, so a dispatch loop walks a snapshot and a listener added while an event is
     * being forwarded does not disturb that loop.
     */
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Primary listener, called before the added ones. It may be null and setListener can replace
     * it at any time, so each callback reads it afresh through getListener.
     */
    private AdListener listener;
    /**
     * Written only by start (true) and stop (false), so it tells which of the two ran last; it
     * starts out false.
     */
    private boolean started = false;

    /**
     * Uses a fresh default AdSlotState and no primary listener.
     */
    public AdController(Context context, @NonNull TextValue unitId) {
        this(context, unitId, new AdSlotState(), null);
    }

    /**
     * Same as the full constructor, with no primary listener.
     */
    public AdController(Context context, @NonNull TextValue unitId, AdSlotState params) {
        this(context, unitId, params, null);
    }

    /**
     * The caller's listener is only stored. The loader gets the forwarding listener instead, so a
     * later setListener call still takes effect for events that have not yet fired.
     */
    public AdController(Context context, @NonNull TextValue unitId, AdSlotState params, AdListener listener) {
        this.listener = listener;
        // Forwards every event to the primary listener and then to all added listeners
        AdListener tempListener = new AdListener() {

                @Override
                public void onAdError(ValueHolder error) {
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onAdError(error);
                    }
                    // Unchecked cast of the raw list returned by getListeners; its elements are
                    // whatever addListener appended.
                    for (AdListener listener : (List<AdListener>) getListeners(AdController.this)) {
                        listener.onAdError(error);
                    }
                }

                @Override
                public void onAdStarted() {
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onAdStarted();
                    }
                    for (AdEventListener listener : (List<AdEventListener>) getListeners(AdController.this)) {
                        listener.onAdStarted();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onAdDismissed();
                    }
                    for (AdEventListener listener : (List<AdEventListener>) getListeners(AdController.this)) {
                        listener.onAdDismissed();
                    }
                }
                @Override
                public void onAdExposed() {
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onAdExposed();
                    }
                    for (AdEventListener listener : (List<AdEventListener>) getListeners(AdController.this)) {
                        listener.onAdExposed();
                    }
                }

                @Override
                public void onAdRequested() {
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onAdRequested();
                    }
                    for (AdEventListener listener : (List<AdEventListener>) getListeners(AdController.this)) {
                        listener.onAdRequested();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onAdClicked();
                    }
                    for (AdEventListener listener : (List<AdEventListener>) getListeners(AdController.this)) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onAdClosed();
                    }
                    for (AdEventListener listener : (List<AdEventListener>) getListeners(AdController.this)) {
                        listener.onAdClosed();
                    }

                }

                @Override
                public void onAdFailed(String errorCode) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onAdFailed(errorCode);
                    }
                    for (AdEventListener listener : (List<AdEventListener>) getListeners(AdController.this)) {
                        listener.onAdFailed(errorCode);
                    }
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onAdLoaded();
                    }
                    for (AdEventListener listener : (List<AdEventListener>) getListeners(AdController.this)) {
                        listener.onAdLoaded();
                    }
                }

                @Override
                public void onAdInfo(ValueHolder info) {

                }

                @Override
                public void onReward(EmptyMarker obj) {
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onReward(obj);
                    }
                    for (AdListener listener : (List<AdListener>) getListeners(AdController.this)) {
                        listener.onReward(obj);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (getListener(AdController.this) != null) {
                        getListener(AdController.this).onSkippedVideo();
                    }
                    for (AdEventListener listener : (List<AdEventListener>) getListeners(AdController.this)) {
                        listener.onSkippedVideo();
                    }
                }

                @Override
                public void onAdPrepared() {

                }
            };
        // Built last, after the forwarding listener exists, so every loader event passes through
        // the dispatch above.
        this.adManager = new AdPositionLoader(context, unitId, params, tempListener);
    }

    /**
     * True from a start call until the next stop call.
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * Reports the loader's position key as the unit id.
     */
    public String getUnitId() {
        return this.adManager.getPositionKey();
    }

    public AdRequestInfo getConfig() {
        return this.adManager.getLoaderState();
    }

    /**
     * Hands the activity to the loader's loadAdDefault; nothing else happens on pause here.
     */
    public void onActivityPause(Activity activity) {
        this.adManager.loadAdDefault(activity);
    }

    /**
     * Passing null turns off primary dispatch, because each callback null-checks the primary
     * listener before calling it.
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public AdSlotState getAdParams() {
        return this.adManager.getSlotState();
    }

    /**
     * No duplicate check, so a listener added twice is called twice for each event.
     */
    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    /**
     * started is set before the preload request, so isStarted is already true while the load is
     * pending. On a true result nothing more happens here; on false the loader's loadToShow runs
     * through UiThreadUtils.runImmediately.
     */
    public void start() {
        started = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = this.adManager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloadManager.getInstance().load(this, new ValueCallback7<Boolean>() {
            @Override
            public void accept(Boolean success) {
                if (success) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = AdController.getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = AdController.getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    UiThreadUtils.runImmediately(AdController.getAdManager(AdController.this)::loadToShow);
                }
            }
        });
    }

    /**
     * Delegates straight to the loader's loadAd and does not check started first.
     */
    public void show(Activity activity) {
        this.adManager.loadAd(activity, -1);
    }

    /**
     * Mirrors start. It clears the flag and sends the same AdPreloadManager load request for this
     * controller, but on a false result it runs the loader's initialize instead of loadToShow.
     */
    public void stop() {
        started = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = this.adManager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloadManager.getInstance().load(this, new ValueCallback7<Boolean>() {
            @Override
            public void accept(Boolean success) {
                if (success) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = AdController.getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = AdController.getAdManager(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    UiThreadUtils.runImmediately(AdController.getAdManager(AdController.this)::initialize);
                }
            }
        });
    }

    /**
     * Teardown is left to the loader; the listener list and the primary listener are not cleared
     * here.
     */
    public void destroy() {
        this.adManager.destroy();
    }

    public void load(Activity activity, AdSlotState adParams) {
        this.adManager.loadAdForActivity(activity, adParams);
    }

    /**
     * pause, resume, release and clear map to the loader's handleClose, retryLoader, initialize
     * and clearLoaded. release therefore runs the same step that stop uses when the preload
     * reports false.
     */
    public void pause() {
        this.adManager.handleClose();
    }

    public void resume() {
        this.adManager.retryLoader();
    }

    public void release() {
        this.adManager.initialize();
    }

    public void clear() {
        this.adManager.clearLoaded();
    }

    /**
     * Exposes the loader's current AdLoader as returned by getActiveLoader.
     */
    public AdLoader getAdLoader() {
        return this.adManager.getActiveLoader();
    }


    /**
     * Reads the field on every call, so the callbacks always see the latest primary listener.
     */
    public static AdListener getListener(AdController _this) {
        return _this.listener;
    }

    public static AdPositionLoader getAdManager(AdController _this) {
        return _this.adManager;
    }


    /**
     * Returns the live list itself, not a copy, typed raw so that each caller casts it.
     */
    public static List getListeners(AdController _this) {
        return _this.listeners;
    }
}
