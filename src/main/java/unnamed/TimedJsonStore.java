/*
 * Sends JSON payloads under a key through the ForegroundFlusher singleton, either inline or via
 * TaskExecutor2, and sends a plain request to a URL. Every method measures its own wall-clock time
 * and prints it, with a decoded suffix, only when it exceeds the fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

import org.json.JSONObject;

public class TimedJsonStore extends ApiClient3 {
    public TimedJsonStore(Context context) {
        super(context);
    }

    private void putTimed(String key, JSONObject json) {
        long start = System.currentTimeMillis();
        this.put(key, json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putAsync(String key, JSONObject json) {
        long start = System.currentTimeMillis();
        // The elapsed time below covers only the executeTimed call; putTimed and put record their
        // own times.
        TaskExecutor2.executeTimed(() -> {
            putTimed(key, json);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void put(String key, JSONObject json) {
        long start = System.currentTimeMillis();
        // Uses the context field inherited from ApiClient3 to get the flusher.
        ForegroundFlusher.getInstance(this.context).send(key, json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSecretKey() {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return key;
    }

    public void load(String url) {
        long start = System.currentTimeMillis();
        // Volley policy of 10000 ms initial timeout, 0 retries and backoff multiplier 1.0, so a
        // failed request is not retried. The success callback times only its own logging.
        this.createCacheManager().setUrl(url).setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f)).setParams(null).setSuccessListener(result -> {
            long callbackStart = System.currentTimeMillis();
            LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708929330407L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build().sendPlain();
        // Measured when sendPlain returns; the callback's logging is timed separately above.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
