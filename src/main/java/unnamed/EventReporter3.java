/*
 * Builds analytics event payloads as JSON and passes them to a shared service for delivery, and
 * separately forwards batch uploads to a request queue. Each public report method fixes a numeric
 * type and goes either through logEvent or straight to buildAndSend. buildAndSend gathers the
 * scene id, event name, type, page, timestamp, extra fields, an events object with the user's
 * current city added, and version bounds from the ad platform. sendPayload maps the type to a
 * decoded path, lifts one nested object's keys to the top level, and posts the result. One shared
 * instance, created on the first getInstance call, holds the application context and the queue.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile EventReporter3 instance;

    private Context appContext;

    private BaiduAdRequest eventQueue;

    private EventReporter3(Context context) {
        // The application context is kept rather than the caller's context, so the long-lived
        // singleton does not hold on to a shorter-lived one.
        appContext = context.getApplicationContext();
        eventQueue = new BaiduAdRequest(context.getApplicationContext());
    }

    /**
     * The type selects the delivery path, and only the types listed in the switch get one. Any
     * other type leaves the path empty, and then nothing is posted.
     */
    private void sendPayload(@NonNull JSONObject params, int type) {
        String path = "";
        switch (type) {
            case 0:
                path = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                path = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                path = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                path = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                path = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        if (TextUtils.isEmpty(path)) {
            } else {
            // Flatten the nested object into the top level before sending
            JSONObject json = params.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the nested object is present, it is removed from params and each of its entries
            // is copied in, overwriting any top-level key with the same name; for example {a:1,
            // n:{a:2,b:3}} becomes {a:2,b:3}.
            if (json != null) {
                params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        params.put(key, json.opt(key));
                    }
                } catch (JSONException e) {
                    // A failed put stops copying the remaining keys, but the payload is still
                    // posted below.
                    e.printStackTrace();
                }
            }
            ServiceHolder.getInstance().onResult(appContext, path, params);
            }
        return;
    }

    private void buildAndSend(String sceneId, String eventName, String pageName,
                              int timestamp, int type, TextValue seqId,
                              Map<String, Object> extra, Map<String, Object> events) {
        JSONObject params = new JSONObject();

        // A null or non-numeric sceneId such as "abc" makes parseInt throw, which is caught, so -1
        // is sent instead.
        int sceneIdInt = -1;
        try {
            sceneIdInt = Integer.parseInt(sceneId);
        } catch (Exception e) {
            // not numeric, keep -1
        }
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneIdInt);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
            // A timestamp of zero or less is sent as an empty string; 1700 is sent as "1700".
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp > 0 ? String.valueOf(timestamp) : "");
            // One of two decoded constants is chosen, depending on whether eventName equals a
            // decoded event name.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    // Extra entries are written after the fixed fields, so an extra key with the
                    // same name replaces a fixed field.
                    params.put(entry.getKey(), entry.getValue());
                }
            }

            if (events == null) {
                // When the caller supplies a map, the city entry below is written into that same
                // map.
                events = new HashMap<>();
            }

            UserService userService = ComponentRegistry.getComponent(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            String currentCity = (userInfo != null) ? userInfo.getCurrentCity() : null;
            events.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);

            JSONObject data = new JSONObject(events);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);


            AdPlatform adPlatform = ComponentRegistry.getComponent(AdPlatform.class);
            int maxVersion = adPlatform.getMaxVersion(appContext);
            // Each version bound is added only when it is positive, so a zero or negative result
            // leaves the field out.
            if (maxVersion > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), maxVersion);
            }

            int minVersion = adPlatform.getMinVersion(appContext);
            if (minVersion > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), minVersion);
            }

        } catch (JSONException e) {
            // A JSON failure partway through keeps the fields already added, and the partial
            // payload is still sent.
            e.printStackTrace();
        }

        sendPayload(params, type);

    }

    private void logEvent(String sceneId, String eventName, String pageName,
                          int timestamp, int type, TextValue seqId,
                          Map<String, Object> extra) {
        buildAndSend(sceneId, eventName, pageName, timestamp, type, seqId, extra, null);

    }

    /**
     * The context is used only on the call that creates the instance; later calls ignore their
     * argument.
     */
    public static EventReporter3 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter3.class) {
                if (instance == null) {
                    instance = new EventReporter3(context);
                }
            }
        }
        return instance;
    }

    public void reportWithExtras(TextValue seqId, String eventName, String pageName, int timestamp,
                                 Map<String, Object> extra,
                                 Map<String, Object> events) {
        // The seqId value serves as the scene id, so seqId must not be null; the caller's events
        // map goes out with type 0.
        buildAndSend(seqId.getValue(), eventName, pageName, timestamp, 0, seqId, extra, events);

    }

    public void reportRequest(TextValue seqId, String eventName, String pageName, int timestamp,
                              Map<String, Object> extra) {
        String sceneId = seqId.getValue();
        // Same as reportWithExtras but with no events map, so the events object holds only the
        // city.
        logEvent(sceneId, eventName, pageName, timestamp, 0, seqId, extra);

    }

    public void reportRaw(String sceneId, String eventName, String pageName, int timestamp,
                          Map<String, Object> extra) {
        // Unlike the seqId-based methods, the scene id is taken as a raw string and type 3 is
        // used.
        logEvent(sceneId, eventName, pageName, timestamp, 3, null, extra);

    }

    public void reportWithModel(TextValue seqId, String eventName, String pageName, int timestamp,
                                Map<String, Object> extra,
                                Map<String, Object> events) {
        buildAndSend(seqId.getValue(), eventName, pageName, timestamp, 1, seqId, extra, events);

    }

    public void uploadEvents(int maxRetryCount, String appVersion, String userId, String deviceId, String historyId) {
        // The upload is delegated to the queue, and the callbacks only log success or the error
        // message.
        eventQueue.reportEvent(maxRetryCount, appVersion, userId, deviceId, historyId,
                response -> {
                    LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    },
                error -> {
                    LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    });

    }

    public void reportClick(TextValue seqId, String eventName, String pageName, int timestamp,
                            Map<String, Object> extra) {
        String sceneId = seqId.getValue();
        // Type 1, like reportWithModel, but without a caller-supplied events map.
        logEvent(sceneId, eventName, pageName, timestamp, 1, seqId, extra);

    }


    public void reportExposure(String sceneId, String pageName, int timestamp,
                               Map<String, Object> extra) {
        // The event name is fixed to a decoded constant, and type 5 is used.
        logEvent(sceneId, StringDecoder.decode(new byte[]{}, new byte[]{}), pageName, timestamp, 5, null, extra);

    }

    public void reportCrash(String sceneId, String eventName, String pageName, int timestamp,
                            Map<String, Object> extra) {
        // Type 4, with the scene id passed as a raw string.
        logEvent(sceneId, eventName, pageName, timestamp, 4, null, extra);

    }

    public void reportCustom(String sceneId, String eventName, String pageName, int timestamp,
                             Map<String, Object> extra) {
        logEvent(sceneId, eventName, pageName, timestamp, 2, null, extra);

    }


}
