/*
 * Turns a batch of stored Stat events into one JSON payload and hands it to a listener. The
 * elapsed-realtime clock is read once at construction and passed to StatHelper with every batch,
 * so all payloads from one reporter share that start point.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatBatchReporter {

    private final JsonCallback2 listener;
    private final long startRealtime;

    public StatBatchReporter(JsonCallback2 listener) {
        this.listener = listener;
        this.startRealtime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns without calling the listener for a null or empty list, and also when StatHelper
     * builds no payload. Otherwise the listener receives exactly one JSON object per call.
     */
    public void report(List<Stat> localEvents) {
        long startTime = System.currentTimeMillis();
        if (null == localEvents || localEvents.isEmpty()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708929330410L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject json = StatHelper.buildStatPayload(localEvents, startRealtime);
        if (null == json) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708929330410L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        listener.onResult(json);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330410L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
