/*
 * Decides whether the current account should see the logout tip and keeps the related flags in
 * preferences. A single instance, created lazily with double-checked locking, owns one ApiRequest3
 * client. logout first asks UsableStateManager for a check; when that reports false, checkLogout
 * either answers from a stored flag or fetches JSON, which parseLogoutResponse saves through
 * saveSettings before reporting the result. requestLogout posts separately through the same
 * client. Each method also times itself and prints the elapsed milliseconds only past a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * @Desc A manager class for loading and saving application logout association configuration.
 */
public class LogoutManager {

    private static final String tag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * volatile lets the unsynchronized null check in getInstance see a fully constructed instance
     * published by another thread.
     */
    private static volatile LogoutManager instance;

    private final ApiRequest3 client;

    private LogoutManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to the caller's
        // activity.
        client = new ApiRequest3(context.getApplicationContext());
    }

    public static LogoutManager getInstance(Context context) {
        long currentTime = System.currentTimeMillis() ;
        try {
            // Only the first call's context is used; later contexts are ignored once the instance
            // exists.
            if (instance == null) {
                synchronized (LogoutManager.class) {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                }
            }

            return instance;
        } finally {
            // Being in finally, this timing check runs even if construction throws; it prints only
            // when the elapsed milliseconds exceed the fixed threshold, as in every method here.
            long duration = System.currentTimeMillis() - currentTime;
            if (duration > 1708929330688L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Parse the logout configuration response.
     */
    private void parseLogoutResponse(final LogoutCallback callback, JSONObject response) {
        long currentTime = System.currentTimeMillis() ;
        // Missing fields read as false, so an empty response object saves false, false and 0 and
        // reports false.
        boolean isLogout = response.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false);
        boolean isAssociate = response.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false);
        long timestamp = 0;
        // The timestamp is read only when logout is true; otherwise 0 is saved.
        if (isLogout) {
            timestamp = response.optLong(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), 0L);
        }
        // Saving happens before the callback, so anything the callback reads from preferences
        // already reflects this response.
        saveSettings(isLogout, isAssociate, timestamp);
        callback.onResult(isLogout);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1708929330688L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Save logout and association configuration.
     */
    public void saveSettings(boolean logout, boolean associated, long timestamp) {
        long currentTime = System.currentTimeMillis() ;
        // A new PrefsStore over the application is built on each call.
        PrefsStore preference = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        preference.saveBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), logout);
        preference.saveBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), associated);
        preference.saveLong(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), timestamp);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1708929330688L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Call the cancellation account interface.
     */
    public void requestLogout(Result3.SuccessListener<JSONObject> onSuccess, Result3.ErrorListener onError) {
        long currentTime = System.currentTimeMillis() ;
        // Both listeners are passed through unchanged; this method adds no parsing or saving.
        client.requestJsonPost(onSuccess, onError);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1708929330688L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Check whether the current account can be logged out.
     */
    public void checkLogout(final LogoutCallback callback) {
        long currentTime = System.currentTimeMillis() ;
        PrefsStore preference = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        boolean needsRefresh = preference.getBooleanOr(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false);
        // A true stored flag answers immediately with no network request.
        if (needsRefresh) {
            callback.onResult(true);
        } else {
            // Only a success listener is given; parseLogoutResponse stores the fetched values and
            // then reports the logout flag.
            client.requestJsonGet(jsonObject -> {
                parseLogoutResponse(callback, jsonObject);
            }, null);
        }
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1708929330688L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Shows the logout tip when the state check fails and the logout check passes.
     */
    public void logout(final Activity activity) {
        long currentTime = System.currentTimeMillis() ;

        // The tip path runs only when the state check reports false and checkLogout then reports
        // true; onFinished does nothing beyond timing.
        UsableStateManager.getInstance().requestCheck(new UpdateCallback() {
            @Override
            public void onResult(boolean isCheck) {
                long currentTime = System.currentTimeMillis() ;
                if (!isCheck) {
                    checkLogout(result -> {
                        long startTime = System.currentTimeMillis() ;
                        if (result) {
                            // activity is captured from logout's argument and used when the nested
                            // callbacks fire.
                            LogoutTipActivity.start(activity);
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1708929330687L) {
                            System.out.println(duration + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                        }
                    });
                }
                long duration = System.currentTimeMillis() - currentTime;
                if (duration > 1708929330687L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }

            @Override
            public void onFinished(){

                long currentTime = System.currentTimeMillis() ;
                long duration = System.currentTimeMillis() - currentTime;
                if (duration > 1708929330687L) {
                    System.out.println(duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
            }
        });
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1708929330688L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Reads one stored boolean, defaulting to false when it was never saved.
     */
    public boolean isLoggedIn() {
        long currentTime = System.currentTimeMillis() ;
        PrefsStore preference = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        boolean isLoggedIn = preference.getBooleanOr(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), false);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1708929330688L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return isLoggedIn;
    }

    /**
     * Receives the logout flag from checkLogout, whether read from preferences or parsed from the
     * response.
     */
    public interface LogoutCallback {
        void onResult(boolean isFirstBind);
    }
}
