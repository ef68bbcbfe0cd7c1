package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Keeps the statistics events in the stat database (EventTracker) and uploads them in batches (JsonStorage). The
 * server's answer goes back to the tracker, which drops the events it names.
 */
public final class BufferedJsonSender implements JsonSender, JsonCallback2 {
    private static final String TAG = "BufferedJsonSender";

    private final JsonStorage uploader;
    private final EventTracker tracker;

    public BufferedJsonSender(Context context) {
        this.uploader = new JsonStorage(context);
        this.tracker = new EventTracker(this);
    }

    @Override
    public void send(String event, JSONObject data) {
        tracker.send(event, data);
    }

    @Override
    public void flush() {
        tracker.flush();
    }

    @Override
    public void onResult(JSONObject batch) {
        uploader.postJson(batch, tracker::deleteNamedStats, error -> LogHelper.logThrowable(TAG, error));
    }
}
