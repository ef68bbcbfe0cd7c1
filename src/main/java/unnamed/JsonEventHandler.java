/*
 * Holds one JsonEventHandler, created by the nested holder when getInstance is first called, whose
 * callback ignores the JSON it receives and only calls AppLaunchTracker.trackHomePage.
 */
package unnamed;

import org.json.JSONObject;

public class JsonEventHandler implements JsonCallback {

    private JsonEventHandler() {
    }

    public static JsonEventHandler getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        AppLaunchTracker.trackHomePage();
    }

    public static class InstanceHolder {
        private static final JsonEventHandler instance = new JsonEventHandler();

        private InstanceHolder() {
        }

        public static JsonEventHandler get() {
            return instance;
        }
    }
}
