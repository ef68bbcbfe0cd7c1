/*
 * Fetches, caches and persists two configuration objects: a LocalConfig served by getConfig and
 * getLocalConfig, and a UserInfo2 served by fetchConfig and getRemoteConfig. getConfig moves to
 * the main thread and returns the in-memory LocalConfig if present. Otherwise it queues the
 * listener and starts at most one request at a time, guarded by the loading flag. Each completion
 * path clears that flag and drains the queue. Parsed responses are kept in a field and written to
 * MMKV under a key built from a device descriptor. The login methods relay LoginManager callbacks
 * unchanged, and trackUserId records user ids.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigRepository {
    /**
     * Volatile because getInstance reads it outside the lock in double-checked locking.
     */
    private static volatile ConfigRepository instance;

    /**
     * In-memory LocalConfig, null until a fetch succeeds or getLocalConfig reads it back from
     * storage; requestConfig treats non-null as already loaded.
     */
    private LocalConfig localConfig;
    /**
     * In-memory UserInfo2, set by saveRemoteConfig or lazily by getRemoteConfig.
     */
    private UserInfo2 remoteConfig;

    /**
     * Listeners waiting on the in-flight getConfig request; each completion handler notifies them
     * in insertion order and then clears the list.
     */
    private List<ResultListener3> pendingCallbacks = new ArrayList<>();
    /**
     * True while a getConfig request is outstanding, so concurrent callers share one request
     * instead of each posting their own.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    private final IPushService pushService = ComponentManager.iIll.iIll().I1IIilII();

    private ConfigRepository() {
    }

    /**
     * Uses the same class lock as getInstance; the next getInstance builds a fresh object with
     * empty caches, while holders of the old reference keep using it.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    public void onConfigReady(String configJson) {
    }

    /**
     * Dereferences listener without a null check; each of the three outcomes from LoginManager is
     * forwarded to it as is.
     */
    public void loginAuth(Context context, LoadCallback3 listener) {
        LoginManager.getInstance().onAdFailed(context, new LoadCallback3() {

            @Override
            public void onSuccess(ConfigStrings baseBean) {
                listener.onSuccess(baseBean);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Double-checked locking: the unlocked check skips synchronization once created, and the
     * locked re-check stops two threads that both saw null from creating two instances.
     */
    public static ConfigRepository getInstance() {
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    instance = new ConfigRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The result is never returned; it arrives later through listener.onResult or
     * listener.onError.
     */
    public void getConfig(ResultListener3 listener) {
        UiThreadUtils.runOnMainThread(() -> requestConfig(listener), false);
    }

    private void requestConfig(ResultListener3 listener) {
        //返回本地，云控请求一次后缓存
        LocalConfig cached = localConfig;
        if (cached != null) {
            if (listener != null) {
                listener.onResult(cached);
            }
            return;
        }

        // Queued before the request starts so the completion handlers, which drain this list,
        // include it; callers arriving while loading is true just wait here.
        if (listener != null) {
            pendingCallbacks.add(listener);
        }

        // The first caller flips false to true and posts; a second caller during the request sees
        // true and only waits in the queue.
        if (loading.compareAndSet(false, true)) {
            try {
                AccountApiClient.getInstance().postWithSession(this::onFetchSuccess, this::onFetchError);
            } catch (Exception e) {
                // If posting throws, queued listeners get an error and loading resets, so a later
                // getConfig can try again.
                UiThreadUtils.runImmediately(this::notifyEmptyResult);
            }
        }
    }

    private void onFetchSuccess(JSONObject response) {
        UiThreadUtils.runImmediately(() -> handleFetchedConfig(response));
    }

    private void handleFetchedConfig(JSONObject response) {
        String payload = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LocalConfig config = JSON.parseObject(payload, LocalConfig.class);
        // Parsing that yields null is reported to listeners as an error through notifyEmptyResult
        // rather than as a null result.
        if (config == null) {
            notifyEmptyResult();
            return;
        }
        // Saved before listeners are notified, so a listener that calls getConfig or
        // getLocalConfig sees the new value at once.
        saveLocalConfig(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), config);
        loading.set(false);
        for (ResultListener3 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onResult(config);
            }
        }
        pendingCallbacks.clear();
    }

    private void onFetchError(VolleyError error) {
        UiThreadUtils.runImmediately(() -> notifyError(error));
    }

    /**
     * error.getMessage() may be null, and listeners receive it unchanged.
     */
    private void notifyError(VolleyError error) {
        loading.set(false);
        for (ResultListener3 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Shared by the null-parse path and the failed-post path, so both look the same to listeners.
     */
    private void notifyEmptyResult() {
        loading.set(false);
        for (ResultListener3 callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    private void resetSession() {
        SensorsTracker.reset();
        ComponentManager.iIll.iIll().Illii1().llliill();
    }

    /**
     * A missing or empty stored value is read once more after 2000 ms on a background thread, and
     * whatever is found then, possibly null, goes to onConfigReady.
     */
    public void refreshConfig() {
        try {
            PrefsHelper prefs = PrefsHelper.getUserPrefs(AppHelper.getApplication());
            String configJson = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(configJson)) {
                UiThreadUtils.postBackgroundDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Read again rather than reusing the earlier value, since it may have been
                        // written during the delay; exceptions thrown here are outside the
                        // surrounding try.
                        PrefsHelper prefs = PrefsHelper.getUserPrefs(AppHelper.getApplication());
                        String configJson = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onConfigReady(configJson);
                    }
                }, 2000L);
            } else {
                onConfigReady(configJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same relay pattern as loginAuth, through LoginManager.prepare; listener must be non-null.
     */
    public void loginAlipay(Context activity, AlipayAuthCallback listener) {
        LoginManager.getInstance().prepare(activity, new AlipayAuthCallback() {

            @Override
            public void onSuccess(AlipayAuthBean bean) {
                listener.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Unlike getConfig, this does not dedupe or check the cache, so each call posts a new request;
     * errors come back through onValue.
     */
    public void fetchConfig(ValueCallback6 listener) {
        try {
            AccountApiClient.getInstance().postBasic(jsonObject -> {
                parseAndDispatch(listener, jsonObject);
            }, volleyError -> {
                if (listener != null) {
                    UiThreadUtils.runImmediately(() -> listener.onValue(volleyError.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                // Called directly on the caller's thread, whereas the other outcomes are posted
                // through UiThreadUtils.runImmediately.
                listener.onValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void parseAndDispatch(ValueCallback6 listener, JSONObject object) {
        String payload = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo2 userInfo2 = JSON.parseObject(payload, UserInfo2.class);
        if (userInfo2 == null) {
            if (listener != null) {
                UiThreadUtils.runImmediately(() -> listener.onValue(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            // Saved before onResult so getRemoteConfig inside the callback returns this object.
            saveRemoteConfig(userInfo2);

            if (listener != null) {
                UiThreadUtils.runImmediately(() -> listener.onResult(userInfo2));
            }
        }
    }

    /**
     * A null id returns without storing anything, while an empty id skips the event but still
     * overwrites the stored id.
     */
    public void trackUserId(String userId) {
        if (userId == null) {
            return;
        }
        String preUserId = ComponentManager.iIll.iIll().l1ilIll1().iliii();
        // An event is sent only for a non-empty id that differs from the previous one, so passing
        // "a" twice tracks once.
        if (!TextUtils.isEmpty(userId) && !userId.equals(preUserId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PrefsHelper helper = PrefsHelper.edit(AppHelper.getApplication());
        helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        helper.commit2();
    }

    public LocalConfig getLocalConfig() {
        if (localConfig == null) {
            String deviceDescriptor = DeviceInfo.getOaidOrDefault(FeatureFlags.isDebug());
            MMKV storage = StorageHolder.getDefault().open(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // First lookup uses the hashed-descriptor key, which matches what saveLocalConfig
            // writes when the response carries no id.
            String readableId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.hash(deviceDescriptor), null);
            localConfig = JSON.parseObject(readableId, LocalConfig.class);
            // Falls back to a key built from String.hashCode; if both lookups miss, the field
            // stays null and storage is read again on the next call.
            if (localConfig == null) {
                String encodedId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceDescriptor.hashCode(), null);
                localConfig = JSON.parseObject(encodedId, LocalConfig.class);
            }
        }
        return localConfig;
    }

    private void saveLocalConfig(String id, LocalConfig config) {
        localConfig = config;
        // Field is set before the write, so readers see the new config even if the storage call
        // fails.
        SensorsTracker.reportProfileValue(config.channelId);
        MMKV storage = StorageHolder.getDefault().open(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(config).toString();
        // An empty id falls back to the device descriptor, so a response without an id is stored
        // under the same key that getLocalConfig tries first.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.hash(TextUtils.isEmpty(id) ? DeviceInfo.getOaidOrDefault(FeatureFlags.isDebug()) : id);
        storage.putString(key, json);
    }

    public UserInfo2 getRemoteConfig() {
        // Null results are not remembered, so a missing entry is looked up again on every call.
        if (remoteConfig == null) {
            String deviceDescriptor = DeviceInfo.getOaidOrDefault(FeatureFlags.isDebug());
            MMKV storage = StorageHolder.getDefault().open(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String encodedId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceDescriptor.hashCode(), null);
            remoteConfig = JSON.parseObject(encodedId, UserInfo2.class);
        }
        return remoteConfig;
    }

    private void saveRemoteConfig(UserInfo2 userInfo2) {
        remoteConfig = userInfo2;
        MMKV storage = StorageHolder.getDefault().open(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(remoteConfig).toString();
        String id = DeviceInfo.getOaidOrDefault(FeatureFlags.isDebug());
        // hashCode is appended in decimal and may be negative, for example a hash of -12345 gives
        // the prefix followed by "-12345"; this matches the key getRemoteConfig reads.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + id.hashCode();
        storage.putString(key, json);
    }
}
