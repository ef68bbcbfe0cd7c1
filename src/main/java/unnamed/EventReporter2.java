/*
 * Lazily created process-wide reporter that forwards event data to a JsonStorage. report stores a
 * named JSON object, while sendEvent posts a JSON request and announces its progress on the
 * default EventBus as ModeConstants 1 before sending, 2 on success and 3 on error. Each method
 * also measures its own running time and prints it only when that time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {
    /**
     * Volatile so the double-checked read in getInstance sees a fully constructed instance from
     * other threads.
     */
    private static volatile EventReporter2 instance = null;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context appContext;
    private JsonStorage requestSender;

    /**
     * The context of the first successful call builds the singleton; contexts passed to later
     * calls are ignored.
     */
    public static EventReporter2 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter2.class) {
                try {
                    if (instance == null) {
                        instance = new EventReporter2(context);
                    }
                } catch (Throwable e) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1708929330698L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Construction failures are rethrown unchanged, leaving instance null so the
                    // next call tries again.
                    throw e;
                }
            }
        }
        EventReporter2 eventReporter2 = instance;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708929330698L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventReporter2;
    }

    private EventReporter2(Context context) {
        // Only the application context is kept in this field, while the JsonStorage receives the
        // context exactly as passed.
        this.appContext = context.getApplicationContext();
        this.requestSender = new JsonStorage(context);
    }

    public void report(String eventName, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Storage is delegated entirely; nothing is posted on the EventBus for reported events.
        this.requestSender.storeJson(eventName, jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330698L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(final String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Mode 1 is posted before the JSON is built, so it is announced even if the request is
        // never sent.
        EventBus.getDefault().post(new ModeConstants(1));
        try {
            JSONObject jSONObject = new JSONObject();
            // The request body holds a single entry whose value is the caller's string.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            this.requestSender.postJson(jSONObject, new Result3.SuccessListener() {
                public void handleResponse(JSONObject jSONObject2) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    EventBus.getDefault().post(new ModeConstants(2));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708929330698L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Casts the raw response, so a response that is not a JSONObject throws
                // ClassCastException here instead of posting mode 2.
                @Override
                public void onResponse(Object obj) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    handleResponse((JSONObject) obj);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708929330698L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Result3.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    EventBus.getDefault().post(new ModeConstants(3));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708929330698L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // After a JSONException neither mode 2 nor mode 3 follows the mode 1 already posted;
            // the error is only logged.
            LogHelper.logThrowable(TAG, e);
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330698L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
