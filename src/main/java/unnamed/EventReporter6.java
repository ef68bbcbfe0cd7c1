/*
 * Sends analytics events through EventReporter5.reportJson. Each static report method fills a new
 * JSONObject under keys built by StringDecoder, sends it under an event name also built by
 * StringDecoder, and then measures its own run time. The nested interfaces hold shared constants:
 * the string keys are computed when each interface is initialized, and the int codes are
 * compile-time values.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter6 {

    /**
     * These keys are computed once, when the interface is first initialized, and not per call.
     */
    public interface ExtraKeys {
        String deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ReportLevels {
        int LEVEL_INFO = 1;
        int LEVEL_WARN = 2;
    }

    public interface EventTypes {
        int OPEN = 1;
        int CLICK = 2;
        int CLOSE = 3;
        int EXPOSURE = 4;
    }

    public interface PageTypes {
        int LAUNCH = 1;
        int HOME = 2;
        int SEARCH = 3;
        int DETAIL = 4;
        int PROFILE = 5;
        int SETTINGS = 6;
    }

    public interface ReportKeys {
        String typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String actionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Records the given value and, when present, the current session id from the app config, then
     * sends the object.
     */
    public static void reportSession(int value) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // The session id is added only when it is non-null and non-empty, so events without a
            // session carry just the value.
            if (!TextUtils.isEmpty(AppBootstrap.getAppConfig().getSessionId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppConfig().getSessionId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long end = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed this fixed constant.
        if (end - start > 1708929330994L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the second argument first and the first argument second, each under its own key.
     */
    public static void reportTwoInts(int first, int second) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long end = System.currentTimeMillis();
        if (end - start > 1708929330994L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as reportTwoInts: the same argument order, with keys and an event name from the
     * same kind of StringDecoder calls.
     */
    public static void reportTwoIntsCopy(int first, int second) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter5.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long end = System.currentTimeMillis();
        if (end - start > 1708929330994L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
