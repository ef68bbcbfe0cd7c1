/*
 * Builds a fixed map of device and app parameters, keeps a persisted set of custom parameters in a
 * JsonStore, and routes tracking events to one of two senders. The public track and report calls
 * go through sendEvent, or straight into dispatchEvent. While PrivacyManager.isPolicyAgreed()
 * returns true, dispatchEvent only queues the event. Otherwise one event type is merged with the
 * common, stored and event parameters plus network and day flags and handed to ForegroundFlusher,
 * and two other types are posted with only their own data through JsonStorage. init(false)
 * rebuilds the device parameters and replays the queue in order, and each access to the stored
 * parameters locks on the store object.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Collects common device parameters and dispatches tracking events
public class EventReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Captures the three dispatch arguments of a deferred event so init can resend them unchanged;
     * as an inner class each instance also keeps a reference to its EventReporter.
     */
    public class PendingEvent {
        public String type;
        public JSONObject data;
        public String name;

        public PendingEvent(String eventType, String eventName, JSONObject eventData) {
            this.type = eventType;
            name = eventName;
            data = eventData;
        }
    }

    /**
     * Lazy holder: the JVM builds the singleton when this class is first initialized, which
     * happens on the first getInstance call, and class-initialization locking ensures only one
     * instance is constructed.
     */
    public static class InstanceHolder {
        private static final EventReporter instance = new EventReporter();

        private InstanceHolder() {
        }

        public static EventReporter getInstance() {
            long l = System.currentTimeMillis();
            EventReporter eventReporter = instance;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708929331000L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventReporter;
        }
    }

    public interface ReportKeys {
        String PARAM_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PARAM_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Android ID read in the constructor or in init(false); it goes into the device map only when
     * non-empty.
     */
    private String deviceId;

    /**
     * Unmodifiable snapshot from buildDeviceInfo that seeds every merged event in dispatchEvent;
     * it stays null until either the constructor or init(false) builds it.
     */
    private Map<String, Object> commonParams;

    /**
     * Created on the first isSameDay call that finds a stored value, then reused for later calls.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Events held back while the policy flag reads true; the list is created on first enqueue and
     * emptied by init(false) after replay.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Persisted custom parameters; every read-modify-write locks on this object so concurrent
     * merges, removals and clears don't overwrite each other's saves.
     */
    private final JsonStore store;
    /**
     * Supplies the stored string that isSameDay compares with the formatted current time.
     */
    private final TimedValueStore dateProvider;

    // Dispatches an event by its type; queues it instead while the privacy manager flag is set
    private void dispatchEvent(String eventType, String eventName, JSONObject eventData, Result3.SuccessListener<JSONObject> listener, Result3.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        // When the flag reads true the event is only queued and nothing is sent; the listeners are
        // dropped, so a caller of reportWithCallback gets no callback for a queued event.
        if (PrivacyManager.getInstance().isPolicyAgreed()) {
            enqueueEvent(eventType, eventName, eventData);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708929331000L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            // First route: start from the common device parameters, then copy the stored
            // parameters and the event data into the same object, in that order.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                JSONObject jSONObject = new JSONObject(commonParams);
                // Locking here keeps the stored parameters from being read while removeParam,
                // mergeParams or clearParams is rewriting them.
                synchronized (store) {
                    DeviceInfoReporter.copyJson(store.loadJson(), jSONObject);
                }
                DeviceInfoReporter.copyJson(eventData, jSONObject);
                String networkLabel;
                networkLabel = NetworkLabelHelper.getNetworkLabel(AppBootstrap.getApplication());
                // Two entries come from the network label: a boolean telling whether it equals one
                // fixed value, and the label itself.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        networkLabel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkLabel);
                long timeMillis = System.currentTimeMillis();
                // isSameDay is evaluated on every send, so this flag follows the stored value as
                // it changes over time.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        isSameDay(timeMillis));
                // The value is replaced from commonParams only when the merged object already has
                // this key and commonParams holds the other key; otherwise the merged value stays.
                if (jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && commonParams.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            commonParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                // The listeners are not passed on this route, so they are never invoked for these
                // events.
                ForegroundFlusher.getInstance(AppBootstrap.getApplication()).send(eventName, jSONObject);
            } else {
                // The other routes carry only the caller's data, without common or stored
                // parameters; a type matching neither of the strings below is dropped without any
                // output.
                JSONObject jSONObject2 = new JSONObject();
                DeviceInfoReporter.copyJson(eventData, jSONObject2);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                    // Both remaining types post the same way, with a new JsonStorage for each call
                    // and the caller's listeners passed along.
                    new JsonStorage(AppBootstrap.getApplication()).postJson(jSONObject2, listener, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                    new JsonStorage(AppBootstrap.getApplication()).postJson(jSONObject2, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSONException from any put ends the dispatch, and the event is then neither sent
            // nor queued.
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331000L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Add to pending events list
    private void enqueueEvent(String eventType, String eventName, JSONObject eventData) {
        long l = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<PendingEvent>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(eventType, eventName, eventData));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331000L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check whether the stored date string matches the formatted given time;
     * true when no date is stored
     */
    private boolean isSameDay(long timeMillis) {
        long l = System.currentTimeMillis();
        String value = dateProvider.getValue();
        // A null or empty stored value counts as a match, so the flag is true before any date has
        // been stored.
        if (TextUtils.isEmpty(value)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708929331000L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            return true;
        }
        if (dateFormat == null) {
            // The pattern and the default locale are fixed at first use; a later locale change
            // does not affect this instance.
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Locale.getDefault());
        }
        // Exact string comparison: a stored value equal to the current time formatted with the
        // pattern gives true, and any other value gives false.
        boolean equals = value.equals(dateFormat.format(timeMillis));
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1708929331000L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    // Event dispatch distribution
    private void sendEvent(String eventType, String eventName, JSONObject eventData) {
        long l = System.currentTimeMillis();
        // No listeners are supplied, so even the JsonStorage route reports nothing back to the
        // caller.
        dispatchEvent(eventType, eventName, eventData, null, null);
        long j = System.currentTimeMillis() - l;
        if (j > 1708929331000L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================== Basic device information
    private Map<String, Object> buildDeviceInfo() {
        long l = System.currentTimeMillis();
        HashMap map = new HashMap();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Failures in the AppConfig2 lookup or its getters are swallowed, leaving the app key and
        // SDK version keys out of the map.
        try {
            AppConfig2 appConfig = ComponentRegistry.getComponent(AppConfig2.class);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getAppKey());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSDKVersionCode());
        } catch (Exception e) {
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String release = Build.VERSION.RELEASE;
        // The fallback value keeps this key present even when the release string is null.
        if (release == null) {
            release = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        map.put(key, release);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter.getBrand());
        String model = Build.MODEL;
        // A null or empty model gets a fallback value; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            // If the package lookup fails, the version key is left out and the error is only
            // logged.
            PackageInfo packageInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e2) {
            LogHelper.logErrorLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logThrowable(TAG, e2);
        }
        // Screen width and height, using the real display size where available
        DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        // Starts from the app-visible metrics, which can leave out areas taken by system
        // decorations.
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int displayRotation = defaultDisplay.getRotation();
            // From API 17 the real display size replaces the metrics values.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }
            // The rotation and both sizes go to DeviceInfoReporter, whose selectOtherValue and
            // selectValue decide the value stored under each of these two keys.
            map.put(StringDecoder.decode(new byte[]{21, 68, 90, 75, 85, 83, 87, 108, 67, 95, 85, 67, 81}, new byte[]{}),
                    DeviceInfoReporter.selectOtherValue(displayRotation, screenWidth, screenHeight));
            map.put(StringDecoder.decode(new byte[]{21, 68, 90, 75, 85, 83, 87, 108, 92, 83, 88, 80, 81, 77}, new byte[]{}),
                    DeviceInfoReporter.selectValue(displayRotation, screenWidth, screenHeight));
        } catch (Exception e3) {
            // If the display lookup throws, the width and height as read up to that point go in
            // under two other keys.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        // Because the returned map can't be modified, commonParams stays fixed until the next
        // init(false).
        Map unmodifiableMap = Collections.unmodifiableMap(map);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331000L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    // Event track
    public void trackEvent(String eventName) {
        long l = System.currentTimeMillis();
        // An empty object is sent, so on the merged route only the common and stored parameters
        // describe the event.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, new JSONObject());
        long j = System.currentTimeMillis() - l;
        if (j > 1708929331000L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Report
    public void reportWithCallback(JSONObject object, Result3.SuccessListener<JSONObject> listener,
                                   Result3.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        // Calls dispatchEvent directly so the listeners reach it, and passes no event name.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, object, listener, errorListener);
        long j = System.currentTimeMillis() - l;
        if (j > 1708929331000L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Report
    public void report(JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        // Same path as reportWithCallback but through sendEvent, so no listeners are attached.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, jSONObject);
        long j = System.currentTimeMillis() - l;
        if (j > 1708929331000L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Remove a stored parameter
    public void removeParam(String key) {
        long l = System.currentTimeMillis();
        // Load, remove and save happen under one lock; a missing key leaves the content unchanged,
        // but the object is still saved again.
        synchronized (store) {
            JSONObject jSONObject = store.loadJson();
            jSONObject.remove(key);
            store.saveJson(jSONObject);
        }
        long j = System.currentTimeMillis() - l;
        if (j > 1708929331000L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges the given object into the stored parameters through DeviceInfoReporter.mergeJson and
     * saves the result; a null argument returns without touching the store.
     */
    public void mergeParams(JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        if (jSONObject == null) {
            long j = System.currentTimeMillis() - l;
            if (j > 1708929331000L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        synchronized (store) {
            JSONObject jSONObject2 = store.loadJson();
            DeviceInfoReporter.mergeJson(jSONObject, jSONObject2);
            store.saveJson(jSONObject2);
        }
        long j3 = System.currentTimeMillis() - l;
        if (j3 > 1708929331000L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /// Clear all parameter fields
    public void clearParams() {
        long l = System.currentTimeMillis();
        // Saving an empty object replaces every stored parameter, and holding the lock keeps this
        // from interleaving with a merge or removal.
        synchronized (store) {
            // Clear
            store.saveJson(new JSONObject());
        }
        long j = System.currentTimeMillis() - l;
        if (j > 1708929331000L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Track events with parameters
    public void trackEventWithParams(String eventName, JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        // Same route as trackEvent, with the caller's data copied into the merged event after the
        // common and stored parameters.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, jSONObject);
        long j = System.currentTimeMillis() - l;
        if (j > 1708929331000L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Initialization
    public void init(boolean z) {
        long l = System.currentTimeMillis();
        // Only false does any work; true leaves the parameters and the queue as they are.
        if (!z) {
            // The parameters are rebuilt before the replay so queued events are merged with the
            // current device data.
            deviceId = DeviceInfo4.getAndroidId(AppBootstrap.getApplication());
            commonParams = buildDeviceInfo();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    // Replays events in enqueue order through the normal dispatch path, which
                    // reads the policy flag again for each one, and empties the list afterwards.
                    for (PendingEvent next : pendingEvents) {
                        sendEvent(next.type, next.name, next.data);
                    }
                    pendingEvents.clear();
                }
            }
        }
        long j = System.currentTimeMillis() - l;
        if (j > 1708929331000L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /// Get parameters
    public JSONObject getParams() {
        long l = System.currentTimeMillis();
        // Reads under the same lock as the writers, so the load never interleaves with a
        // load-modify-save in the other methods.
        synchronized (store) {
            JSONObject jSONObject = store.loadJson();
            long j = System.currentTimeMillis() - l;
            if (j > 1708929331000L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return jSONObject;
            }
            return jSONObject;
        }
    }

    private EventReporter() {
        // Device parameters are gathered here only when the policy flag reads false; otherwise
        // deviceId and commonParams stay null until init(false).
        if (!PrivacyManager.getInstance().isPolicyAgreed()) {
            deviceId = DeviceInfo4.getAndroidId(AppBootstrap.getApplication());
            commonParams = buildDeviceInfo();
        }
        store = new JsonStore();
        dateProvider = new TimedValueStore();
    }

    public static EventReporter getInstance() {
        long l = System.currentTimeMillis();
        // The first call constructs the instance, so the policy flag is read at that moment.
        EventReporter eventReporter = InstanceHolder.getInstance();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929331000L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventReporter;
    }
}
