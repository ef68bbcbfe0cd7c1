package unnamed;

/**
 * The JS bridge component (JsBridge, registered by ClassMappingRegistry): page data a web page asks for and posts,
 * through ConfigCache's requests to the app server, and the value and time ConfigCache keeps.
 */
public class ConfigAdapter extends BaseApplicationHolder implements JsBridge {

    @Override
    public void requestData(String requestkey, ResultCallback callback) {
        ConfigCache.getInstance().sendRequest(requestkey, callback);
    }

    @Override
    public void postData(String requestkey, String jsonStr, ResultCallback callback) {
        ConfigCache.getInstance().fetchConfig(requestkey, jsonStr, callback);
    }

    @Override
    public long getLastUpdateTime() {
        return ConfigCache.getInstance().getRemainingTime();
    }

    @Override
    public String getToken() {
        return ConfigCache.getInstance().getStoredValue();
    }

    @Override
    public boolean isReady() {
        return ConfigCache.getInstance().hasStoredValue();
    }
}
