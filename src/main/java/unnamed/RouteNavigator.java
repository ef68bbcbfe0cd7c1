/*
 * Wraps ARouter navigation for URL strings and paths. Navigation can run with or without a
 * transition, and routes that are not found are reported to Sensors Analytics. When building or
 * navigating throws, the exception is printed and a toast shows the raw message in debug builds or
 * a fixed decoded text otherwise. Reports of lost routes are skipped in debug builds and for
 * postcards with no Uri.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 路由 navigator
 */
public class RouteNavigator {

    /**
     * An empty or null url returns at once. Any exception from parsing the url or from navigating
     * is caught, so the caller never sees it.
     */
    public static void navigateWithTransition(final String url, final Activity activity, int enterAnim, int exitAnim) {

        FeatureFlags.isDebug();
        if (TextUtils.isEmpty(url)) return;

        try {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        // Nothing is done when the route is reached.
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        // Calls the base callback first, then reports the lost route.
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            // The toast uses the application context taken from activity.
            final Context context = activity.getApplicationContext();
            // Debug builds show the exception's own message, and other builds show a fixed decoded
            // text.
            if (FeatureFlags.isDebug()) {
                UiThreadUtils.runImmediately(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showShortToast(context, e.getMessage());
                    }
                });
            } else {
                UiThreadUtils.runImmediately(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showShortToast(context,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Routes to a fixed decoded path, carrying params, a boolean that is always true, and pageUrl
     * under decoded keys. There is no callback and no catch, so a lost route is not reported here.
     */
    public static void navigateWithParams(String pageUrl, String params) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), params)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), pageUrl)
                .navigation();
    }

    public static void onRouteLost(Postcard postcard) {
        //上报路由丢失事件
        trackLostRoute(postcard);
    }

    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();

        // Debug builds and postcards without a Uri send nothing.
        if (FeatureFlags.isDebug() || uri == null) {
            return;
        }
        try {
            // The event has two properties: the lost url and a fixed decoded error code. Both are
            // sent under a decoded event name.
            JSONObject eventJsonObject = new JSONObject();
            String lostUrl = uri.toString();
            eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lostUrl);
            String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
            eventJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventJsonObject);
        } catch (JSONException e) {
            // A JSONException from put is printed, and the event is then dropped.
            e.printStackTrace();
        }

    }

    /**
     * Works like navigateWithTransition without the animations, and uses context for both the
     * navigation and the toast.
     */
    public static void navigateTo(final String url, final Context context) {
        FeatureFlags.isDebug();
        if (TextUtils.isEmpty(url)) return;
        try {
            ARouter.getInstance()
                    .build(Uri.parse(url))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();

            if (FeatureFlags.isDebug()) {
                UiThreadUtils.runImmediately(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showShortToast(context, e.getMessage());
                    }
                });
            } else {
                UiThreadUtils.runImmediately(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showShortToast(context,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Returns whatever the route's navigation gives back, cast to Fragment. A target that is not a
     * Fragment would throw ClassCastException.
     */
    public static Fragment getFragment(String path) {
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }
}
