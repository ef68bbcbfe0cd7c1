/*
 * Collects app and ad analytics events as small JSON objects and sends them on through one shared
 * instance that is created on first use. Most report methods build an object under fixed field
 * names and pass it to recordEvent. recordEvent either buffers the object in pendingEvents while
 * AppConfig2 says events are deferred, or hands it to the TimedJsonStore, and flushPendingEvents
 * later replays the buffer. Ad-specific calls skip this path and go straight to EventReporter3,
 * and reportStartup goes to AppConfig2.trackEvent. A static pendingParam set by setPendingParam is
 * attached to the next reportWithSession event only.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is private, so objects come only from getInstance and every caller shares the
 * same store and pending buffer.
 */
public class AdEventTracker {
    /**
     * Written by setPendingParam and read, then cleared, by reportWithSession; volatile so a value
     * set on one thread is visible to the thread that reports.
     */
    private static volatile String pendingParam;
    /**
     * Holds the application context rather than the caller's, so the long-lived shared instance
     * keeps no reference to a short-lived component.
     */
    private Context appContext;
    /**
     * Destination for events that are not deferred; reportUrlWithTimestamp also hands its built
     * URL to it.
     */
    private TimedJsonStore eventStore;
    private static AdEventTracker instance;
    /**
     * Null until the first deferred event; filled by addPendingEvent and emptied by
     * flushPendingEvents.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * One buffered recordEvent call: the event type goes in key and the payload, which may be
     * null, in data.
     */
    public class PendingEvent {
        public JSONObject data;
        public String key;

        public PendingEvent(String key, JSONObject data) {
            this.key = key;
            this.data = data;
        }
    }

    private AdEventTracker(Context context) {
        // A null context throws a NullPointerException here, which getInstance rethrows to its
        // caller.
        this.appContext = context.getApplicationContext();
        // The store is created once, with the application context, and lives as long as the shared
        // instance.
        this.eventStore = new TimedJsonStore(this.appContext);
    }

