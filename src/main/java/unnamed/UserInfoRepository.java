/*
 * Keeps the current user's profile in memory, backed by an MMKV cache and loaded through
 * RemoteApi. fetchUserInfo is the main entry: it answers at once from memory, or else queues the
 * caller's listeners and either serves a recent cached copy (outside debug mode) or sends one
 * network request. That request ends in handleLoginResponse, which goes to applyUserInfo, or in
 * onLoadFailed; both drain and clear the queued listeners and also notify the LoginCallback3
 * listeners registered through addListener, which stay registered. The weixinBound and aliBound
 * flags, ctime and refreshTime live beside the profile and change whenever a profile is applied or
 * saved.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

// Data Source 层
public class UserInfoRepository {

    /**
     * Login callbacks registered while no profile was loaded; applyUserInfo calls onSuccess on
     * each, and onLoadFailed calls onFailure when no cache is found. Nothing here removes them, so
     * each one hears every later result.
     */
    private List<LoginCallback3> listeners;
    /**
     * Name of the MMKV store from which saveCtime, setRefreshTime, loadCachedUserInfo and
     * fetchUserInfo read or write.
     */
    private static final String cacheStoreName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key under which saveCtime persists the non-zero ctime.
     */
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which setRefreshTime persists the non-zero refresh time.
     */
    private static final String updateTimeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Key read by loadCachedUserInfo to get the cached profile as a JSON string.
     */
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key read by fetchUserInfo to learn when the cached profile was saved, in milliseconds.
     */
    private static final String userInfoTimeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final RemoteApi api;
    /**
     * Success listeners of callers waiting on a load; while either queue is non-empty,
     * fetchUserInfo treats a request as already in flight.
     */
    private final List<Result3.SuccessListener<UserInfo>> successCallbacks;
    private final List<Result3.ErrorListener> errorCallbacks;
    /**
     * Profile in memory; null until a load succeeds, and only getUserInfo, addListener and the
     * post methods read it from outside.
     */
    private UserInfo userInfo;
    /**
     * Set by onLoadFailed when neither the network nor the cache gave a profile, and reset before
     * each new request; while set, addListener fails callers at once.
     */
    private boolean loadFailed = false;
    /**
     * Restored in the constructor and changed only by saveCtime, which ignores zero.
     */
    private long ctime;
    /**
     * Restored in the constructor; getRefreshTime falls back to ctime while this is not positive.
     */
    private long refreshTime;
    private boolean weixinBound;
    private boolean aliBound;
    /**
     * Set when fetchUserInfo served a cached profile; refreshIfPending consumes it to fetch a
     * fresh copy once.
     */
    private boolean pendingRefresh = false;

    /**
     * Copy-on-write lists let callbacks add listeners while a notification loop is iterating. MMKV
     * decodeLong returns 0 for a missing key, so on first run ctime and refreshTime start at zero.
     */
    public UserInfoRepository(Context context) {
        api = new RemoteApi(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV storage = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = storage.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshTime = storage.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Handles a submitRequest success: parses and persists the profile, records its ctime, then
     * hands it to the caller's listener. Unlike applyUserInfo it does not sync server time, touch
     * aliBound, notify ListenerHub or drain the queued callbacks.
     */
    private void handleUserInfoResponse(Result3.SuccessListener successListener, JSONObject jsonObject) {
        long keepTime = System.currentTimeMillis();
        // Logs the raw response before parsing.
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        // Only raises the flag; a response without the binding leaves an earlier true value in
        // place.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (successListener != null) {
            successListener.onResponse(userInfo);
        }
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached profile, or null when the entry is empty, was saved on another device, or
     * cannot be read or parsed. There is no age check here; fetchUserInfo applies one,
     * onLoadFailed does not.
     */
    private UserInfo loadCachedUserInfo() {
        long keepTime = System.currentTimeMillis();
        try {
            MMKV storage = MmkvCache.getMmkv(cacheStoreName);
            String stringData = storage.decodeString(userInfoKey);
            if (!TextUtils.isEmpty(stringData)) {
                UserInfo parsed = JSON.parseObject(stringData, UserInfo.class);
                // a cached entry saved on another device is not reused
                boolean flag = TextUtils.isEmpty(parsed.getDeviceId()) || parsed.getDeviceId().equals(AppBootstrap.getNameFromContext(AppBootstrap.getApplication()));
                if (flag) {
                    // The stored server timestamp is replaced with the local clock, so a cached
                    // profile carries the time it was read.
                    parsed.setCurrentTimeStamp(System.currentTimeMillis());
                    long currentTimeMillis = System.currentTimeMillis();
                    long dontKeepTime = currentTimeMillis - keepTime;
                    if (dontKeepTime > 1708929331006L) {
                        System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return parsed;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    long dontKeepTime = currentTimeMillis - keepTime;
                    if (dontKeepTime > 1708929331006L) {
                        System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                long dontKeepTime = currentTimeMillis - keepTime;
                if (dontKeepTime > 1708929331006L) {
                    System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception exception) {
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Success path of refreshIfPending: replaces the in-memory profile and both binding flags and
     * syncs server time, but neither persists nor notifies anyone. If parsing gives null, state is
     * left unchanged.
     */
    private void restoreUserInfo(JSONObject jsonObject) {
        long keepTime = System.currentTimeMillis();
        UserInfo parsed = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        if (parsed != null) {
            userInfo = parsed;
            weixinBound = parsed.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            TimeUtils.syncServerTime(userInfo.getCurrentTimeStamp());
        }
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of bindAccount: same parse, persist and ctime steps as handleUserInfoResponse,
     * but with no listener to call.
     */
    private void handleRefreshResponse(JSONObject jsonObject) {
        long keepTime = System.currentTimeMillis();
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Network failure path of fetchUserInfo. A cached profile of any age is applied in place of
     * the response, which notifies the queued success callbacks. Without one, the error callbacks
     * and login listeners get the failure and loadFailed is set. Both queues are cleared either
     * way, so the next fetchUserInfo starts a new request.
     */
    private void onLoadFailed(VolleyError volleyError) {
        long keepTime = System.currentTimeMillis();
        UserInfo cachedUser = loadCachedUserInfo();
        if (cachedUser != null) {
            applyUserInfo(cachedUser, true);
        } else {
            loadFailed = true;
            // The foreground flag is turned off only when no profile could be had; applyUserInfo
            // turns it on.
            ConfigManager.getInstance().setForeground(false);
            for (Result3.ErrorListener errorListener : errorCallbacks) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(volleyError);
                }
            }
            if (listeners != null) {
                for (LoginCallback3 loginCallback : listeners) {
                    loginCallback.onFailure(volleyError.getMessage());
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is ignored so that a response without ctime does not wipe the stored value; for example
     * getCtime() returning 0 leaves the earlier ctime both in memory and on disk.
     */
    private void saveCtime(long l) {
        long keepTime = System.currentTimeMillis();
        if (l == 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ctime = l;
        MmkvCache.getMmkv(cacheStoreName).encode(ctimeKey, ctime);
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the current device id on the profile before storing it, which is what
     * loadCachedUserInfo's device check compares against. The passed object is mutated, and it is
     * often the in-memory profile itself.
     */
    private void saveUserInfo(UserInfo userInfo) {
        long keepTime = System.currentTimeMillis();
        // A final copy is needed for the anonymous Runnable to capture.
        final UserInfo repositoryUserInfo = userInfo;
        userInfo.setDeviceId(AppBootstrap.getNameFromContext(AppBootstrap.getApplication()));
        // Serialization runs inside the background task, so it captures the object as it is when
        // the task runs, not when this method was called.
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                long keepTime = System.currentTimeMillis();
                MMKV storage = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(repositoryUserInfo));
                // The save time is stored next to the profile.
                storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long currentTimeMillis = System.currentTimeMillis();
                long dontKeepTime = currentTimeMillis - keepTime;
                if (dontKeepTime > 1708929331006L) {
                    System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Installs a profile and notifies everyone waiting. The flag is true for a cached profile:
     * then server time sync, ctime saving and re-persisting are skipped. State is set before any
     * callback runs, so listeners that call getters see the new values.
     */
    private void applyUserInfo(UserInfo userInfo, boolean z) {
        long keepTime = System.currentTimeMillis();
        final UserInfo repositoryUserInfo = userInfo;
        final boolean repositoryOnly = z;
        this.userInfo = repositoryUserInfo;
        // With a null profile the queued success and error callbacks are dropped unnotified, yet
        // login listeners below still get onSuccess(null).
        if (this.userInfo != null) {
            ConfigManager.getInstance().setForeground(true);
            weixinBound = this.userInfo.isBindWeixinFlag();
            aliBound = this.userInfo.isBindAliFlag();
            if (!repositoryOnly) {
                TimeUtils.syncServerTime(this.userInfo.getCurrentTimeStamp());
                saveCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }
            // ListenerHub is told before the queued success callbacks run.
            ListenerHub.getInstance().notifyListeners();
            for (Result3.SuccessListener<UserInfo> userInfoSuccessListener : successCallbacks) {
                if (userInfoSuccessListener != null) {
                    userInfoSuccessListener.onResponse(this.userInfo);
                }
            }
        }
        // Queues are cleared only after iteration, so callbacks that call fetchUserInfo again get
        // the in-memory profile directly.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (listeners != null) {
            for (LoginCallback3 loginCallback : listeners) {
                loginCallback.onSuccess(this.userInfo);
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Network success path of fetchUserInfo; the false flag makes applyUserInfo sync time and
     * persist the profile.
     */
    private void handleLoginResponse(JSONObject jsonObject) {
        long keepTime = System.currentTimeMillis();
        applyUserInfo(JSON.parseObject(jsonObject.toString(), UserInfo.class), false);
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects the last applied profile; handleUserInfoResponse and handleRefreshResponse can only
     * set it to true.
     */
    public boolean isWeixinBound() {
        long keepTime = System.currentTimeMillis();
        boolean result = weixinBound;
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Last non-zero ctime seen, or the persisted one, or 0 if none was ever stored.
     */
    public long getCtime() {
        long keepTime = System.currentTimeMillis();
        long result = ctime;
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public UserInfo getUserInfo() {
        long keepTime = System.currentTimeMillis();
        UserInfo result = userInfo;
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Three cases: with a profile in memory the callback gets onSuccess at once and is not stored;
     * after a failed load it gets onFailure at once and is not stored; otherwise it is kept until
     * the next result. Registering does not start a load.
     */
    public void addListener(LoginCallback3 loginCallback) {
        long keepTime = System.currentTimeMillis();
        final LoginCallback3 repositoryLoginCallback = loginCallback;
        if (userInfo != null) {
            loginCallback.onSuccess(userInfo);
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (loadFailed) {
            repositoryLoginCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (listeners != null) {
                listeners.add(repositoryLoginCallback);
            }
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does nothing but log when WeChat is already bound. Otherwise the four strings go to
     * postFourFields in the order received; success replaces and persists the profile through
     * handleRefreshResponse, while failure is only logged and no caller is told.
     */
    public void bindAccount(String t, String ctime, String c, String t1) {
        long keepTime = System.currentTimeMillis();
        final String domain = t;
        // The parameter named ctime shadows the field; it is only the second request field and the
        // stored ctime is not touched.
        final String deviceId = ctime;
        final String cmToken = c;
        final String token = t1;
        if (weixinBound) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        api.postFourFields(domain, deviceId, cmToken, token, new Result3.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonobject) {
                handleRefreshResponse(jsonobject);
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long keepTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                long currentTimeMillis = System.currentTimeMillis();
                long dontKeepTime = currentTimeMillis - keepTime;
                if (dontKeepTime > 1708929331006L) {
                    System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long dontKeepTime2 = currentTimeMillis2 - keepTime;
        if (dontKeepTime2 > 1708929331006L) {
            System.out.println(dontKeepTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is cleared before the request, so any number of calls send at most one request per
     * cached load. A failure is silent and the flag is not restored, so no retry happens until
     * fetchUserInfo serves the cache again.
     */
    public void refreshIfPending() {
        long keepTime = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            api.sendGetWithQuery(new Result3.SuccessListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jSONObject) {
                    restoreUserInfo(jSONObject);
                }
            }, new Result3.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long keepTime = System.currentTimeMillis();
                    long currentTimeMillis = System.currentTimeMillis();
                    long dontKeepTime = currentTimeMillis - keepTime;
                    if (dontKeepTime > 1708929331006L) {
                        System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A profile in memory is returned at once. Otherwise the first caller, who finds both queues
     * empty, starts a load and later callers join the queues. For example, a cache saved 10
     * minutes ago (600000 ms) is under 1800000 ms and is applied; one saved 40 minutes ago
     * (2400000 ms) leads to a network request. In debug mode the cache is always bypassed.
     */
    public void fetchUserInfo(Result3.SuccessListener<UserInfo> successListener, Result3.ErrorListener errorListener) {
        long keepTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (successListener != null) {
                successListener.onResponse(userInfo);
            }
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // If a first caller passed two null listeners the queues stay empty, so a concurrent
            // second call also starts a request.
            if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
                if (successListener != null) {
                    successCallbacks.add(successListener);
                }
                if (errorListener != null) {
                    errorCallbacks.add(errorListener);
                }
                if (!AppBootstrap.isDebugMode()) {
                    UserInfo cachedUser = loadCachedUserInfo();
                    // A missing timestamp reads as 0, making the age huge, so the network is used.
                    long cachedAt = MmkvCache.getMmkv(cacheStoreName).decodeLong(userInfoTimeKey);
                    // cached user info is reused for up to 30 minutes
                    if (cachedUser != null && System.currentTimeMillis() - cachedAt < 1800000L) {
                        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Marks the cached profile as needing a refresh, which refreshIfPending
                        // carries out.
                        pendingRefresh = true;
                        applyUserInfo(cachedUser, true);
                        long currentTimeMillis = System.currentTimeMillis();
                        long dontKeepTime = currentTimeMillis - keepTime;
                        if (dontKeepTime > 1708929331006L) {
                            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // Reset before sending, so addListener queues callers during the request instead
                // of failing them.
                loadFailed = false;
                api.sendGetWithQuery(new Result3.SuccessListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        handleLoginResponse(jsonObject);
                    }
                }, new Result3.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        onLoadFailed(volleyError);
                    }
                });
                long currentTimeMillis = System.currentTimeMillis();
                long dontKeepTime = currentTimeMillis - keepTime;
                if (dontKeepTime > 1708929331006L) {
                    System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A request is already in flight; its result will reach these listeners through
            // applyUserInfo or onLoadFailed.
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Updates only the in-memory profile and flag; nothing is persisted, so a later cache load
     * gives the stored values. Ignored when the id is empty or no profile is loaded.
     */
    public void bindAliUserId(String userId) {
        long keepTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(userId) && userInfo != null) {
            userInfo.setAliUserId(userId);
            userInfo.setBindAliFlag(true);
            aliBound = true;
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Requires a loaded profile; without one the error listener is called synchronously, so it
     * must not be null here. The key is sent as the single map entry.
     */
    public void postWithKey(String key, Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        long keepTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            api.postMapEntries(map, successListener, errorListener);
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same guard and single-entry request as postWithKey, with the value as the map entry.
     */
    public void postWithValue(String param, Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        long keepTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            api.postMapEntries(map, successListener, errorListener);
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fetches a profile without reading or changing any state here; the parsed profile goes only
     * to the caller. The warning is logged only when an error listener exists.
     */
    public void fetchRemoteUserInfo(Result3.SuccessListener<UserInfo> successListener, Result3.ErrorListener errorListener) {
        long keepTime = System.currentTimeMillis();
        api.sendGetRequest(new Result3.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                long keepTime = System.currentTimeMillis();
                if (successListener != null) {
                    successListener.onResponse(JSON.parseObject(jSONObject.toString(), UserInfo.class));
                }
                long currentTimeMillis = System.currentTimeMillis();
                long dontKeepTime = currentTimeMillis - keepTime;
                if (dontKeepTime > 1708929331006L) {
                    System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long keepTime = System.currentTimeMillis();
                if (errorListener != null) {
                    LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                    errorListener.onErrorResponse(volleyError);
                }
                long currentTimeMillis = System.currentTimeMillis();
                long dontKeepTime = currentTimeMillis - keepTime;
                if (dontKeepTime > 1708929331006L) {
                    System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long dontKeepTime2 = currentTimeMillis2 - keepTime;
        if (dontKeepTime2 > 1708929331006L) {
            System.out.println(dontKeepTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the explicit refresh time and falls back to ctime; for example with refreshTime 0
     * and ctime 1234 it returns 1234.
     */
    public long getRefreshTime() {
        long keepTime = System.currentTimeMillis();
        if (refreshTime > 0L) {
            long result = refreshTime;
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long result = ctime;
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null account fails at once through the error listener, if given. Missing credentials
     * become empty strings, and token is passed before domain. Success goes through
     * handleUserInfoResponse, which persists the profile; failure is logged and forwarded.
     */
    public void submitRequest(Account account, Result3.SuccessListener<UserInfo> successListener, Result3.ErrorListener errorListener) {
        long keepTime = System.currentTimeMillis();
        if (account == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Account.Credentials credentials = account.getCredentials();
        String domain = credentials != null ? credentials.getDomain() : "";
        String token = credentials != null ? credentials.getToken() : "";
        api.postFourFields(token, domain, account.getCode(), account.getTitle(), new Result3.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleUserInfoResponse(successListener, response);
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long keepTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                if (errorListener != null) {
                    errorListener.onErrorResponse(volleyError);
                }
                long currentTimeMillis = System.currentTimeMillis();
                long dontKeepTime = currentTimeMillis - keepTime;
                if (dontKeepTime > 1708929331006L) {
                    System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is ignored, as in saveCtime; other values are kept in memory and persisted under
     * updateTimeKey.
     */
    public void setRefreshTime(long l) {
        long keepTime = System.currentTimeMillis();
        if (l == 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            refreshTime = l;
            MmkvCache.getMmkv(cacheStoreName).encode(updateTimeKey, refreshTime);
            long currentTimeMillis = System.currentTimeMillis();
            long dontKeepTime = currentTimeMillis - keepTime;
            if (dontKeepTime > 1708929331006L) {
                System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Set from each applied or restored profile and raised by bindAliUserId.
     */
    public boolean isAliBound() {
        long keepTime = System.currentTimeMillis();
        boolean result = aliBound;
        long currentTimeMillis = System.currentTimeMillis();
        long dontKeepTime = currentTimeMillis - keepTime;
        if (dontKeepTime > 1708929331006L) {
            System.out.println(dontKeepTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
