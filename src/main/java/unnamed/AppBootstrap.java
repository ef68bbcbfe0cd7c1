/*
 * Starts an ad, account and reporting SDK inside an Android Application, then fronts its services
 * through static getters and forwarders. Startup has two entry points: initFast records the config
 * and runs initBase early, and init does the full setup, sets initFinished, and replays any URL
 * that handleUrl buffered before that point. Every method shares the static fields: appContext,
 * appConfig, the initFinished and isColdStart flags, the shared pageStore, the session and the
 * user callback. Many public methods first test isFirstLaunch() or isInitialized() and only log a
 * warning when both are false; others call checkInitialized(), which throws instead. Nearly every
 * method also times itself with wall-clock readings and prints the elapsed value only above a
 * fixed threshold, which never changes a result.
 */
package unnamed;

import com.android.encode.encode24.AESUtils;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.liulishuo.filedownloader.FileDownloader;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {
    /**
     * URL given to handleUrl before init finished, kept until flushPendingUrl replays it. There is
     * one slot, so if handleUrl("a") and then handleUrl("b") both arrive early, only "b" is
     * replayed.
     */
    private static String pendingUrl;
    private static final int levelTwo = 2;
    /**
     * Config set by init, initFast or setAppConfig. Several getters return a fallback while it is
     * null, but verifyAndRun, checkLoginAndReport, getToken, getSourceName, buildUserJson and
     * initBase dereference it and so need it set first.
     */
    private static AdConfig5 appConfig;
    /**
     * Written only by setSession and read by hasToken and getSessionInfo; null until setSession
     * runs.
     */
    private static SessionInfo sessionInfo;
    /**
     * Listener stored by setCallback; loadUserInfo's success and error listeners read it through
     * getCallback() when a response arrives.
     */
    private static LoginCallback2 callbackHolder;
    /**
     * Becomes true only near the end of init's main-process path. It switches handleUrl from
     * buffering to processing, makes checkInitialized pass, and unlocks getActivePage and
     * getBuyFunction.
     */
    private static boolean initFinished;
    /**
     * Set only through setChannel and returned by getAppChannel; getChannel's resolution never
     * reads it.
     */
    private static String appChannel;
    private static boolean isStarted;
    /**
     * Assigned by initCore, init and initFast; getApplication falls back to Utils.getApp() while
     * it is still null.
     */
    private static Application appContext;
    private static final int levelOne = 1;
    /**
     * True when initFast has already run initBase before init. init then skips its own initBase
     * call and clears the flag. Through isFirstLaunch, the gated methods also work in the window
     * between initFast and init.
     */
    private static boolean isColdStart;
    /**
     * A single ContentMeta shared by pushPage, setSource and addPageId, which mutate it in place
     * and return that same instance. Its cover URL also feeds getNameFromContext.
     */
    private static ContentMeta pageStore = new ContentMeta();
    /**
     * Holds the current process name cached by getCurrentProcessName, not a device id.
     */
    private static String deviceIdCache;

    static {
        pendingUrl = null;
    }

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private AppBootstrap() {
    }

    public interface TaskCallback {
        void execute();
    }


    /**
     * Returns levelOne (1) while appConfig is null and the config's type otherwise. isNetworkOk
     * treats a result of 1 as "not ok", so it reports false before any config is set.
     */
    public static int getAppState() {
        long begin = System.currentTimeMillis();
        int state;
        if (null == appConfig) {
            state = levelOne;
        } else {
            state = appConfig.getType();
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }


    public static void loginWithCallback(Context context, LoginCallback2 callback) {
        long begin = System.currentTimeMillis();
        // The lookup result is used without a null check, so ComponentRegistry must already hold
        // an AlipayService (initBase's initAll runs before this is safe). levelOne is passed as
        // the fixed second argument.
        ComponentRegistry.getComponent(AlipayService.class).login(context, levelOne, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static DailyStatusGate getActivePage() {
        long begin = System.currentTimeMillis();
        // Before init completes this returns null even if the component exists. Afterwards it
        // returns the StrategyConfig component, typed as DailyStatusGate, or null when the
        // component is not registered.
        if (initFinished) {
            StrategyConfig strategyConfig = ComponentRegistry.getComponent(StrategyConfig.class);
            if (strategyConfig != null) {
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1708929330891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return strategyConfig;
            }
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private static void loadPluginIfMatch() {
        long begin = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The process counts as main when its name equals the package name or starts with the
        // package name plus a fixed suffix. This is looser than isMainProcess, which needs exact
        // equality.
        String packageName = appContext.getPackageName();
        String prefix = packageName + StringDecoder.decode(new byte[]{}, new byte[]{});
        String processName = getProcessName();
        boolean isMainProcess = processName.equals(packageName) || processName.startsWith(prefix);
        // Any other process logs its name and returns, so the plugin is created in at most the
        // matching processes.
        if (!isMainProcess) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + processName);
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + processName);
        AppInitializer initializer = null;
        try {
            // Loads a class by a fixed name and creates it with newInstance, which needs an
            // accessible no-arg constructor. A missing class, a failed constructor or a failed
            // cast to AppInitializer is caught here, logged, and leaves initializer null.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            initializer = (AppInitializer) clazz.newInstance();
        } catch (Exception e) {
            LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs only when creation succeeded, and hands the plugin the Application saved in
        // appContext.
        if (initializer != null) {
            initializer.init(appContext);
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDeviceToken() {
        long begin = System.currentTimeMillis();
        // Returns the config's extra-params value, or an empty string (never null from this
        // method) while appConfig is unset.
        if (appConfig != null) {
            String token = appConfig.getExtraParamsValue();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return token;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static long getBalance() {
        long begin = System.currentTimeMillis();
        // Returns 0 when no JsBridge component is registered; otherwise returns the bridge's
        // getLastUpdateTime() value.
        JsBridge bridge = ComponentRegistry.getComponent(JsBridge.class);
        if (bridge == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long lastUpdateTime = bridge.getLastUpdateTime();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastUpdateTime;
    }

    public static void onActivityResumed(Activity activity) {
        long begin = System.currentTimeMillis();
        // Forwards each resumed activity to PrivacyManager, which decides whether to show its
        // revoke dialog.
        PrivacyManager.getInstance().showRevokePolicyDialog(activity);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void verifyAndRun() {
        long begin = System.currentTimeMillis();
        // Precondition: appConfig must be set, because the check dereferences it. When device-id
        // fetching is enabled the fetch starts with a completion Runnable; when disabled the
        // method throws IllegalStateException, which is why runStartupTasks and initFast test the
        // flag before calling.
        if (appConfig.isDeviceIdFetchEnabled()) {
            DeviceIdFetcher fetcher = DeviceIdFetcher.getInstance(appContext);
            // The completion Runnable only times itself, so nothing here waits for or consumes the
            // device id.
            fetcher.getDeviceId(appContext, new Runnable() {
                @Override
                public void run() {
                    long begin = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - begin;
                    if (elapsed > 1708929330890L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The exception is built first and thrown after the timing print, so the caller still sees
        // it.
        IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw exception;
    }

    public static void addUserCallback(LoginCallback3 callback) {
        long begin = System.currentTimeMillis();
        // No null check on the UserService lookup, so the component must be registered before
        // listeners are added.
        ComponentRegistry.getComponent(UserService.class).addListener(callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static void flushPendingUrl() {
        long begin = System.currentTimeMillis();
        // handleUrl runs before the slot is cleared. Because init sets initFinished before calling
        // this, handleUrl processes the URL instead of buffering it again.
        if (!TextUtils.isEmpty(pendingUrl)) {
            handleUrl(pendingUrl);
            pendingUrl = null;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean isProcessMain(Application application) {
        long begin = System.currentTimeMillis();
        // Defaults to true, so a null process name or any exception during the check still counts
        // as main.
        boolean isMain = true;
        try {
            String processName = getProcessName();
            if (null != processName) {
                // Normalises the process name with a fixed regex replacement before the membership
                // test.
                String currentProcessName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Uses String.contains on a fixed string, so a normalised name that is any
                // substring of it, including an empty one, marks the process as non-main.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).contains(currentProcessName)) {
                    isMain = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMain;
    }

    public static void handleUrl(String url) {
        long begin = System.currentTimeMillis();
        // Before init finishes the URL is only stored, overwriting any earlier one; init replays
        // it through flushPendingUrl.
        if (!initFinished) {
            pendingUrl = url;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        checkInitialized();
        // Null or empty URLs are ignored once initialized, so they neither touch the config nor
        // reach AdGate.
        if (TextUtils.isEmpty(url)) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (appConfig != null) {
            // The URL is stored on the config through setAppSecret before AdGate sees it; the
            // AdGate result is discarded.
            appConfig.setAppSecret(url);
        }
        AdGate.isAllowed(appContext, url);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isMember() {
        long begin = System.currentTimeMillis();
        JsBridge bridge = ComponentRegistry.getComponent(JsBridge.class);
        if (bridge == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Returns false without a JsBridge component; otherwise returns the bridge's isReady()
        // value.
        boolean isReady = bridge.isReady();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    public static void reportEvent(String eventId, JSONObject eventData) {
        long begin = System.currentTimeMillis();
        // Accepted once initFast has run (isColdStart) or init has finished; otherwise the event
        // is dropped with a warning and never queued.
        if (isFirstLaunch() || isInitialized()) {
            EventReporter.getInstance().trackEventWithParams(eventId, eventData);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void syncData() {
        long begin = System.currentTimeMillis();
        // AdEventTracker is obtained with appContext, so this should run after init or initFast
        // has set it.
        AdEventTracker.getInstance(appContext).reportEmpty();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startPush() {
        long begin = System.currentTimeMillis();
        // Throws through checkInitialized before init; afterwards it starts the config's push
        // starter, which must be non-null.
        checkInitialized();
        appConfig.getPushStarter().start();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static boolean isPrivacyAccepted() {
        long begin = System.currentTimeMillis();
        if (isFirstLaunch() || isInitialized()) {
            // Same gate as reportEvent. The result is UsableStateManager's isBlocked() value, and
            // it is false whenever the gate fails.
            boolean privacyPolicyAgreed = UsableStateManager.getInstance().isBlocked();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return privacyPolicyAgreed;
        }
        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static void reportAppEvent(JSONObject data) {
        long begin = System.currentTimeMillis();
        if (isFirstLaunch() || isInitialized()) {
            // Merges the given JSON into EventReporter's parameters rather than sending an event;
            // it is dropped with a warning when the gate fails.
            EventReporter.getInstance().mergeParams(data);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fetchUserInfo() {
        long begin = System.currentTimeMillis();
        // Returns when no UserService is registered and when user info is already cached, so
        // loadUserInfo runs only to fill an empty cache.
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        if (userService == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UserInfo existing = userService.getUserInfo();
        if (existing != null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadUserInfo();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showDialog(Activity activity, LoadCallback4 callback) {
        long begin = System.currentTimeMillis();
        DialogBridge bridge = ComponentRegistry.getComponent(DialogBridge.class);
        // Always passes true as the flag; showDialogWithFlag lets the caller choose it. The
        // DialogBridge lookup is not null-checked.
        bridge.showDialog(activity, true, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ContentMeta pushPage(String value) {
        long begin = System.currentTimeMillis();
        // Sets the shared pageStore's tag and returns that same object, so pushPage, setSource and
        // addPageId can be chained on one value.
        pageStore.setTag(value);
        ContentMeta result = pageStore;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isDebugMode() {
        long begin = System.currentTimeMillis();
        // Returns false until a config exists; getChannel, initBase and init use this to enable
        // debug-only behaviour.
        if (appConfig == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isDev = appConfig.isDebug();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDev;
    }

    public static ContentMeta setSource(String value) {
        long begin = System.currentTimeMillis();
        // Stores the value as the shared pageStore's title; every caller sees the same instance.
        pageStore.setTitle(value);
        ContentMeta result = pageStore;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportLogin(Activity activity) {
        long begin = System.currentTimeMillis();
        // Needs a completed init; isColdStart alone is not enough here, unlike the
        // isFirstLaunch-or-isInitialized methods.
        if (!isInitialized()) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Builds a message object with one fixed pair and a nested notification object holding
            // a title and a true flag, then sends the serialised JSON through AdGate.isAllowed.
            JSONObject messageData = new JSONObject();
            messageData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject notificationData = new JSONObject();
            // The title joins resolveStatusName(), a fixed separator and the application name from
            // AppUtils.
            String title = DeviceInfoBuilder.resolveStatusName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppName();
            notificationData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            notificationData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            messageData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), notificationData);
            AdGate.isAllowed(activity, messageData.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void loadUserInfo() {
        long begin = System.currentTimeMillis();
        // Returns without requesting anything when PrivacyManager's isPolicyAgreed() is true; a
        // request is made only when it reports false.
        if (PrivacyManager.getInstance().isPolicyAgreed()) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        UserService userService = ComponentRegistry.getComponent(UserService.class);
        // The UserService lookup is not null-checked. The request is asynchronous, so this method
        // returns before either listener fires.
        userService.fetchUserInfo(new Result3.SuccessListener() {
            @Override
            public void onResponse(Object response) {
                long begin = System.currentTimeMillis();
                // Casts the response to UserInfo; a response of another type throws
                // ClassCastException inside the listener.
                applyUserInfo((UserInfo) response);
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1708929330889L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void applyUserInfo(UserInfo userInfo) {
                long begin = System.currentTimeMillis();
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo.toString());
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo.toString());
                // Delivers the user to whatever callback setCallback stored at response time; the
                // result is dropped when none is set.
                if (getCallback() != null) {
                    getCallback().onUserInfo(userInfo);
                }
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1708929330889L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long begin = System.currentTimeMillis();
                LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                // On failure the callback receives null, so its onUserInfo must accept a null
                // user.
                if (getCallback() != null) {
                    getCallback().onUserInfo(null);
                }
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1708929330889L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void initAds() {
        long begin = System.currentTimeMillis();
        SyncState syncState = SyncState.getInstance();
        // Only advances SyncState's counter; nothing is loaded here.
        syncState.incrementCounter();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void initRecommend() {
        long begin = System.currentTimeMillis();
        // Needs a completed init; otherwise it logs and leaves the preloader untouched.
        if (!isInitialized()) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPreloader.getInstance().triggerLoading();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void initAdCache() {
        long begin = System.currentTimeMillis();
        if (!isInitialized()) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same init requirement as initRecommend, but asks the preloader to preload everything
        // instead of triggering one load.
        AdPreloader.getInstance().preloadAll();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTokenValue() {
        long begin = System.currentTimeMillis();
        AppConfig2 config = ComponentRegistry.getComponent(AppConfig2.class);
        // Returns the AppConfig2 component's token, or an empty string when that component is
        // missing.
        if (config != null) {
            String token = config.getToken();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return token;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String getChannel(Context context) {
        long begin = System.currentTimeMillis();
        String channel = null;
        // Resolution order: the config's channel, then a debug override, then ChannelResolver,
        // then a fixed default. For example, with config channel "12", debug on and an override
        // "34", the result is "34".
        if (appConfig != null) {
            channel = appConfig.getChannel();
        }
        // A null context skips both the override and ChannelResolver, leaving only the config
        // value or the default.
        if (context != null) {
            if (isDebugMode()) {
                String debugChannel = ReflectionLoader.loadStringConfig();
                // In debug mode a non-null override replaces even a non-empty config channel.
                if (debugChannel != null) {
                    channel = debugChannel;
                }
            }
            // ChannelResolver is consulted only when neither the config nor the override gave a
            // non-empty channel.
            if (TextUtils.isEmpty(channel)) {
                channel = ChannelResolver.getChannel(context);
            }
        }
        //获取默认渠道
        if (TextUtils.isEmpty(channel)) {
            // Guarantees a non-empty result even with no config and a null context.
            channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public static void showAd(int type, ResultCallback5 callback) {
        long begin = System.currentTimeMillis();
        // Forwards the type and callback to AdCacheMonitor's cache query; no init check is made
        // here.
        AdCacheMonitor.queryCache(type, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportNewUser(JSONObject param) {
        long begin = System.currentTimeMillis();
        // Reports the JSON through reportWithCallback with both extra arguments null, under the
        // same gate as reportEvent.
        if (isFirstLaunch() || isInitialized()) {
            EventReporter.getInstance().reportWithCallback(param, null, null);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void requestConfig(String eventName, BooleanMessageCallback callback) {
        long begin = System.currentTimeMillis();
        // Delegates to ConfigManager's login with the event name and callback.
        ConfigManager.getInstance().login(eventName, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isFirstLaunch() {
        long begin = System.currentTimeMillis();
        // Returns isColdStart, which is true only between initFast running initBase and init
        // completing.
        boolean result = isColdStart;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void requestRewardVideo(String method, String shareLink, JsBridge.ResultCallback callback) {
        long begin = System.currentTimeMillis();
        JsBridge bridge = ComponentRegistry.getComponent(JsBridge.class);
        // Without a JsBridge the callback, if one is given, is answered at once with false, two
        // fixed strings and an empty JSONObject. A null callback is tolerated.
        if (bridge == null) {
            if (callback != null) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String api = StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(false, msg, api, new JSONObject());
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Otherwise the request is posted through the bridge, which answers the callback itself.
        bridge.postData(method, shareLink, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void showSplash(Activity activity, UpdateCallback callback) {
        long begin = System.currentTimeMillis();
        // Only warns when neither gate holds; the steps below run in either case.
        if (!isFirstLaunch() && !isInitialized()) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Marks item 0 complete in StandardCheckManager before UsableStateManager's check is
        // requested with the caller's callback.
        StandardCheckManager.completeItem(0);
        UsableStateManager.getInstance().requestCheck(callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setUserTag(String userTag) {
        long begin = System.currentTimeMillis();
        // Stores the tag through AdEventTracker's static pending-parameter setter, so no tracker
        // instance is needed.
        AdEventTracker.setPendingParam(userTag);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void registerListener(ResultCallback4 callback) {
        long begin = System.currentTimeMillis();
        // Queries ConfigManager with the callback and false as the fixed flag.
        ConfigManager.getInstance().queryConfig(callback, false);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Deprecated
    public static void clearCache() {
        long begin = System.currentTimeMillis();
        // Sends report code 6 to ConfigManager; nothing local is cleared.
        ConfigManager.getInstance().reportCode(6);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static int getVipLevel() {
        long begin = System.currentTimeMillis();
        // Returns the user's getMustangUserNum() value, or 0 when there is no UserService or no
        // cached user.
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        if (userService != null) {
            UserInfo user = userService.getUserInfo();
            if (user != null) {
                int level = user.getMustangUserNum();
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1708929330891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return level;
            }
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public static void onActivityPaused(Activity activity) {
        long begin = System.currentTimeMillis();
        // Each paused activity triggers PrivacyManager's remote config fetch.
        PrivacyManager.getInstance().fetchRemoteConfig(activity);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @MainThread
    public static void init(Application application, AdConfig5 sdkConfig) {
        long begin = System.currentTimeMillis();
        // Runs initCore first, which records appContext and calls setPolicyAgreed(false, true) on
        // every call, even a repeated one.
        initWithDebug(application, false);
        // Guards against a second init: once finished, later calls stop after initCore.
        if (initFinished) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (sdkConfig.isDebug()) {
            String channel = sdkConfig.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                // In debug mode a non-empty channel must parse as an int; a value like "abc"
                // throws NumberFormatException and aborts init.
                Integer.parseInt(channel);
            }
        }
        Utils.init(application);
        appContext = application;
        LogHelper.setEnabled(sdkConfig.isDebug());
        // appContext and appConfig are assigned before any step below that reads them, including
        // initBase and the process checks.
        appConfig = sdkConfig;
        ContextHolder.init(application);
        CacheHelper.initTimestampIfMissing(application);
        SystemClock.currentThreadTimeMillis();
        // Non-main processes, as judged by isProcessMain, stop here with the config saved but
        // initFinished still false.
        boolean shouldInitialize = isProcessMain(application);
        if (!shouldInitialize) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs the reflective flag setup before ConfigManager loads its saved preferences.
        applyRuntimeFlags();
        ConfigManager.getInstance().loadFromPrefs();
        DeviceInfo4.initWebUserAgent(appContext);
        // Skips initBase when initFast already ran it, so components and lifecycle callbacks are
        // not set up twice.
        if (!isColdStart) {
            initBase();
        }
        ListenerHub.getInstance().init(appContext, sdkConfig);
        AdLogReporter.logStatusReport(sdkConfig);
        AdConfigCache.getLocalConfig();
        // The ConfigManager2 steps run in order: startup, then initConfig, then flushPending.
        ConfigManager2.obtainInstance().startup();
        ConfigManager2.obtainInstance().initConfig();
        ConfigManager2.obtainInstance().flushPending();
        AdConfigHolder.initImageLoader(appContext);
        AdapterRegistry.getInstance(sdkConfig);
        // Set before the main-process tasks and flushPendingUrl, so handleUrl processes the
        // replayed URL instead of buffering it again.
        initFinished = true;
        // From here isFirstLaunch() reports false and the gated methods rely on isInitialized().
        isColdStart = false;
        // Uploading cached events, lifecycle registration, the background startup tasks and
        // BlackBoxManager run only when the process name equals the package name exactly.
        if (isMainProcess(appContext)) {
            AdEventTracker tracker = AdEventTracker.getInstance(application);
            tracker.uploadCachedData();
            ProcessLifecycleObserver.register();
            runStartupTasks(application);
            BlackBoxManager.initialize(appContext);
        }
        // A negative limit leaves AdLoaderCache's duration unchanged; 0 and above are passed on as
        // minutes.
        if (sdkConfig.getAdLoaderLimit() >= 0) {
            AdLoaderCache cache = AdLoaderCache.getInstance();
            cache.setCacheDurationMinutes(sdkConfig.getAdLoaderLimit());
        }
        // The plugin is loaded only when a plugin key is configured; otherwise a warning is
        // logged.
        if (!TextUtils.isEmpty(sdkConfig.getPluginKey())) {
            loadPluginIfMatch();
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Replays at most one URL buffered by handleUrl.
        flushPendingUrl();
        AppCacheManager manager = AppCacheManager.getInstance();
        manager.checkPending();
        // Debug mode also attaches the application through ReflectionLoader and reports the
        // signature.
        if (isDebugMode()) {
            ReflectionLoader.attachApplication(application);
            SignatureVerifier.reportSignature(application);
        }
        VideoContentObserver observer = new VideoContentObserver();
        // A new VideoContentObserver is registered on each init that reaches this point.
        observer.register(application);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ContentMeta addPageId(String value) {
        long begin = System.currentTimeMillis();
        // Stores the value as the shared pageStore's cover URL; getNameFromContext prefers it over
        // the user agent.
        pageStore.setCoverUrl(value);
        ContentMeta result = pageStore;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setTimeout(int value) {
        long begin = System.currentTimeMillis();
        // Passes the value to ConfigManager's dispatchStep.
        ConfigManager.getInstance().dispatchStep(value);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void initWithDebug(Application application, boolean debug) {
        long begin = System.currentTimeMillis();
        // Always passes true as initCore's third argument.
        initCore(application, debug, true);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getUserId() {
        long begin = System.currentTimeMillis();
        // Returns the cached user's id, or null when the service or the user is missing; nothing
        // is fetched.
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        if (userService != null) {
            UserInfo user = userService.getUserInfo();
            if (user != null) {
                String userId = user.getUserId();
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1708929330891L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return userId;
            }
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** The signed-in user's nickname: the WeChat name the app keeps in the user's info (UserInfo's weixinName). */
    public static String getNickname() {
        // Each step is null-checked, so the result is null when the service or the cached user is
        // missing.
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        UserInfo user = userService != null ? userService.getUserInfo() : null;
        return user != null ? user.getWeixinName() : null;
    }

    /**
     * 判断是否登录。
     */
    @Deprecated
    public static boolean isLoggedIn() {
        long begin = System.currentTimeMillis();
        // Same gate as reportEvent; returns false with a warning before initFast or init, without
        // asking LogoutManager.
        if (isFirstLaunch() || isInitialized()) {
            boolean isLogin = LogoutManager.getInstance(appContext).isLoggedIn();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isLogin;
        }
        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static void recordEvent(String eventId, long duration) {
        long begin = System.currentTimeMillis();
        // AdEventTracker is fetched with appContext on each call, then the event id and duration
        // are reported.
        AdEventTracker tracker = AdEventTracker.getInstance(appContext);
        tracker.reportTimedEvent(eventId, duration);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppChannel() {
        long begin = System.currentTimeMillis();
        // Returns only what setChannel stored, null before that; use getChannel for the resolved
        // channel.
        String result = appChannel;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean hasToken() {
        long begin = System.currentTimeMillis();
        // True only when setSession has stored a non-empty token. For example, setSession("", 5)
        // still gives false.
        boolean isValid = sessionInfo != null && !TextUtils.isEmpty(sessionInfo.token);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    public static String getChannel() {
        long begin = System.currentTimeMillis();
        // Uses appContext, so before initialization the context-based resolution steps are
        // skipped.
        String result = getChannel(appContext);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取配置类。
     *
     */
    public static AdConfig5 getAppConfig() {
        long begin = System.currentTimeMillis();
        // May be null before init, initFast or setAppConfig.
        AdConfig5 result = appConfig;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setCallback(LoginCallback2 callback) {
        long begin = System.currentTimeMillis();
        // Stores the callback locally for loadUserInfo's listeners and also registers it with
        // AlipayService, whose lookup is not null-checked.
        callbackHolder = callback;
        AlipayService service = ComponentRegistry.getComponent(AlipayService.class);
        service.registerListener(callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getProcessName() {
        long begin = System.currentTimeMillis();
        // Delegates to getCurrentProcessName with appContext, so the first successful call fixes
        // the cached name.
        String processName = getCurrentProcessName(appContext);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    public static String getStatKey() {
        long begin = System.currentTimeMillis();
        if (appConfig != null) {
            // Returns the config's stat key, or an empty string while no config is set.
            String statKey = appConfig.getStatKey();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statKey;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String getCurrentProcessName(Context context) {
        long begin = System.currentTimeMillis();
        // The name is looked up only while the cache is empty, so a failed or empty lookup is
        // retried on the next call. After one success the context argument is ignored.
        if (TextUtils.isEmpty(deviceIdCache)) {
            deviceIdCache = PackageUtils.getProcessName(context);
        }
        String cachedName = deviceIdCache;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedName;
    }

    public static void requestBridgeData(String eventName, JsBridge.ResultCallback callback) {
        long begin = System.currentTimeMillis();
        JsBridge bridge = ComponentRegistry.getComponent(JsBridge.class);
        // Same fallback as requestRewardVideo: without a bridge a non-null callback gets false,
        // two fixed strings and an empty JSONObject.
        if (bridge == null) {
            if (callback != null) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                String api = StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(false, msg, api, new JSONObject());
            }
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        bridge.requestData(eventName, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LoginCallback2 getCallback() {
        long begin = System.currentTimeMillis();
        // Returns the callback stored by setCallback, or null.
        LoginCallback2 result = callbackHolder;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ContentMeta getPageStore() {
        long begin = System.currentTimeMillis();
        // Returns the live shared instance, so callers can read or change it directly.
        ContentMeta result = pageStore;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static SessionInfo getSessionInfo() {
        long begin = System.currentTimeMillis();
        // Returns the last SessionInfo built by setSession, or null.
        SessionInfo result = sessionInfo;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public static FunctionInnerBuy getBuyFunction() {
        long begin = System.currentTimeMillis();
        // Returns null before init finishes, even when TimedService is registered.
        if (!initFinished) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Otherwise returns the TimedService component typed as FunctionInnerBuy, or null when it
        // is not registered.
        TimedService service = ComponentRegistry.getComponent(TimedService.class);
        if(null != service){
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return service;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void reportSession(JSONObject object) {
        long begin = System.currentTimeMillis();
        // Sends the object through EventReporter.report under the same gate as reportEvent.
        if (isFirstLaunch() || isInitialized()) {
            EventReporter.getInstance().report(object);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static Application getApplication() {
        long begin = System.currentTimeMillis();
        Application result = null;
        // Prefers the Application saved by init, initFast or initCore, and falls back to
        // Utils.getApp() before then.
        if (appContext == null) {
            result = Utils.getApp();
        } else {
            result = appContext;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSourceName() {
        long begin = System.currentTimeMillis();
        // Throws before init; afterwards it reads the source name from the config.
        checkInitialized();
        String sourceName = appConfig.getSourceNameValue();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }


    public static void requestExtra(int dataType, ConfigCallback callback) {
        long begin = System.currentTimeMillis();
        // Forwards the data type and callback to ConfigManager's asynchronous query.
        ConfigManager.getInstance().queryConfigAsync(dataType, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String signBody(@NonNull String body) {
        long begin = System.currentTimeMillis();
        // Returns Convert.signRequestBody's result for the non-null body.
        String transformed = Convert.signRequestBody(body);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return transformed;
    }


    public static void setAppConfig(AdConfig5 config) {
        long begin = System.currentTimeMillis();
        // Replaces the config without re-running any setup, so state built from the old config
        // keeps its earlier values.
        appConfig = config;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isInitialized() {
        long begin = System.currentTimeMillis();
        // True only after init's main-process path; initFast alone leaves it false.
        boolean result = initFinished;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static void logRequest(String methodName, String requestUrl, String userId, String appId) {
        long begin = System.currentTimeMillis();
        // Forwards all four values to EventReporter5.reportEvent.
        EventReporter5.reportEvent(methodName, requestUrl, userId, appId);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void observeAd(@Nullable LifecycleOwner owner, @NonNull NumberConsumer listener) {
        long begin = System.currentTimeMillis();
        // A null owner is passed straight through to AdCacheMonitor.observe.
        AdCacheMonitor.observe(owner, listener);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setTraceId(String traceId) {
        long begin = System.currentTimeMillis();
        // Hands the id to ReportManager's singleton.
        ReportManager.getInstance().setTraceId(traceId);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //反射设置属性
    private static void applyRuntimeFlags() {
        long begin = System.currentTimeMillis();
        // Runs only on API level 28 (0x1c) and above; older versions return at once.
        if (Build.VERSION.SDK_INT < 0x1c) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Looks up a class by a fixed name and makes its String constructor accessible without
            // calling it. Its own try keeps a failure here from skipping the second step.
            Class<?> clsD = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor<?> constructor = clsD.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method mtd = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mtd.setAccessible(true);
            // Calls a static no-arg method of a second fixed class to get an instance, then sets
            // one of its boolean fields to true. Any failure is printed and ignored.
            Object instance = mtd.invoke(null);
            Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveToken(Context context, String token) {
        long begin = System.currentTimeMillis();
        // Passes the token to AdGate.isAllowed and ignores the boolean result.
        AdGate.isAllowed(context, token);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void queryData(String eventName, ResultCallback callback) {
        long begin = System.currentTimeMillis();
        // requireInstance is used, so AdapterRegistry must already exist, which init ensures
        // through getInstance(sdkConfig).
        AdapterRegistry registry = AdapterRegistry.requireInstance();
        registry.loadAdapterWithCallback(eventName, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 返回SDK版本号
     */
    public static int getSdkVersionCode() {
        long begin = System.currentTimeMillis();
        AppConfig2 config = ComponentRegistry.getComponent(AppConfig2.class);
        // Returns the AppConfig2 component's SDK version code, or 0 when that component is
        // missing.
        if (config != null) {
            int sdkVersion =  config.getSDKVersionCode();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sdkVersion;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    private static void initBase() {
        long begin = System.currentTimeMillis();
        Utils.init(appContext);
        // MMKV is initialised, with debug logging when the config is in debug mode, before
        // ComponentRegistry.initAll creates the components.
        MMKV.initialize(appContext);
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ComponentRegistry.initAll(appContext);
        // When the config gives no log configs, ReflectionLoader supplies them; either set is
        // passed to LogFilter to disable.
        LogConfigE[] logConfigs = appConfig.getLogConfigs();
        if (logConfigs == null) {
            logConfigs = ReflectionLoader.loadLogConfigs();
            LogFilter.getInstance().disableLogs(logConfigs);
        } else {
            LogFilter.getInstance().disableLogs(logConfigs);
        }
        // Computed once and reused: both tracker registrations and the activity-tracking block
        // below run only in the exact-package-name process.
        boolean isMain = isMainProcess(appContext);
        if (isMain) {
            ActivityTracker tracker = new ActivityTracker(appConfig);
            appContext.registerActivityLifecycleCallbacks(tracker);
            AdCacheManager manager = AdCacheManager.getInstance();
            appContext.registerActivityLifecycleCallbacks(manager);
        }
        // Cached event data is uploaded in every process that reaches initBase, unlike init, which
        // does this only in the main process.
        AdEventTracker tracker = AdEventTracker.getInstance(appContext);
        tracker.uploadCachedData();
        // Extra lifecycle tracking and the app and device info reports need the main process and
        // the config's tracking flag.
        if (isMain && appConfig != null && appConfig.isActivityTrackingEnabled()) {
            appContext.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            DeviceInfoReporter.trackAppInfo();
            DeviceInfoReporter.trackDeviceInfo();
        }
        if (appConfig != null) {
            // FileDownloadLog follows the config's debug flag and is set before
            // FileDownloader.setup.
            FileDownloadLog.debugEnabled = appConfig.isDebug();
        }
        FileDownloader.setup(appContext);
        CacheMonitorController controller = new CacheMonitorController();
        // The controller is created and registered on the bus here, so each initBase run adds one.
        controller.registerToBus();
        ConfigManager2.obtainInstance().resumeDeferredRefresh();
        // Dereferences appConfig without a check, so initBase must run after the config is
        // assigned, as both init and initFast do.
        PrivacyConfigLoader.cachePrivacyItem(appConfig.getPrivacyItem());
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static Activity getCurrentActivity() {
        long begin = System.currentTimeMillis();
        // Returns whatever ActivityTracker reports as current; that tracker is registered in
        // initBase only in the main process.
        Activity currentActivity  = ActivityTracker.getCurrentActivity();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentActivity;
    }

    public static void setSession(String token, long timestamp) {
        long begin = System.currentTimeMillis();
        // A new SessionInfo replaces the previous one; hasToken and getSessionInfo read the new
        // value.
        SessionInfo info = new SessionInfo(token, timestamp);
        sessionInfo = info;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String buildReport(Context context) {
        long begin = System.currentTimeMillis();
        // Builds the device-info JSON from the given context and adds the current time under a
        // fixed key.
        JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfo(context);
        try {
            long currentTime = System.currentTimeMillis();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);
            // The signature is computed after the timestamp is added, so it covers it; the
            // signature is then stored, and RequestSigner signs the object again.
            String signature = Convert.sign(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            RequestSigner.signJson(deviceInfo);

        } catch (JSONException e) {
            //Ignore
        }
        // A JSONException is swallowed, so the returned string may lack the timestamp or signature
        // fields.
        String payloadJson =  deviceInfo.toString();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return payloadJson;
    }


    public static void checkLoginAndReport() {
        long begin = System.currentTimeMillis();
        // Precondition: appConfig must be set. With launch reporting enabled ReportManager starts
        // with appContext; otherwise IllegalStateException is thrown.
        if (appConfig.isLaunchReportEnabled()) {
            ReportManager reporter = ReportManager.getInstance();
            reporter.start(appContext);
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw exception;
    }

    public static void addAdListener(@NonNull NumberConsumer listener) {
        long begin = System.currentTimeMillis();
        // Registers the listener with AdCacheMonitor without a lifecycle owner, unlike observeAd.
        AdCacheMonitor.addListener(listener);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getToken() {
        long begin = System.currentTimeMillis();
        // Dereferences appConfig directly, so this throws NullPointerException before a config is
        // set.
        String appToken = appConfig.getAppToken();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appToken;
    }

    public static int getUserStatus() {
        long begin = System.currentTimeMillis();
        // Throws before init; afterwards returns the config's user state.
        checkInitialized();
        int userState = appConfig.getUserState();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userState;
    }

    public static void showDialogWith(Activity activity, PayCallback callback) {
        long begin = System.currentTimeMillis();
        // PrivacyManager decides whether the callback runs after its privacy check.
        PrivacyManager.getInstance().checkPrivacyThenRun(activity, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LogWriter2 getLogger() {
        long begin = System.currentTimeMillis();
        // Returns LogWriter2's singleton.
        LogWriter2 loggerApi = LogWriter2.getInstance();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggerApi;
    }

    public static long getLongValue(String key) {
        long begin = System.currentTimeMillis();
        ReportManager reporter = ReportManager.getInstance();
        // Reads the value for the key from ReportManager's singleton.
        long value = reporter.getLong(key);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }



    public static  boolean isNetworkOk() {
        long begin = System.currentTimeMillis();
        int networkStatus = getAppState();
        boolean isNetworkOk = true;
        // getAppState returns 1 when there is no config or the config's type is 1; either case
        // gives false, and any other type gives true.
        if(networkStatus == 1) {
            isNetworkOk = false;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNetworkOk;
    }


    public static void openPrivacy(Activity activity) {
        long begin = System.currentTimeMillis();
        // Same gate as reportEvent; the activity is handed to ReflectionLoader's launch method.
        if (isFirstLaunch() || isInitialized()) {
            ReflectionLoader.launchForActivity(activity);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setPreloadEnabled(boolean enabled) {
        long begin = System.currentTimeMillis();
        // Needs a completed init; a call during the initFast-only window is dropped with a
        // warning.
        if (isInitialized()) {
            AdPreloader.getInstance().setEnabled(enabled);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAliUserId2() {
        long begin = System.currentTimeMillis();
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        // getUserInfo() is called twice, once for the null check and once to read the id; null is
        // returned when either lookup is empty.
        if (userService != null && userService.getUserInfo() != null) {
            String aliUserId = userService.getUserInfo().getAliUserId();
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aliUserId;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getLoginType() {
        long begin = System.currentTimeMillis();
        // Picks between two fixed strings. The first is returned only when a config exists and its
        // login-type flag is off; a null config yields the second.
        if (appConfig != null && !appConfig.isLoginTypeEnabled()) {
            String type = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        } else {
            String type = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }
    }

    public static void notifyActivityShown(Activity activity) {
        long begin = System.currentTimeMillis();
        // Throws before init; afterwards every registered adapter gets onActivityReady, in the
        // order getAllAdapters returns them.
        checkInitialized();
        AdapterRegistry registry = AdapterRegistry.requireInstance();
        List<AbstractSdkInitializer> adapters = registry.getAllAdapters();
        for (int i = 0; i < adapters.size(); i++) {
            AbstractSdkInitializer adapter = adapters.get(i);
            adapter.onActivityReady(activity);
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static JSONObject buildUserJson() {
        long begin = System.currentTimeMillis();
        JSONObject userInfo = new JSONObject();
        try {
            // Precondition: appConfig must be set, because the extra-params read sits inside a try
            // that catches only JSONException.
            String userAgent = DeviceInfo4.getUserAgent(appContext);
            userInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getExtraParamsValue());
            userInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // An empty user agent stores empty strings for both derived fields instead of
                // calling the encryptor or encoder.
                String hashedUserAgent = "";
                if (!TextUtils.isEmpty(userAgent)) {
                    hashedUserAgent = AESUtils.encrypt(userAgent);
                }
                userInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hashedUserAgent);
                String encodedUserAgent = "";
                if (!TextUtils.isEmpty(userAgent)) {
                    encodedUserAgent = Convert.encode(userAgent);
                }
                userInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedUserAgent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    public static BigDecimal getMoneyBalance() {
        long begin = System.currentTimeMillis();
        // Returns RevenueTracker's last ARPU value.
        BigDecimal amount = RevenueTracker.getInstance().getLastArpu();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return amount;
    }

    public static void reportError(int errorCode, String msg) {
        long begin = System.currentTimeMillis();
        // Codes 5, 6, 7, 10, 10029 and 10030 are dropped. For example, reportError(404, "x")
        // reaches ConfigManager.sendEvent, while reportError(10, "x") does nothing.
        if (errorCode != 5
                && errorCode != 6
                && errorCode != 7
                && errorCode != 10
                && errorCode != 10029 && errorCode != 10030) {
            ConfigManager.getInstance().sendEvent(errorCode, msg);
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }


    public static void postMessage(String key, String value) {
        long begin = System.currentTimeMillis();
        EventBus bus = EventBus.getDefault();
        // Posts to the default EventBus an AdContainerList with 0 as its first value and the
        // key/value pair wrapped in a LabeledText.
        bus.post(new AdContainerList(0, new LabeledText(key, value)));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String decryptText(String text) {
        long begin = System.currentTimeMillis();
        // Returns SlowCallLogger.timedDecode's result for the text.
        String result = SlowCallLogger.timedDecode(text);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    public static void setChannel(String channel) {
        long begin = System.currentTimeMillis();
        appChannel = channel;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void initCore(Application application, boolean debug, boolean flag) {
        long begin = System.currentTimeMillis();
        // Sets appContext before PrivacyManager is used, then passes both flags to
        // setPolicyAgreed.
        appContext = application;
        PrivacyManager manager = PrivacyManager.getInstance();
        manager.setPolicyAgreed(debug, flag);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void checkInitialized() {
        long begin = System.currentTimeMillis();
        // Returns quietly once init has finished; before that it throws a RuntimeException with a
        // fixed message.
        if (initFinished) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw exception;
    }

    public static String getBridgeToken() {
        long begin = System.currentTimeMillis();
        JsBridge bridge = ComponentRegistry.getComponent(JsBridge.class);
        // Returns null without a JsBridge; otherwise returns the bridge's token.
        if (bridge == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String token = bridge.getToken();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * 弹出登出页面。
     *
     */
    @Deprecated
    public static void showLogoutTip(Activity activity) {
        long begin = System.currentTimeMillis();
        // Same gate as reportEvent. LogoutManager answers asynchronously, and LogoutTipActivity
        // starts only when the answer is true.
        if (isFirstLaunch() || isInitialized()) {
            LogoutManager manager = LogoutManager.getInstance(activity);
            manager.checkLogout(show -> {
                long callbackBegin = System.currentTimeMillis();
                if (show) {
                    LogoutTipActivity.start(activity);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackBegin;
                if (callbackElapsed > 1708929330891L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void runStartupTasks(Application application) {
        long begin = System.currentTimeMillis();
        // Everything below runs on a background thread, so init returns before any of these steps
        // finish.
        ThreadUtils2.runInBackground(() -> {
            long taskBegin = System.currentTimeMillis();
            // Each step checks the config flag it needs first, so verifyAndRun and
            // checkLoginAndReport are reached only when they will not throw.
            if (appConfig != null && appConfig.isDeviceIdFetchEnabled()) {
                verifyAndRun();
            }
            if (appConfig != null && appConfig.isLaunchReportEnabled()) {
                checkLoginAndReport();
            }
            if (appConfig != null) {
                loadUserInfo();
            }
            BackgroundTasks.start();
            // Builds a log line from the resolved channel, a fixed separator and
            // getNameFromContext's value.
            String reportResult = getChannel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getNameFromContext(application);
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}) + reportResult);
            long taskElapsed = System.currentTimeMillis() - taskBegin;
            if (taskElapsed > 1708929330891L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean registerPlugin(BaseModel2 model) {
        long begin = System.currentTimeMillis();
        PrivacyManager manager = PrivacyManager.getInstance();
        // Returns PrivacyManager's checkPolicyResult for the model.
        boolean result = manager.checkPolicyResult(model);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 快速初始化SDK
     */
    @MainThread
    public static void initFast(Application application, AdConfig5 sdkConfig) {
        long begin = System.currentTimeMillis();
        appContext = application;
        // Non-main processes stop before the config is stored, leaving appConfig untouched.
        boolean shouldInitialize = isProcessMain(application);
        if (!shouldInitialize) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        appConfig = sdkConfig;
        LogHelper.setEnabled(sdkConfig.isDebug());
        ContextHolder.init(application);
        ConfigManager.getInstance().loadFromPrefs();
        boolean supported = Verifier.isVerified();
        // The web user agent is set up only when Verifier reports false.
        if (!supported) {
            DeviceInfo4.initWebUserAgent(appContext);
        }
        // Runs initBase only if init has not finished, and marks isColdStart so init later skips
        // initBase and the gated methods already work.
        if (!initFinished) {
            isColdStart = true;
            initBase();
        }
        PrivacyManager manager = PrivacyManager.getInstance();
        boolean privacyAllowed = manager.isPolicyAgreed();
        AdLogReporter.logStatus(privacyAllowed);
        // Device-id fetching and user loading are skipped unless the process name equals the
        // package name exactly.
        if (!isMainProcess(appContext)) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330890L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean shouldFetchDeviceId = sdkConfig.isDeviceIdFetchEnabled();
        if (shouldFetchDeviceId) {
            // verifyAndRun is reached only when fetching is enabled and Verifier reports false, so
            // its disabled-case exception cannot occur here.
            boolean learnable = Verifier.isVerified();
            if (!learnable) {
                verifyAndRun();
            }
        }
        loadUserInfo();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330890L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean checkSignature(String key) {
        long begin = System.currentTimeMillis();
        // Passes appContext and the key to SignatureVerifier and returns its verdict.
        boolean isValid = SignatureVerifier.checkSignature(appContext, key);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    public static void setLoginState(boolean status) {
        long begin = System.currentTimeMillis();
        // Reads the field into a local once, so the null check and the registry call see the same
        // config.
        AdConfig5 appConfig = AppBootstrap.appConfig;
        if (appConfig == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1708929330891L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdapterRegistry registry = AdapterRegistry.getInstance(appConfig);
        // Does nothing without a config; otherwise AdapterRegistry for that config receives the
        // consent flag.
        registry.setAdapterConsent(status);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static void logoutPrompt(Activity activity) {
        long begin = System.currentTimeMillis();
        // Same gate as reportEvent; LogoutManager, obtained with the activity, performs the
        // logout.
        if (isFirstLaunch() || isInitialized()) {
            LogoutManager manager = LogoutManager.getInstance(activity);
            manager.logout(activity);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showAccount(Context context) {
        long begin = System.currentTimeMillis();
        // Needs a completed init; requestLogout is called with both arguments null.
        if (isInitialized()) {
            LogoutManager manager = LogoutManager.getInstance(context);
            manager.requestLogout(null, null);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNameFromContext(Context context) {
        long begin = System.currentTimeMillis();
        // Prefers the cover URL set through addPageId and falls back to the device user agent when
        // it is empty.
        String userAgent = getPageStore().getCoverUrl();
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = DeviceInfo4.getUserAgent(context);
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }


    public static void showDialogWithFlag(Activity activity, boolean showPrivacyDialog, LoadCallback4 callback) {
        long begin = System.currentTimeMillis();
        DialogBridge dialog = ComponentRegistry.getComponent(DialogBridge.class);
        // Like showDialog, but the caller chooses the flag; the DialogBridge lookup is not
        // null-checked.
        dialog.showDialog(activity, showPrivacyDialog, callback);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean isAppStarted() {
        long begin = System.currentTimeMillis();
        boolean result = isStarted;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static void releaseResources() {
        long begin = System.currentTimeMillis();
        // Asks ConfigManager to refresh its config.
        ConfigManager.getInstance().refreshConfig();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isMainProcess(Context context) {
        long begin = System.currentTimeMillis();
        // Exact equality with the package name, so a process whose name only extends the package
        // name counts as non-main here.
        boolean isMain = TextUtils.equals(getProcessName(), context.getPackageName());
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMain;
    }

    public static boolean isAdReady() {
        long begin = System.currentTimeMillis();
        PrivacyManager manager = PrivacyManager.getInstance();
        // Returns PrivacyManager's isPolicyAgreed() value.
        boolean policyAgreed = manager.isPolicyAgreed();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1708929330891L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policyAgreed;
    }

}
