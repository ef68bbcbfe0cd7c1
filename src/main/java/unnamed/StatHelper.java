/*
 * Statistics helpers: creating named background Handlers, building Stat records, packing cached
 * Stats into one upload JSON object, and reading event names from a response. createStat stamps
 * each Stat with a fresh id and the current time. buildStatPayload later turns that time into an
 * age by subtracting it from the upload time. Each method also measures its own running time and
 * prints it when it passes a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatHelper {

    @NonNull
    public static Handler newHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long cur = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        // The thread must be started before getLooper, because a HandlerThread that is not alive
        // returns no looper. The thread is not quit here, so the caller owns stopping it through
        // the handler's looper.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        // prints the elapsed time when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static void logElapsed(String scanIntentFilters) {
        long cur = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static Handler newDefaultHandler(@NonNull String name) {
        long cur = System.currentTimeMillis();
        // A null callback means messages reach the default handleMessage, so posted Runnables are
        // what do the work.
        Handler h = newHandler(name, null);
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return h;
    }

    @Nullable
    public static JSONObject buildStatPayload(List<Stat> events, long timeStamp) {
        long cur = System.currentTimeMillis();
        JSONObject bigObject = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // The time and id are read once, outside the loop, so every event in one payload
            // shares the same batch id and reference time.
            long curTimeStamp = TimeUtils.getCurrentTime();
            String ssid = IdGenerator.generateUniqueId();
            for (Stat event : events) {
                JSONObject eJson = new JSONObject();
                eJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.eventName);
                eJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);
                // Empty content, such as a Stat made from null eventData, becomes an empty object.
                // Content that is not valid JSON throws, which abandons the whole array.
                JSONObject contentJson = TextUtils.isEmpty(event.content) ? new JSONObject() : new JSONObject(event.content);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ssid);
                // The caller's timeStamp is copied unchanged into every event, unlike the
                // per-event age below.
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeStamp);
                contentJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);
                eJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
                // Age of the cached event in TimeUtils units: cached at 1000 and sent at 4000
                // gives 3000.
                eJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curTimeStamp - event.statCacheTime);
                array.put(eJson);
            }
            // The only put into bigObject, so if any event throws, bigObject stays empty and the
            // has check below fails.
            bigObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (JSONException e) {
            logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        if (bigObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - cur;
            if (elapsed > 1708929330408L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bigObject;
        }
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when bigObject lacks the checked key, including every case where the loop threw.
        return null;
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject eventData) {
        long cur = System.currentTimeMillis();
        Stat event = new Stat();
        // A fresh id per Stat. buildStatPayload sends it both on the event and inside its content.
        event.sessionId = IdGenerator.generateUniqueId();
        event.eventName = eventName;
        event.content = eventData == null ? "" : eventData.toString();
        event.statCacheTime = TimeUtils.getCurrentTime();
        // New records start neither enabled for upload nor uploaded.
        event.uploadEnable = false;
        event.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return event;
    }

    @Nullable
    public static List<String> parseEventNames(JSONObject result) {
        long cur = System.currentTimeMillis();
        // A null response, or a missing or empty array below, gives null rather than an empty
        // list.
        if (result == null) {
            long elapsed = System.currentTimeMillis() - cur;
            if (elapsed > 1708929330408L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray eventJsonArray = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (eventJsonArray == null || eventJsonArray.length() == 0) {
            long elapsed = System.currentTimeMillis() - cur;
            if (elapsed > 1708929330408L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> events = new ArrayList<>(eventJsonArray.length());
        for (int i = 0; i < eventJsonArray.length(); i++) {
            JSONObject eventJson = eventJsonArray.optJSONObject(i);
            // optString yields its default when the name key is missing, so the list keeps one
            // entry per array element.
            events.add(eventJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - cur;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return events;
    }

}
