/*
 * Stand-in for the host app's member bridge (JsBridge: membership, balance, member-only data), a billing-side
 * service that isn't rebuilt here. It answers as for a user without membership: not ready, no balance, no token,
 * and every request fails through its callback.
 */
package unnamed;

import org.json.JSONObject;

public class ConfigAdapter extends BaseApplicationHolder implements JsBridge {

    private static final String NOT_AVAILABLE = "member service not available";

    @Override
    public void requestData(String requestkey, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(false, NOT_AVAILABLE, requestkey, new JSONObject());
        }
    }

    @Override
    public void postData(String requestkey, String jsonStr, ResultCallback callback) {
        if (callback != null) {
            callback.onResult(false, NOT_AVAILABLE, requestkey, new JSONObject());
        }
    }

    @Override
    public long getLastUpdateTime() {
        return 0;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
