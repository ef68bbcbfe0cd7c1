package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Keeps statistics events until flush, then posts each to the app server (JsonStorage). */
public class BufferedJsonSender implements JsonSender {
    private final Context context;
    private final List<JSONObject> pending = new ArrayList<>();

    public BufferedJsonSender(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized void send(String event, JSONObject data) {
        JSONObject entry = new JSONObject();
        try {
            entry.put(event == null ? "" : event, data);
        } catch (JSONException e) {
            return;
        }
        pending.add(entry);
    }

    @Override
    public void flush() {
        List<JSONObject> entries;
        synchronized (this) {
            entries = new ArrayList<>(pending);
            pending.clear();
        }
        JsonStorage storage = new JsonStorage(context);
        for (JSONObject entry : entries) {
            storage.postJson(entry, null, null);
        }
    }
}
