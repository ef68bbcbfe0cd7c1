/*
 * Reports two analytics events through SensorsDataAPI: a launch event and a home-page event, each
 * sent at most once until reset() clears their flags. Static fields gather the inputs beforehand:
 * the privacy-agreement time (which recordLaunchDuration turns into a launch duration), the
 * splash-ad state, and the home page type and URL. If trackHomePage is called before launch has
 * been tracked, the request is held in homePagePending, and trackLaunch sends the home-page event
 * right after its own.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AppLaunchTracker {

    public static String eventTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stays 0 until setAgreePrivacyTime is called; recordLaunchDuration subtracts it from the
     * current time.
     */
    private static long agreePrivacyTimeMillis = 0;

    /**
     * A value of 0 means not yet recorded, and trackLaunch omits the duration property while it is
     * 0 or less.
     */
    private static long launchDurationMillis = 0;

    private static String splashAdPassState = "";

    private static AtomicBoolean launchTracked = new AtomicBoolean(false);

    private static AtomicBoolean homePageTracked = new AtomicBoolean(false);

    public static final AtomicBoolean homePagePending = new AtomicBoolean(false);

    private static String homePageType = "";

    private static String homePageUrl = "";

    public static void trackLaunch() {
        // compareAndSet lets only the first caller send; later calls do nothing until reset().
        if (launchTracked.compareAndSet(false, true)) {
            JSONObject properties = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), splashAdPassState);
                long duration = launchDurationMillis;
                if (duration > 0) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            trackEvent(properties);
            // A home-page request that arrived before launch was tracked is sent here.
            if (homePagePending.get()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                trackHomePage();
            }
        }
    }

    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (FeatureFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    // Defers the home page event until the launch event has been sent
    public static void trackHomePage() {
        // This only records the request; trackLaunch checks the flag after sending its event.
        if (!launchTracked.get()) {
            homePagePending.set(true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (homePageTracked.compareAndSet(false, true)) {
            JSONObject properties = buildEventProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), homePageType);
                // The URL property is added only when non-empty, while the type is added even when
                // empty.
                if (!TextUtils.isEmpty(homePageUrl)) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), homePageUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            trackEvent(properties);
        }
    }

    public static void reset() {
        launchTracked.set(false);
        homePageTracked.set(false);
        // Clears only the two sent flags and the duration. homePagePending, splash state, home
        // page values and privacy time keep their values, so a following trackLaunch can send the
        // home-page event straight away.
        launchDurationMillis = 0L;
    }

    public static void setHomePage(String homePageType, String homePageUrl) {
        AppLaunchTracker.homePageType = homePageType;
        // An empty URL leaves any earlier URL in place, while the type is always overwritten.
        if (TextUtils.isEmpty(homePageUrl)) {
            return;
        }
        AppLaunchTracker.homePageUrl = homePageUrl;
    }

    /**
     * Shared base for both events: a state name, a numeric code (1 for launch, 2 for home page)
     * and today's start count.
     */
    public static JSONObject buildEventProperties(int activityStateValue, String activityState) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
            AppStartStats appStartStats = AppStartStatsStore.Companion.getStats();
            // The start count falls back to 1 when no stats exist or the count is 0 or negative: a
            // count of 3 is sent as 3, and a count of 0 as 1.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (appStartStats == null || appStartStats.todayStartCount <= 0) ? 1 : appStartStats.todayStartCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    public static void recordLaunchDuration() {
        // Only the first call after startup or reset() records a value. For example, privacy
        // agreed at 1,000 ms and this called at 4,500 ms gives 3,500. If setAgreePrivacyTime was
        // never called, 0 is subtracted and the result equals the current epoch time.
        if (launchDurationMillis == 0) {
            launchDurationMillis = System.currentTimeMillis() - agreePrivacyTimeMillis;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchDurationMillis;
        }
    }

    public static void setAgreePrivacyTime(long agreePrivacyTimeMillis) {
        AppLaunchTracker.agreePrivacyTimeMillis = agreePrivacyTimeMillis;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + agreePrivacyTimeMillis;
    }

    public static void setSplashAdPassState(String splashAdPassState) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAdPassState;
        AppLaunchTracker.splashAdPassState = splashAdPassState;
    }

}