    // Compares only the day of the year of the timestamp with today's.
    private boolean isSameDay(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Calendar calendar2 = Calendar.getInstance();
        // Calendar field 6 is DAY_OF_YEAR and the year plays no part, so a timestamp from the 40th
        // day of any year matches when today is also the 40th day.
        boolean z = calendar.get(6) == calendar2.get(6);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    private void addPendingEvent(String key, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is created lazily, so nothing is allocated unless an event is actually
        // deferred.
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList();
        }
        // Appended at the end, so flushPendingEvents replays events in the order they arrived.
        this.pendingEvents.add(new PendingEvent(key, data));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventTracker getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The unlocked test skips the lock once the instance exists. The second test inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AdEventTracker.class) {
                try {
                    if (instance == null) {
                        // Only the first successful caller's context is used; contexts passed on
                        // later calls are ignored.
                        instance = new AdEventTracker(context);
                    }
                } catch (Throwable e) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - currentTimeMillis > 1708929330406L) {
                        System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A failure in the constructor is rethrown unchanged and instance stays null,
                    // so the next call tries again.
                    throw e;
                }
            }
        }
        AdEventTracker adEventTracker2 = instance;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventTracker2;
    }

    public static void setPendingParam(String param) {
        long currentTimeMillis = System.currentTimeMillis();
        // The value waits for the next reportWithSession call, which attaches it once; a second
        // call here before that replaces the first value.
        pendingParam = param;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String addNestedFields(String jsonStr, String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null or malformed jsonStr throws here and falls to the catch, which returns the
            // input unchanged.
            JSONObject jSONObject = new JSONObject(jsonStr);
            // Reuses the nested object if the top-level object already has one under this name, so
            // its other fields survive; otherwise a new one is created and attached.
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject);
            }
            // key and value are stored as values under two fixed field names, not as a name-value
            // pair. So a second call replaces the first: calling with ("a", "1") and then ("b",
            // "2") leaves only "b" and "2" in the nested object.
            optJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            optJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            String jSONObject2 = jSONObject.toString();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObject2;
        } catch (Exception e) {
            e.printStackTrace();
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // On any failure the caller gets back exactly the string it passed in.
            return jsonStr;
        }
    }

    private UROIAdEnum.ADN getAdNetwork(String supplierName) {
        long currentTimeMillis = System.currentTimeMillis();
        // Names are tested in this order and the first match wins. equals is called on the fixed
        // string, so a null supplierName does not throw and ends in the last case.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(supplierName)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.bytedance_pangle;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(supplierName)) {
            UROIAdEnum.ADN adn2 = UROIAdEnum.ADN.gdt;
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(supplierName)) {
            UROIAdEnum.ADN adn3 = UROIAdEnum.ADN.baidu;
            long currentTimeMillis4 = System.currentTimeMillis();
            if (currentTimeMillis4 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis4 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn3;
        } else {
            // Any name not matched above, including null or the same name in different letter
            // case, maps to the other network.
            UROIAdEnum.ADN adn4 = UROIAdEnum.ADN.other;
            long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis5 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn4;
        }
    }

    public void reportAdEventByName(String eventName, String slotId, String adUnitId, int itemId, @Nullable Map<String, Object> ext) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes every argument through unchanged to EventReporter3, so ad events handled here
        // never go through recordEvent or its deferral buffer.
        EventReporter3.getInstance(this.appContext).reportRaw(eventName, slotId, adUnitId, itemId, ext);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEventDetail(int position, TextValue pos, String param, String userId, long stayTime, Map<String, Object> eventInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            // pos must be non-null: a NullPointerException here is not a JSONException, so the
            // catch below does not handle it.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pos.getRawValue());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            UserInfo userInfo = ComponentRegistry.getComponent(UserService.class).getUserInfo();
            // With no user info the city is null, and org.json's put with a null value removes the
            // field rather than storing null, so the event simply has no city.
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // A stay time of zero or less is left out rather than sent.
            if (stayTime > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stayTime);
            }
            if (eventInfo != null) {
                // Caller entries are written after the fixed fields, so an entry with the same
                // name replaces the fixed value.
                for (Map.Entry<String, Object> entry : eventInfo.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportStatusEvent(int position, String pos, String eventInfo, String param) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            // A null pos or eventInfo removes the field instead of storing null, so the event is
            // still recorded without it.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pos);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventInfo);
            // param is added only when it is non-null and non-empty; an empty string is treated
            // like null.
            if (!TextUtils.isEmpty(param)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTimedEvent(String key, long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // The timestamp is stored as given, with no same-day check of the kind
            // reportUrlWithTimestamp applies.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportWithTag(String tag, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A non-null data object is modified in place, so the caller's own object gains the
            // tag field, and any field of the same name it already had is replaced.
            JSONObject jSONObject = data == null ? new JSONObject() : data;
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Buffers the event while reporting is deferred, otherwise hands it to the store.
    public void recordEvent(String type, JSONObject eventData) {
        long currentTimeMillis = System.currentTimeMillis();
        // The deferral flag is read from AppConfig2 on every call, so a change to it takes effect
        // at the next event without any call into this class.
        if (ComponentRegistry.getComponent(AppConfig2.class).isDeferringEvents()) {
            // Buffered events are held only in the in-memory list until flushPendingEvents runs.
            addPendingEvent(type, eventData);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The event type is passed to the store together with the payload. The payload may be
        // null, as when reportEmpty calls this method or reportMap gets a null map.
        this.eventStore.putAsync(type, eventData);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdEvent(TextValue pos, String param, String userId, int itemId, @Nullable Map<String, Object> ext) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates unchanged to EventReporter3, bypassing recordEvent and the deferral buffer
        // like the other ad methods.
        EventReporter3.getInstance(this.appContext).reportRequest(pos, param, userId, itemId, ext);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdEventFull(TextValue pos, String param, String userId, int itemId, @Nullable Map<String, Object> ext) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same pass-through pattern as reportAdEvent, but it calls EventReporter3's click report.
        EventReporter3.getInstance(this.appContext).reportClick(pos, param, userId, itemId, ext);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportStartup() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            // Both fields hold fixed values, so every startup event carries the same payload.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through AppConfig2.trackEvent, not recordEvent, so startup is neither deferred nor
        // written to eventStore. If a put above failed, the partly filled object still goes out.
        ComponentRegistry.getComponent(AppConfig2.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportWithExtra(String extraData, String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraData);
            // sessionId is optional and is added only when non-empty; extraData is always written.
            if (!TextUtils.isEmpty(sessionId)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            // The same JSONObject instance goes to recordEvent and then to ServiceHolder. onResult
            // runs whether the event was buffered or stored.
            ServiceHolder.getInstance().onResult(this.appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        // The payload is null, so a deferred call buffers a PendingEvent whose data is null and
        // the store later receives null.
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportSingleParam(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void uploadCachedData() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh validator on each call and gives it to ForegroundFlusher's initFilter;
        // this method records no event itself.
        ForegroundFlusher.getInstance(this.appContext).initFilter(new ValidatorFactory().createValidator());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportMap(String key, Map<?, ?> params) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // new JSONObject(Map) copies the entries, and a null map gives a null payload. Any
            // exception while copying drops the event after printing the trace.
            recordEvent(key, params == null ? null : new JSONObject(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportPair(String label, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The catch ends before this line, so even if a put fails the event is still recorded with
        // whatever fields were set.
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdDetail(int itemId, String pos, String param, String userId, String extra) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates unchanged to EventReporter3 and bypasses recordEvent, so this event is never
        // deferred here.
        EventReporter3.getInstance(this.appContext).uploadEvents(itemId, pos, param, userId, extra);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportWithSession(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            // The pending parameter is sent once and then cleared.
            if (!TextUtils.isEmpty(pendingParam)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingParam);
                // Cleared only inside the check, so a null or empty value is neither sent nor
                // cleared.
                pendingParam = null;
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            // As in reportWithExtra, the same object goes to ServiceHolder after recordEvent,
            // including the pending field when one was attached.
            ServiceHolder.getInstance().onResult(this.appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushPendingEvents(boolean immediate) {
        long currentTimeMillis = System.currentTimeMillis();
        // Work happens only when immediate is false; passing true leaves both the buffer and the
        // flusher untouched.
        if (!immediate) {
            if (this.pendingEvents != null) {
                for (PendingEvent pendingEvent : this.pendingEvents) {
                    // Each buffered event goes back through recordEvent, so it meets the same
                    // deferral check as a new event.
                    recordEvent(pendingEvent.key, pendingEvent.data);
                }
                // The list is emptied after the loop and kept for reuse rather than set back to
                // null.
                this.pendingEvents.clear();
            }
            // The flusher is asked to flush even when no events were buffered or the list was
            // never created.
            ForegroundFlusher.getInstance(this.appContext).flush();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void doNothing() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportUrlWithTimestamp(String url, long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null url, or a timestamp of zero or less, is rejected with a warning before
        // any date check; for example, a timestamp of 0 stops here.
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else if (!isSameDay(timestamp)) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Query parameters are appended to whatever the URL already has, so existing ones are
        // kept.
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        buildUpon.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The appended time is the current time, not the timestamp argument, which is used only by
        // the checks above.
        buildUpon.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String uri = buildUpon.build().toString();
        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
        // The finished URL string, not a JSON event, is what the store receives here.
        this.eventStore.load(uri);
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdEventWithExtras(TextValue pos, String param, String userId, int itemId, @Nullable Map<String, Object> ext, Map<String, Object> extras) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards both maps unchanged to EventReporter3's model report, bypassing recordEvent.
        EventReporter3.getInstance(this.appContext).reportWithModel(pos, param, userId, itemId, ext, extras);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportWithData(String key, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = data == null ? new JSONObject() : data;
            // As in reportWithTag, a non-null data object is changed in place, and this field
            // replaces any field of the same name.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportIfNotEmpty(String category, String value, String productId) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null value ends the call silently, with no event and no log.
        if (TextUtils.isEmpty(value)) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // productId and category are each optional and are added only when non-empty.
            if (!TextUtils.isEmpty(productId)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            }
            if (!TextUtils.isEmpty(category)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportSingleEvent(String param) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            // A null param removes the field, so the event is then recorded with an empty payload
            // object.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdEventWithMap(TextValue pos, String param, String userId, int itemId, @Nullable Map<String, Object> ext, Map<String, Object> extras) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards both maps unchanged to EventReporter3's extras report, bypassing recordEvent.
        EventReporter3.getInstance(this.appContext).reportWithExtras(pos, param, userId, itemId, ext, extras);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330406L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
