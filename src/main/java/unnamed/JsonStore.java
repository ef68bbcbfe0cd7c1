/*
 * Keeps a single JSONObject as a string under one key in a PrefsStore that is opened with the
 * application context. loadJson parses the stored string and saveJson overwrites it. Both methods
 * time their work and print the elapsed time only when it is above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    private final PrefsStore store;

    public JsonStore() {
        this.store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JSONObject loadJson() {
        JSONObject jSONObject;
        long currentTimeMillis = System.currentTimeMillis();
        String string = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing or empty stored data gives a new empty object.
        if (TextUtils.isEmpty(string)) {
            jSONObject = new JSONObject();
        } else {
            try {
                jSONObject = new JSONObject(string);
            } catch (JSONException e) {
                e.printStackTrace();
                jSONObject = null;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331001L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    public void saveJson(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole object is serialised and replaces the previous value; a null argument throws
        // NullPointerException here.
        this.store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject.toString());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331001L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
