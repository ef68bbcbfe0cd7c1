/*
 * Contract for fetching or posting data by request key, with results reported through
 * ResultCallback, plus token, readiness and last-update queries.
 */
package unnamed;

import org.json.JSONObject;

public interface JsBridge extends ApplicationProvider {

    void requestData(String requestkey, ResultCallback callback);

    void postData(String requestkey, String jsonStr, ResultCallback callback);

    long getLastUpdateTime();

    String getToken();

    boolean isReady();

    interface ResultCallback {
        void onResult(boolean success, String resultData, String callbackName, JSONObject jsonObject);
    }
}
