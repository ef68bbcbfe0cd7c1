/*
 * Sends requests as a process-wide singleton. Each call starts from the full device info JSON and
 * overlays the caller's message fields on it. The result is wrapped with a status that depends on
 * the debug flag and passed to the encrypted poster together with the caller's listeners.
 */
package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 网络请求管理类
 */
public class NetworkClient {
    /**
     * Built eagerly when the class loads, so the request queue field below is set up at that
     * moment too.
     */
    private static final NetworkClient instance = new NetworkClient();
    /**
     * Needs AppHelper.getApplication to be usable by the time this class is first touched.
     */
    public RequestQueue requestQueue = VolleyRequests.getSharedRequestQueue(AppHelper.getApplication());

    public static NetworkClient getInstance() {
        return instance;
    }

    public Call sendRequest(String url, String message,
                            Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) throws Exception {
        JSONObject fullData = DeviceInfo.getFullDeviceInfo(AppHelper.getApplication());
        // If message is null or not valid JSON, the exception is swallowed and the request goes
        // out with device info plus any keys merged before the failure.
        try {
            JSONObject messageJson = new JSONObject(message);
            Iterator<String> iterator = messageJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = messageJson.get(key);
                // A message key that matches a device info key replaces the device value.
                fullData.put(key, value);
            }
        } catch (Exception ignored) {}
        return HttpPoster.postEncrypted(url, DeviceInfo.wrapWithStatus(fullData, FeatureFlags.isDebug()), successListener, errorListener);
    }
}
