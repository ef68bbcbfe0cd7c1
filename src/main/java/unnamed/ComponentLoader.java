/*
 * Keeps one SDK plugin component per placement id, read from a JSON config, for a single host
 * Activity. loadComponent creates a component through the ad provider or reuses a cached one,
 * marks it not loaded, and attaches LifecycleCallbacks that send numeric status codes as JSON to
 * an IdResultCallback. showLoaded shows a component only after its callbacks have marked it
 * loaded, and runWhenReady stores a runnable that a matching retry failure runs later. skipFlag
 * and lastShownTime are static, so every loader shares them. An onStop sets skipFlag, and the next
 * onResume consumes it to record the time.
 */
package unnamed;

import static unnamed.StringDecoder.decodeData;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentLoader {

    private static final String idKey = decodeData(new byte[]{}, new byte[]{});
    /**
     * Set true by onStop. Cleared either by the next onResume, which records lastShownTime, or by
     * a non-retry failure in onEvent, which records nothing.
     */
    private static boolean skipFlag;
    /**
     * Wall-clock milliseconds of the first onResume after an onStop, from any loader; stays 0
     * until that happens.
     */
    private static long lastShownTime = 0;

    /**
     * Once set, showComponent and registerPending return early. The maps are kept, and load
     * callbacks still fire and report.
     */
    private boolean destroyed;
    /**
     * Entries are added only by loadComponent and never removed here, so tryHide and tryDismiss
     * leave the component cached.
     */
    private HashMap<String, AbstractSdkPlugin> componentMap = new HashMap<>();
    /**
     * Reset to false on every loadComponent call and set to true only in onError; showLoaded needs
     * true.
     */
    private HashMap<String, Boolean> loadedMap = new HashMap<>();
    /**
     * At most one runnable per id, because a new registration replaces the old one.
     */
    private HashMap<String, Runnable> pendingRunnables = new HashMap<>();
    private Activity hostActivity;

    public ComponentLoader(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * Runs on the main thread, posted by showLoaded. It uses the top Activity and falls back to
     * the host when there is none. Type 1 goes through the provider's showAd; any other type calls
     * onActivityResumed directly.
     */
    private void showComponent(int type, JSONObject mConfig, AbstractSdkPlugin component) {
        if(destroyed){
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();

        if(topActivity == null){
            topActivity = hostActivity;
        }

        if (type == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(topActivity, mConfig, component);
        } else {
            component.onActivityResumed(topActivity);
        }
    }

    /**
     * Runs on the main thread, posted by runWhenReady. It then pauses the component against the
     * host Activity.
     */
    private void registerPending(String id, Runnable pendingCallback, AbstractSdkPlugin component) {
        if(destroyed){
            return;
        }
        pendingRunnables.put(id, pendingCallback);
        component.onActivityPaused(hostActivity);
    }

    public static long getLastShownTime() {
        return lastShownTime;
    }

    /**
     * Returns true only when the config has a non-empty id with a cached component. onCleanup is
     * called, but the map entry stays.
     */
    public boolean tryHide(JSONObject mConfig) {
        if (mConfig == null) {
            return false;
        }
        String id = mConfig.optString(decodeData(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AbstractSdkPlugin component = componentMap.get(id);
            if (component != null) {
                component.onCleanup();
                decodeData(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as tryHide, but calls reset instead of onCleanup.
     */
    public boolean tryDismiss(JSONObject mConfig) {
        if (mConfig == null) {
            return false;
        }
        String id = mConfig.optString(decodeData(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AbstractSdkPlugin component = componentMap.get(id);
            if (component != null) {
                component.reset();
                decodeData(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    public void showLoaded(JSONObject mConfig) throws JSONException{
        if(componentMap == null){
            return;
        }
        String id = mConfig.optString(decodeData(new byte[]{}, new byte[]{}));
        // A missing type key gives optInt's 0, so the non-1 branch calls onActivityResumed.
        int type = mConfig.optInt(decodeData(new byte[]{}, new byte[]{}));
        AbstractSdkPlugin component = componentMap.get(id);
        // Boolean.TRUE.equals treats an absent entry, which is null, as false, so an id never
        // loaded is skipped.
        if (component != null && Boolean.TRUE.equals(loadedMap.get(id))) {
            UiThreadUtils.runOnMainThread(() -> showComponent(type, mConfig, component), false);
        }
    }

    /**
     * Only ids that already have a component register anything, so this must follow loadComponent;
     * unknown ids are silently ignored.
     */
    public void runWhenReady(JSONObject mConfig, Runnable pendingCallback){
        if (mConfig == null) {
            return;
        }
        if(componentMap == null){
            return;
        }
        String id = mConfig.optString(decodeData(new byte[]{}, new byte[]{}));
        AbstractSdkPlugin component = componentMap.get(id);
        if(component != null){
            UiThreadUtils.runOnMainThread(() -> registerPending(id, pendingCallback, component), false);
        }
    }


    /**
     * For an id already in componentMap this skips creation and just pauses the cached component.
     * All callbacks of one load share the same result object, so each put overwrites the status
     * key and onIdResult receives the id plus the latest status.
     */
    public AbstractSdkPlugin loadComponent(JSONObject mConfig, IdResultCallback callback) throws JSONException {
        if (mConfig == null) {
            return null;
        }
        if(componentMap == null){
            return null;
        }
        String id = mConfig.optString(decodeData(new byte[]{}, new byte[]{}));
        JSONObject result = new JSONObject();
        result.put(decodeData(new byte[]{}, new byte[]{}), id);
        AbstractSdkPlugin component = componentMap.get(id);
        // Reset before loading, so showLoaded waits for this load's onError even when the
        // component is cached.
        loadedMap.put(id, false);
        if (component == null) {
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            requestBuilder.setContext(hostActivity);
            requestBuilder.setPlacementId(id);
            // Status codes sent: onCreate 3, onStart 8, onResume 6, onStop 4, onPause 9, onError
            // 1, onRetry 7, onMessage 2, onCancel 10, and onEvent 5 with the message when the
            // event is not a retry failure.
            LifecycleCallbacks eventResultCallback = new LifecycleCallbacks() {

                @Override
                public void onCreate() {
                    decodeData(new byte[]{}, new byte[]{});
                    decodeData(new byte[]{}, new byte[]{});
                    try {
                        result.put(decodeData(new byte[]{}, new byte[]{}), 3);
                        callback.onIdResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart() {
                    decodeData(new byte[]{}, new byte[]{});
                    decodeData(new byte[]{}, new byte[]{});
                    try {
                        result.put(decodeData(new byte[]{}, new byte[]{}), 8);
                        callback.onIdResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResume() {
                    decodeData(new byte[]{}, new byte[]{});
                    decodeData(new byte[]{}, new byte[]{});
                    try {
                        result.put(decodeData(new byte[]{}, new byte[]{}), 6);
                        callback.onIdResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Records the time only for the first resume after an onStop, because the flag
                    // is cleared here.
                    if (skipFlag) {
                        skipFlag = false;
                        lastShownTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onStop() {
                    decodeData(new byte[]{}, new byte[]{});
                    decodeData(new byte[]{}, new byte[]{});
                    // Drops the pending runnable so a later retry event for this id cannot run it.
                    if (pendingRunnables.get(id) != null) {
                        pendingRunnables.remove(id);
                    }
                    try {
                        result.put(decodeData(new byte[]{}, new byte[]{}), 4);
                        callback.onIdResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    skipFlag = true;
                    // When the prefix matches, three reports are sent, each looking up the current
                    // component for this id.
                    if (AppConstants.configText33.startsWith(decodeData(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion instance = SensorsMustangAD.Companion;
                        instance.getInstance().reportAdShown(componentMap.get(id));
                        instance.getInstance().reportAdClosed(componentMap.get(id));
                        instance.getInstance().reportAdEvent(componentMap.get(id), id);
                    }
                }

                @Override
                public void onPause() {
                    decodeData(new byte[]{}, new byte[]{});
                    decodeData(new byte[]{}, new byte[]{});
                    try {
                        result.put(decodeData(new byte[]{}, new byte[]{}), 9);
                        callback.onIdResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                    loadedMap.put(id, true);
                    decodeData(new byte[]{}, new byte[]{});
                    decodeData(new byte[]{}, new byte[]{});
                    try {
                        result.put(decodeData(new byte[]{}, new byte[]{}), 1);
                        callback.onIdResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRetry() {
                    decodeData(new byte[]{}, new byte[]{});
                    decodeData(new byte[]{}, new byte[]{});
                    try {
                        result.put(decodeData(new byte[]{}, new byte[]{}), 7);
                        callback.onIdResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessage(String msg) {
                    decodeData(new byte[]{}, new byte[]{});
                    String eventName = decodeData(new byte[]{}, new byte[]{}) + msg;
                    try {
                        result.put(decodeData(new byte[]{}, new byte[]{}), 2);
                        callback.onIdResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEvent(AdLoadFailure event) {
                    super.onEvent(event);
                    decodeData(new byte[]{}, new byte[]{});
                    decodeData(new byte[]{}, new byte[]{});
                    // A retry-code failure runs the pending runnable once and removes it. This
                    // branch sends no status to the callback and leaves skipFlag unchanged.
                    if (event.getCode() == ComponentManager.Companion.getInstance().getAdConfig().getRetryErrorCode()) {
                        Runnable pendingCallback = pendingRunnables.get(id);
                        if(pendingCallback != null){
                            pendingCallback.run();
                            pendingRunnables.remove(id);
                        }
                    } else {
                        try {
                            result.put(decodeData(new byte[]{}, new byte[]{}), 5);
                            result.put(decodeData(new byte[]{}, new byte[]{}), event.getMessage());
                            callback.onIdResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Cleared, so the next onResume does not record lastShownTime.
                        skipFlag = false;
                    }
                }

                @Override
                public void onCancel() {
                    decodeData(new byte[]{}, new byte[]{});
                    decodeData(new byte[]{}, new byte[]{});
                    try {
                        result.put(decodeData(new byte[]{}, new byte[]{}), 10);
                        callback.onIdResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // 类型为 1 且给出宽高比例时，按屏幕尺寸创建容器
            int layoutType = mConfig.optInt(decodeData(new byte[]{}, new byte[]{}), -1);
            // A missing key defaults to -1, so only an explicit 1 takes the sized path.
            if(layoutType == 1){
                double width = mConfig.optDouble(decodeData(new byte[]{}, new byte[]{}), -1);
                double height = mConfig.optDouble(decodeData(new byte[]{}, new byte[]{}), -1);
                // -1 acts as the missing-value sentinel, so an explicit -1 also falls through to
                // the default path.
                if(width != -1 && height != -1){
                    FrameLayout layout = new FrameLayout(hostActivity);
                    layout.setLeft(0);
                    // The ratio scales the screen size; for example, 0.5 on a 1080-pixel-wide
                    // screen sets right to 540.
                    layout.setRight((int)(ScreenUtils.getScreenWidth() * width));
                    layout.setTop(0);
                    layout.setBottom((int) (ScreenUtils.getScreenHeight() * height));
                    requestBuilder.setContainer(layout);
                    // The builder receives the container, but loadCustomAd is passed mConfig and
                    // the callbacks, not the builder.
                    AbstractSdkPlugin sizedComponent = ComponentManager.Companion.getInstance().getAdProvider().loadCustomAd(hostActivity, mConfig, eventResultCallback);
                    String cacheKey = decodeData(new byte[]{}, new byte[]{}) + id;
                    // The component is cached before returning; this path returns without calling
                    // pause().
                    componentMap.put(id, sizedComponent);

                    return sizedComponent;
                }
            }

            component = ComponentManager.Companion.getInstance().getAdProvider().loadAd(requestBuilder, eventResultCallback);
            String cacheKey = decodeData(new byte[]{}, new byte[]{}) + id;
            componentMap.put(id, component);
        }
        // Reached both for a newly created default-path component and for a cached one.
        component.pause();
        return component;
    }

}
