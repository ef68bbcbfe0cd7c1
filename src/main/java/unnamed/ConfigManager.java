/*
 * Keeps the app's remote configuration in memory and in local preferences: a URL, a ready flag, a
 * level, an enable switch and an optional override. The constructor restores these fields from
 * preferences, and three network paths refresh them. loadFromServer and fetchConfig answer the
 * queued ResultCallback4 listeners through notifyCallbacks. refreshConfig fills configBean,
 * answers the single pendingCallback and marks a once-a-day refresh. applyConfigData,
 * applyResultData and applyConfigNow all feed applyConfigFields, which updates the shared fields,
 * may start ad setup and can persist them. Requests are gated on started (set by runStep),
 * loggedIn, permissionGranted, privacy agreement and Verifier; while a gate is closed, callers are
 * queued with pendingLoad set.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    /**
     * Volatile so the double-checked creation in initInstance publishes a fully constructed object
     * to threads that read it without the lock.
     */
    private static volatile ConfigManager instance;

    // 动态配置缓存与持久化存储
    private String cachedConfig;
    /**
     * Restored from preferences with a default of true when no value was stored; isEnabled falls
     * back to it whenever overrideFlag is null.
     */
    private boolean ready;                         // 服务器返回的 ready 字段
    /**
     * Public and overwritten by applyConfigFields on every applied result, whether or not that
     * result is persisted.
     */
    public int level;                       // 服务器下发的等级
    /**
     * Compared with the incoming value in applyConfigFields so that ad setup starts on the
     * false-to-true transition; public, so other classes read it directly.
     */
    public boolean enabled;                  // 动态总开关
    /**
     * isEnabled returns this value instead of ready whenever it is non-null; loadFromPrefs
     * restores it only when its preference key exists.
     */
    public Boolean overrideFlag;                 // 覆盖 ready 的开关，null表示未被覆盖
 
    /**
     * Makes loadFromPrefs read preferences once per instance; later calls only reapply the URL.
     */
    private boolean initialized = false;
    /**
     * Set when the switch turned on while ads were already ready; it makes the next enabled result
     * recheck ad readiness even though enabled itself has not changed.
     */
    private boolean appliedFlag = false;

    /**
     * In-flight flag for loadFromServer, cleared by applyConfigData or by its error listener.
     */
    private boolean requesting;
    /**
     * In-flight flag for fetchConfig, cleared by applyResultData or by its error listener.
     */
    private boolean fetching;
    /**
     * In-flight flag for refreshConfig, cleared by applyConfigNow or by its error listener.
     */
    private boolean syncing;
    /**
     * Set by markRefreshed. While lastUpdateTime is on the same day, refreshConfig and
     * scheduleDailyRefresh skip their work, and queryConfigAsync answers from configBean.
     */
    private boolean refreshPending;

    /**
     * One-shot retry counters for loadFromServer, fetchConfig and refreshConfig, in that order;
     * this class increments them but never resets them, so each path retries once per instance.
     */
    private int retryCount = 0;
    private int attemptCount = 0;
    private int errorCount = 0;

    /**
     * Created lazily by login on first use and reused afterwards.
     */
    private BaseUrlRequest loginHelper;
    private PrefsStore prefs;

    /**
     * Bound to the main looper, so the delayed midnight refresh runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Wall-clock time of the last markRefreshed call, compared with the current time through
     * isSameDay.
     */
    private long lastUpdateTime;
    /**
     * Stops a second delayed refresh from being posted while one is waiting; onScheduledRefresh
     * clears it when it runs.
     */
    private boolean scheduled;
    /**
     * Per-device minute offset from 0 to 9 for the midnight window; 0 also means not yet computed.
     */
    private int delayMinutes;

    /**
     * Set by setForeground(true); refreshConfig and the non-agreed branch of queryConfig need it
     * before calling the server.
     */
    private boolean loggedIn = false;
    /**
     * Starts true on Android Q and later or when the permission check passes; otherwise step 1 or
     * 2 in runStep sets it.
     */
    private boolean permissionGranted = false;
    /**
     * Set by setForeground(false) and never cleared in this class; while it is set,
     * queryConfigAsync and the non-agreed branch of queryConfig answer with status -2.
     */
    private boolean disabled;

    // Pending query callbacks until permission/login requirements are satisfied
    private List<ResultCallback4> callbacks;

    /**
     * Latest document parsed by refreshConfig. sendEvent also reads it for its list of allowed
     * event codes.
     */
    private TextDocument configBean;
    /**
     * Single slot for queryConfigAsync: a new call replaces any earlier waiting callback, and the
     * slot is cleared after one delivery.
     */
    private ConfigCallback pendingCallback;

    // 是否已进入第3/4步
    private boolean started = false;

    /**
     * Set when a query arrives before its gates are open. runStep and setForeground check it to
     * start the deferred request, and notifyCallbacks clears it on any delivery.
     */
    private boolean pendingLoad;


    /**
     * Decides the permission state, opens the preference store and restores the saved fields
     * before any request, so callers of getInstance see cached values immediately.
     */
    private ConfigManager() {
        // From Android Q (API 29) on, the runtime check is skipped and the permission counts as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }

        // 初始化本地存储
        prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Copy-on-write list, so notifyCallbacks iterates over a snapshot while other calls may
        // add listeners.
        callbacks = new CopyOnWriteArrayList<>();
        loadFromPrefs();
    }

    /**
     * Static entry that lets the loadFromServer error listener restart the request on the outer
     * instance.
     */
    public static void triggerLoad(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        config.loadFromServer();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read by the fetchConfig error listener to decide whether its single retry is still
     * available.
     */
    public static int getAttemptCount(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = config.attemptCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * 触发远程拉取，失败时重试一次。
     */
    private void loadFromServer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Drops the call while a request is outstanding, so overlapping triggers share one
        // request.
        if (requesting) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        requesting = true;
        // A new AdReportManager is built per request; loadFromServer and refreshConfig both call
        // reportDeviceInfo but handle the reply differently.
        AdReportManager reportManager = new AdReportManager(AppBootstrap.getApplication().getApplicationContext());
        // Success is handled by ResponseHandler; only the failure path is written out here.
        reportManager.reportDeviceInfo(new ResponseHandler(this), new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                logEvent(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // The first failure bumps retryCount and starts again; any later failure sends
                // status 500 to all queued listeners. Example: two failed attempts in a row give
                // one retry and then a 500.
                if (getRetryCount(ConfigManager.this) == 0) {
                    incrementRetryCount(ConfigManager.this);
                    LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Must be cleared before triggerLoad, otherwise the requesting guard in
                    // loadFromServer would drop the retry.
                    setRequesting(ConfigManager.this, false);
                    triggerLoad(ConfigManager.this);
                } else {
                    BaseModel2 result = new BaseModel2();
                    result.statusCode = 500;
                    // notifyCallbacks also clears pendingLoad and empties the listener list.
                    ConfigManager.notifyResult(ConfigManager.this, result);
                    setRequesting(ConfigManager.this, false);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330930L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 统一处理服务器响应，更新缓存与回调。
     */
    private void applyConfigData(TextDocument document, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        UsableStateManager.getInstance().handleResult(document);
        markFirstRun();

        // Saves to preferences only when the document is not ready (save = !ready); a ready result
        // changes memory only. The Boolean argument becomes overrideFlag.
        applyConfigFields(document.url, document.ready, document.level, document.enabled, !document.ready, bool);
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        // The refresh time is passed on only when a UserService is registered and the document
        // carries cacheStatus.
        if (userService != null && document.cacheStatus != null) {
            userService.setRefreshTime(document.cacheStatus.timestamp);
        }

        notifyCallbacks(document);
        requesting = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 记录本次刷新时间，当天内不再重复刷新。
     */
    public void markRefreshed() {
        long currentTimeMillis = System.currentTimeMillis();
        // While this flag is set, refreshConfig and scheduleDailyRefresh compare lastUpdateTime
        // with now through isSameDay.
        refreshPending = true;
        lastUpdateTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isUpdatePending() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a stored flag, giving false when nothing has been saved under the key.
        boolean bool = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bool;
    }

    /**
     * 未启用时加载待处理的适配器。
     */
    private void refreshAdapters() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adapters are loaded only while isEnabled() is false, and isEnabled considers
        // overrideFlag before ready.
        if (isEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (AppBootstrap.getAppConfig() != null) {
            AdapterRegistry.getInstance(AppBootstrap.getAppConfig()).loadPendingAdapters();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取配置数据对象
     *
     * @return TextDocument配置对象
     */
    public TextDocument getConfigBean() {
        // Null until refreshConfig parses a response.
        long currentTimeMillis = System.currentTimeMillis();
        TextDocument textDocument = configBean;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textDocument;
    }

    /**
     * Static accessor used by refreshConfig's listeners; it returns null until a refresh has
     * parsed a document.
     */
    public static TextDocument configBeanOf(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        TextDocument textDocument = config.configBean;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textDocument;
    }

    /**
     * Static entry into the private applyConfigData; nothing inside this class calls it.
     */
    public static void applyConfig(ConfigManager config, TextDocument document, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        config.applyConfigData(document, bool);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取重试计数
     *
     * @return 重试次数
     */
    public static int getRetryCount(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = config.retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * 在后台线程持久化配置
     *
     * @param config 要持久化的配置
     */
    private void persistConfigAsync(final TextDocument config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Serialises the document to JSON with fastjson on a background thread; loadCachedConfig
        // parses a stored JSON string back into the same type for offline answers.
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                getPrefs(ConfigManager.this).saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(config));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330928L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取远程配置。
     */
    private void fetchConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same in-flight guard pattern as loadFromServer, using the fetching flag.
        if (fetching) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        fetching = true;
        // This path uses AnalyticsClient.sendDeviceInfo instead of the AdReportManager used by
        // loadFromServer.
        AnalyticsClient analyticsClient = new AnalyticsClient(AppBootstrap.getApplication().getApplicationContext());
        analyticsClient.sendDeviceInfo(new Result3.SuccessListener() {
            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                parseResponse((JSONObject) obj);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330929L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public void parseResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                BaseModel2 result = JsonConfigParser.parseSettings(response);
                // A parsed success response is forced to status 200; listeners tell outcomes apart
                // by 200, -1, -2 and 500.
                result.statusCode = 200;

                final String body = result.url;
                final boolean ready = result.ready;
                // Logged before anything is applied, with the values as parsed.
                logStats(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), body, ready, result.level, result.enabled);

                // Checker 校验通过时直接应用结果，否则先请求配置再应用
                if (Verifier.isVerified()) {
                    onResultReceived(ConfigManager.this, result);
                } else {
                    // Without verification, the result waits for AnimationConfigLoader's text. A
                    // non-empty text forces ready to true before the result is applied; an empty
                    // text leaves the parsed value.
                    AnimationConfigLoader.getInstance().requestConfig(AppBootstrap.getApplication().getApplicationContext(),
                            text -> applyResultWithText(result, text));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330929L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            private void applyResultWithText(BaseModel2 result, String result2) {
                long currentTimeMillis = System.currentTimeMillis();
                if (!TextUtils.isEmpty(result2)) {
                    result.ready = true;
                }
                ConfigManager.onResultReceived(ConfigManager.this, result);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330929L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                logEvent(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // Same one-retry rule as loadFromServer, tracked by attemptCount.
                // setFetching(false) must come before triggerFetch, or the fetching guard would
                // drop the retry.
                if (getAttemptCount(ConfigManager.this) == 0) {
                    incrementAttempt(ConfigManager.this);
                    LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setFetching(ConfigManager.this, false);
                    triggerFetch(ConfigManager.this);
                } else {
                    BaseModel2 result = new BaseModel2();
                    result.statusCode = 500;
                    ConfigManager.notifyResult(ConfigManager.this, result);
                    setFetching(ConfigManager.this, false);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330929L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 按步骤推进：1/2 表示权限已就绪，3/4 表示可以开始拉取。
     */
    private void runStep(int step) {
        long currentTimeMillis = System.currentTimeMillis();
        // Steps 1 and 2 act only on the first grant; a repeat with permissionGranted already true
        // does nothing. Step values other than 1 to 4 do nothing at all.
        if (step == 1 || step == 2) {
            if (!permissionGranted) {
                permissionGranted = true;
                refreshConfig();
            }
        } else if (step == 3 || step == 4) {
            // Steps 3 and 4 run once per instance. A queued query resumes through fetchConfig when
            // the privacy policy is agreed, otherwise through loadFromServer if loggedIn. If
            // neither holds, pendingLoad stays set for setForeground to pick up.
            if (!started) {
                started = true;
                if (pendingLoad) {
                    if (PrivacyManager.getInstance().isPolicyAgreed()) {
                        fetchConfig();
                    } else if (loggedIn) {
                        loadFromServer();
                    }
                }
                // Runs even without a pending query, so the daily refresh can start once loggedIn,
                // permissionGranted and started are all true.
                refreshConfig();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ConfigManager getInstance() {
        // The fast path reads the volatile field without locking; initInstance takes the lock only
        // while the field is null.
        return instance == null ? initInstance() : instance;
    }

    private static ConfigManager initInstance() {
        // Checks again under the class lock, so two threads racing past the null test still create
        // a single instance.
        synchronized (ConfigManager.class) {
            if (instance == null) {
                instance = new ConfigManager();
            }
        }
        return instance;
    }

    public static int getErrorCount(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = config.errorCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * These setters return their argument so they can be used inside expressions.
     */
    public static boolean setSyncing(ConfigManager config, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        config.syncing = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    public static boolean setFetching(ConfigManager config, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        config.fetching = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    public static boolean setRequesting(ConfigManager config, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        config.requesting = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * Post-increment, so it returns the count before adding one, for example 0 on the first
     * failure.
     */
    public static int incrementAttempt(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = config.attemptCount++;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    public static TextDocument setConfigBean(ConfigManager config, TextDocument value) {
        long currentTimeMillis = System.currentTimeMillis();
        config.configBean = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Static entry the fetchConfig error listener uses to start its retry.
     */
    public static void triggerFetch(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        config.fetchConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logEvent(ConfigManager config, String code, String description) {
        long currentTimeMillis = System.currentTimeMillis();
        config.reportEvent(code, description);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 将结果分发给所有等待中的回调并清空。
     */
    private void notifyCallbacks(BaseModel2 response) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any delivery, success or failure, ends the wait, so runStep and setForeground no longer
        // start a deferred request.
        pendingLoad = false;

        // All three conditions must hold before setPolicyAgreed(false, true) is called on
        // PrivacyManager: login allowed, status 200 and no URL in the response.
        if (PrivacyManager.getInstance().isLoginAllowed()
                && response.statusCode == 200 && !response.hasUrl()) {
            PrivacyManager.getInstance().setPolicyAgreed(false, true);
        }

        // Deliver result to pending callbacks
        if (callbacks != null) {
            // Every listener receives the same response object; the list is then emptied, so each
            // registration is answered at most once.
            for (ResultCallback4 cb : callbacks) {
                cb.onResult(response);
            }
            callbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry the error listeners use to deliver status 500.
     */
    public static void notifyResult(ConfigManager config, BaseModel2 response) {
        long currentTimeMillis = System.currentTimeMillis();
        config.notifyCallbacks(response);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ConfigCallback getPendingCallback(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigCallback configCallback = config.pendingCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return configCallback;
    }

    public static ConfigCallback setPendingCallback(ConfigManager config, ConfigCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        config.pendingCallback = callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    public static PrefsStore getPrefs(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        PrefsStore prefsStore = config.prefs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prefsStore;
    }

    /**
     * Static entry that refreshConfig's listeners use, directly or from a posted Runnable, to
     * reach applyConfigNow.
     */
    public static void applyConfigRefresh(ConfigManager config, TextDocument document, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        config.applyConfigNow(document, bool);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 应用每日刷新得到的配置，并回调等待中的配置请求。
     */
    private void applyConfigNow(TextDocument document, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        // Marks the refresh on the singleton rather than on this, which is the same object
        // whenever the instance came from getInstance.
        getInstance().markRefreshed();
        UsableStateManager.getInstance().handleResult(document);
        // Always persisted (save = true), unlike the other apply paths, which save only when the
        // result is not ready.
        applyConfigFields(document.url, document.ready, document.level, document.enabled, true, bool);
        markFirstRun();
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        if (userService != null && document.cacheStatus != null) {
            userService.setRefreshTime(document.cacheStatus.timestamp);
        }
        // The waiting queryConfigAsync caller is answered once and the slot is cleared.
        if (pendingCallback != null) {
            pendingCallback.onConfig(document);
            pendingCallback = null;
        }
        // Cleared so a new refreshConfig can start, but that call will stop at the same-day check,
        // because markRefreshed ran first.
        syncing = false;
        refreshAdapters();
        // Saved last, on a background thread, for the offline answer in queryConfigAsync.
        persistConfigAsync(document);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry that fetchConfig's success paths use to reach applyResult.
     */
    public static void onResultReceived(ConfigManager config, BaseModel2 response) {
        long currentTimeMillis = System.currentTimeMillis();
        config.applyResult(response);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 有配对监听器时先交给它判定，否则直接应用结果。
     */
    private void applyResult(BaseModel2 response) {
        long currentTimeMillis = System.currentTimeMillis();
        // A PairListener, when present, returns a boolean that becomes overrideFlag. Without one,
        // null is passed, so the in-memory override is cleared.
        if (AppBootstrap.getAppConfig().getPairListener() != null) {
            AppBootstrap.getAppConfig().getPairListener().onResult(response, new PairListener.BoolListener() {
                @Override
                public void onResult(boolean active) {
                    applyResultData(response, active);
                }
            });
        } else {
            applyResultData(response, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void applyResultData(BaseModel2 response, Boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        final String body = response.url;
        final boolean ready = response.ready;
        // Persists only when the result is not ready, as applyConfigData does; extra data is
        // handled before the listeners are told.
        applyConfigFields(body, ready, response.level, response.enabled, !ready, active);
        ExtraDataHandler.handle(response.extraData);
        notifyCallbacks(response);
        fetching = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onScheduledRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared first, so scheduleDailyRefresh can post again on a later night.
        scheduled = false;
        refreshConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void applyConfigFields(String str, boolean z, int level, boolean enabled, boolean save, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        // The in-memory fields are replaced on every call, whatever the save argument.
        cachedConfig = str;
        ready = z;
        this.level = level;

        // 总开关由关变开时初始化广告；广告已就绪则仅记录标记
        if (enabled && (!this.enabled || appliedFlag)) {
            // Example: previous enabled false, new true and ads not ready, so ConfigManager2
            // fetches its config and appliedFlag stays false. The same transition with ads ready
            // sets appliedFlag, so the next enabled result repeats the check. A false incoming
            // value leaves appliedFlag untouched.
            if (!AppBootstrap.isAdReady()) {
                ConfigManager2.obtainInstance().fetchConfigFromServer();
                appliedFlag = false;
            } else {
                appliedFlag = true;
            }
        }

        // Assigned only after the transition test, which needs the previous value.
        this.enabled = enabled;
        this.overrideFlag = bool;

        // An empty URL leaves the app config's current URL in place.
        if (!TextUtils.isEmpty(str) && AppBootstrap.getAppConfig() != null) {
            AppBootstrap.getAppConfig().applyUrl(str);
        }

        if (save) {
            // An empty URL is not saved, so the previously stored URL survives, while ready, level
            // and enabled are always written.
            if (!TextUtils.isEmpty(str)) {
                prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            }
            prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            // A null override is not written, so an earlier saved override stays in preferences
            // while the in-memory flag is null; loadFromPrefs restores the saved one on the next
            // construction.
            if (bool != null) {
                prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), bool);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a six-field JSON record, one field with a fixed value, logs it locally and hands it
     * to AdEventTracker. A JSONException only prints its stack trace, and the possibly partial
     * object is still recorded.
     */
    private void saveStatsRecord(String name, String value, boolean success, int code, boolean cached) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cached);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString());
        AdEventTracker.getInstance(AppBootstrap.getApplication()).recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 读取本地缓存的配置，失败时返回 null。
     */
    private TextDocument loadCachedConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Returns null both for an empty stored string and for any exception while reading or
            // parsing, so callers need only a null check.
            String string = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(string)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            TextDocument parseObject = JSON.parseObject(string, TextDocument.class);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return parseObject;
        } catch (Exception unused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    public static int incrementErrorCount(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = config.errorCount++;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    public static void logStats(ConfigManager config, String name, String value, boolean success, int code, boolean cached) {
        long currentTimeMillis = System.currentTimeMillis();
        config.saveStatsRecord(name, value, success, code, cached);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int incrementRetryCount(ConfigManager config) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = config.retryCount++;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * Writes true under a stored key on every result applied by applyConfigData or applyConfigNow.
     */
    private void markFirstRun() {
        long currentTimeMillis = System.currentTimeMillis();
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null listeners are ignored. The list is recreated as a plain ArrayList only if it is null,
     * and the constructor always sets it.
     */
    private void addCallback(ResultCallback4 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (callbacks == null) callbacks = new ArrayList<>();
        callbacks.add(callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Applies a result with an explicit override, bypassing PairListener; nothing inside this
     * class calls it.
     */
    public static void applyResultWithFlag(ConfigManager config, BaseModel2 response, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        config.applyResultData(response, bool);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 日志上报事件函数
     *
     * @param eventName 事件名称
     * @param mode      模式
     */
    private void reportEvent(String eventName, String mode) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject logMessage = new JSONObject();
        try {
            logMessage.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            String str;
            // A null mode is replaced by a decoded default, so the second field is always present.
            if (mode != null) {
                str = mode;
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            logMessage.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logMessage.toString());
        AdEventTracker.getInstance(AppBootstrap.getApplication())
                .recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isSameDay(long time, long other) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both instants are formatted with the same decoded pattern and compared as strings, so
        // what counts as the same day is whatever that pattern prints. A formatter is built per
        // call, so no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean equals = format.format(Long.valueOf(time)).equals(format.format(Long.valueOf(other)));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return equals;
    }

    /**
     * 请求配置信息
     *
     * @param listener 配置回调接口
     * @param force    是否强制刷新
     */
    public void queryConfig(ResultCallback4 listener, boolean force) {
        // Answers from memory unless force is set or cachedConfig is empty. Example: force false
        // with a saved URL gives status 200 at once from the in-memory fields; overrideFlag is not
        // copied into the response.
        long currentTimeMillis = System.currentTimeMillis();
        // 本地已有缓存则直接返回
        if (!force && !TextUtils.isEmpty(cachedConfig)) {
            BaseModel2 response = new BaseModel2();
            response.statusCode = 200;
            response.url = cachedConfig;
            response.ready = ready;
            response.level = level;
            response.enabled = enabled;
            listener.onResult(response);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Offline answers -1 immediately, without queuing the listener.
        if (!DeviceInfo4.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
            BaseModel2 offlineRes = new BaseModel2();
            offlineRes.statusCode = -1;
            listener.onResult(offlineRes);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // With the policy agreed, the listener is queued, but a fetch starts only if the app
        // config is not usable. Otherwise the listener waits for a delivery started by another
        // call.
        if (PrivacyManager.getInstance().isPolicyAgreed()) {
            addCallback(listener);
            if (!AppBootstrap.getAppConfig().isUsable()) {
                // Before step 3 or 4, an unverified app defers the fetch through pendingLoad; once
                // started or verified, it fetches now.
                if (!started && !(Verifier.isVerified())) {
                    pendingLoad = true;
                } else {
                    fetchConfig();
                }
            }
        } else if (disabled) {
            // disabled is consulted only when the policy is not agreed; the listener gets -2 and
            // is not queued.
            BaseModel2 disabledRsp = new BaseModel2();
            disabledRsp.statusCode = -2;
            listener.onResult(disabledRsp);

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            // Not agreed and not disabled: the listener joins the queue, then either waits for
            // login and step 3 or 4 through pendingLoad, or calls loadFromServer directly.
            addCallback(listener);
            if (!loggedIn || !started) {
                pendingLoad = true;
                // Both user-info handlers are empty, so the reply does not change loggedIn, which
                // only setForeground(true) sets.
                if (!loggedIn) {
                    UserService userService = 
                        ComponentRegistry.getComponent(UserService.class);
                    userService.fetchUserInfo(new Result3.SuccessListener() {
                        @Override
                        public void onResponse(Object obj) {
                            long currentTimeMillis = System.currentTimeMillis();
                            handleUserInfo((UserInfo) obj);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708929330928L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        public void handleUserInfo(UserInfo userInfo) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708929330928L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }, new Result3.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708929330929L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
            } else {
                loadFromServer();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取配置：当天已刷新则直接返回，无网络时返回本地缓存。
     */
    public void queryConfigAsync(int step, ConfigCallback configCallback) {
        // After a same-day refresh, the current configBean is returned without network work. The
        // date is not rechecked here, so this answer holds until refreshConfig clears
        // refreshPending on a later day.
        long currentTimeMillis = System.currentTimeMillis();
        // 当天已刷新，直接返回当前配置
        if (refreshPending) {
            configCallback.onConfig(configBean);
        } else {
            // 无网络时返回本地缓存
            if (!DeviceInfo4.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
                // Offline, the caller gets the saved JSON copy if it parses, otherwise an empty
                // document with status -1.
                TextDocument cached = loadCachedConfig();
                if (cached == null) {
                    cached = new TextDocument();
                    cached.statusCode = -1;
                }
                configCallback.onConfig(cached);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (disabled) {
                TextDocument resp = new TextDocument();
                resp.statusCode = -2;
                configCallback.onConfig(resp);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // Store callback and perform staged readiness
            pendingCallback = configCallback;
            // The callback is stored before the step is posted, so applyConfigNow or the refresh
            // error path can answer it. runStep then runs through ThreadUtils2.postToMainThread.
            dispatchStep(step);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts the phone number through a lazily created BaseUrlRequest. When no Application is
     * available the method returns and cb is never called. Success reports an empty message and
     * failure the VolleyError message; both outcomes are logged through AdLogReporter.
     */
    public void login(String phoneNum, BooleanMessageCallback cb) {
        long currentTimeMillis = System.currentTimeMillis();
        Application app = AppBootstrap.getApplication();
        if (app == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (loginHelper == null) loginHelper = new BaseUrlRequest(app);
        loginHelper.postJson(phoneNum, new Result3.SuccessListener() {
            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                handleLoginSuccess((JSONObject) obj);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330928L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public void handleLoginSuccess(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogReporter.logMessage(phoneNum, true);
                if (cb != null) cb.onResult(true, "");
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330928L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogReporter.logMessage(phoneNum, false);
                if (cb != null) cb.onResult(false, error.getMessage());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330928L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setForeground(boolean toForeground) {
        long currentTimeMillis = System.currentTimeMillis();
        // true marks login, resumes a deferred loadFromServer once step 3 or 4 has run, then tries
        // the daily refresh.
        if (toForeground) {
            loggedIn = true;
            if (pendingLoad && started) {
                loadFromServer();
            }
            refreshConfig();
        } else {
            // false disables the manager and answers every queued listener and the pending config
            // callback with -2; a later true call does not clear disabled.
            disabled = true;
            BaseModel2 csRes = new BaseModel2();
            csRes.statusCode = -2;
            notifyCallbacks(csRes);
            TextDocument document = new TextDocument();
            document.statusCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onConfig(document);
                pendingCallback = null;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A daily refresh guarded by syncing and the same-day check, then gated on loggedIn,
     * permissionGranted and started. When a gate is closed it returns silently, and any
     * pendingCallback keeps waiting for a later call.
     */
    public void refreshConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (syncing) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A refresh from an earlier day clears refreshPending here, which also stops
        // queryConfigAsync from answering with configBean.
        if (refreshPending) {
            if (isSameDay(System.currentTimeMillis(), lastUpdateTime)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {
                refreshPending = false;
            }
        }

        // 已登录、已授权且已开始时才拉取
        if (loggedIn && permissionGranted && started) {
            syncing = true;
            AdReportManager reportManager = new AdReportManager(AppBootstrap.getApplication().getApplicationContext());
            reportManager.reportDeviceInfo(new Result3.SuccessListener() {
                @Override
                public void onResponse(Object obj) {
                    long currentTimeMillis = System.currentTimeMillis();
                    parseResponse((JSONObject) obj);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330927L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                public void parseResponse(JSONObject response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                    // Stored in configBean before being applied, so sendEvent sees the new
                    // allow-list while the text request is still pending.
                    setConfigBean(ConfigManager.this, JsonConfigParser.parseConfig(response));
                    configBeanOf(ConfigManager.this).statusCode = 200;
                    final String body = configBeanOf(ConfigManager.this).url;
                    logStats(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), body, configBeanOf(ConfigManager.this).ready, configBeanOf(ConfigManager.this).level, configBeanOf(ConfigManager.this).enabled);
                    // Here the text always decides ready, as in fetchConfig's unverified branch,
                    // whatever Verifier says.
                    AnimationConfigLoader.getInstance().requestConfig(AppBootstrap.getApplication().getApplicationContext(),
                            text -> handleText(text));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330927L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                private void handleText(String text) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(text)) {
                        configBeanOf(ConfigManager.this).ready = true;
                    }

                    // With a PairListener, the verdict is stored on the document and the apply
                    // step is posted to the main thread; without one, the document is applied on
                    // the current thread with a null override.
                    if (AppBootstrap.getAppConfig().getPairListener() != null) {
                        AppBootstrap.getAppConfig().getPairListener().onResult(configBeanOf(ConfigManager.this), new PairListener.BoolListener() {
                            @Override
                            public void onResult(boolean active) {
                                long currentTimeMillis = System.currentTimeMillis();
                                configBeanOf(ConfigManager.this).active = active;
                                ThreadUtils2.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        applyConfigRefresh(ConfigManager.this, configBeanOf(ConfigManager.this), active);
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1708929330927L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1708929330927L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    } else {
                        applyConfigRefresh(ConfigManager.this, configBeanOf(ConfigManager.this), null);
                    }
                    // Runs right after the apply step is started or posted, so with a PairListener
                    // it may run before the configuration has been applied.
                    AdLogReporter.logAdDetails(configBeanOf(ConfigManager.this), text);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330927L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, new Result3.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    logEvent(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // syncing is cleared before the retry decision so the retry is not blocked by
                    // refreshConfig's own guard. Once the retry is used, only the waiting callback
                    // gets status 500; queued ResultCallback4 listeners are not told on this path.
                    setSyncing(ConfigManager.this, false);
                    if (getErrorCount(ConfigManager.this) == 0) {
                        incrementErrorCount(ConfigManager.this);
                        LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        refreshConfig();
                    } else if (getPendingCallback(ConfigManager.this) != null) {
                        TextDocument document = new TextDocument();
                        document.statusCode = 500;
                        getPendingCallback(ConfigManager.this).onConfig(document);
                        setPendingCallback(ConfigManager.this, null);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330928L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skips when today's refresh already happened. Between 00:00 and 00:10 inclusive, the refresh
     * is delayed to a per-device minute; at any other time refreshConfig is called directly.
     */
    public void scheduleDailyRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        if (refreshPending && isSameDay(System.currentTimeMillis(), lastUpdateTime)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // 零点后 10 分钟内按设备分散延迟刷新
        if (hour == 0 && cal.get(Calendar.MINUTE) <= 10) {
            // Only one delayed refresh is posted per window; repeated calls log and return until
            // onScheduledRefresh clears the flag.
            if (scheduled) {
                LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // An offset of 0 cannot be told apart from unset, so a device whose hash gives 0
            // recomputes it on each call, with the same result.
            if (delayMinutes == 0) {
                // Math.abs(hashCode() % 10)避免负数
                delayMinutes = Math.abs(DeviceInfo4.getUserAgent(AppBootstrap.getApplication()).hashCode() % 10);
            }
            int currentMinute = cal.get(Calendar.MINUTE);
            int currentSecond = cal.get(Calendar.SECOND);
            // The delay counts whole minutes from the current minute to the offset and ignores
            // seconds. Example: offset 7 at 00:03:40 gives (7 - 3) * 60000 = 240000 ms, firing
            // near 00:07:40; at 00:08 the offset has passed, so the delay is 0.
            long delay = (delayMinutes >= currentMinute) ? (delayMinutes - currentMinute) * 60L * 1000 : 0;
            if (delay < 0) delay = 0;
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMinute + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSecond);
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            // The lambda runs through mainHandler on the main looper.
            mainHandler.postDelayed(() -> onScheduledRefresh(), delay);
            scheduled = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            refreshConfig();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void dispatchStep(int step) {
        long currentTimeMillis = System.currentTimeMillis();
        // runStep reads and writes the step flags; they are changed through
        // ThreadUtils2.postToMainThread rather than directly on the caller's thread.
        ThreadUtils2.postToMainThread(() -> runStep(step));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An empty or missing allow-list sends every code, and before any refresh configBean is null,
     * so all codes are sent. Example: with lines ["101", "205"], code 205 goes to AnalyticsClient,
     * while code 300 is only logged locally through logTypedEvent.
     */
    public void sendEvent(final int eventCode, final String extra) {
        long currentTimeMillis = System.currentTimeMillis();
        final Application app = AppBootstrap.getApplication();
        if (app == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 事件码不在配置允许的列表中时只在本地记录
        if (configBean != null && configBean.lines != null && !configBean.lines.isEmpty() && !configBean.lines.contains(String.valueOf(eventCode))) {
            LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogReporter.logTypedEvent(eventCode, extra, true, false);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AnalyticsClient analyticsClient = new AnalyticsClient(app);
        analyticsClient.sendRecordRequest(eventCode, extra);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Null or empty until a URL is loaded from preferences or applied from a result.
     */
    public String getCachedConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = cachedConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * Stored fields are read only on the first call: ready defaults to true when never saved, and
     * overrideFlag stays null unless its key exists. Every call reapplies a non-empty URL, so a
     * later call reaches an app config that was not available at construction.
     */
    public void loadFromPrefs() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!initialized) {
            String url = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean ready = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            cachedConfig = url;
            this.ready = ready;
            level = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            enabled = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                overrideFlag = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            initialized = true;
        }
        if (!TextUtils.isEmpty(cachedConfig) && AppBootstrap.getAppConfig() != null) {
            AppBootstrap.getAppConfig().applyUrl(cachedConfig);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Example: ready false with overrideFlag true gives true; with overrideFlag null the result is
     * ready.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (overrideFlag != null) {
            boolean booleanValue = overrideFlag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return booleanValue;
        }
        boolean ready2 = ready;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ready2;
    }

    /**
     * Sends the code with AnalyticsClient.reportStatus and does nothing when no Application is
     * available.
     */
    public void reportCode(int eventCode) {
        long currentTimeMillis = System.currentTimeMillis();
        Application app = AppBootstrap.getApplication();
        if (app == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AnalyticsClient analyticsClient = new AnalyticsClient(app);
        analyticsClient.reportStatus(eventCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330931L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
