/*
 * Downloads files over HTTP into storage supplied by the cache object, keyed by id, and reports
 * the local absolute path through LoadCallback2. fetch answers at once from an already stored file
 * and otherwise starts one download per id. refresh deletes the stored file and downloads it
 * again, at most once per retry interval per id. The pending set is shared by both entry points
 * and by the asynchronous OkHttp callbacks; it marks ids with a download in flight so that a
 * second request for the same id is dropped.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class DownloadCache {

    private final AdStrategyManager2 cache;
    /**
     * Ids with a download in flight. The set is synchronized because entries are removed on OkHttp
     * callback threads.
     */
    private final Set<String> pending;
    /**
     * Start time in milliseconds of the last refresh for each id. Only refresh uses it, so fetch
     * is never throttled.
     */
    private final Map<String, Long> lastAttempt;
    public static final int RETRY_INTERVAL_MS = 5 * 60 * 1000; // 5 phút

    public DownloadCache(AdStrategyManager2 cache) {
        this.cache = cache;
        this.pending = Collections.synchronizedSet(new HashSet<>());
        this.lastAttempt = new HashMap<>();
    }

    /**
     * A call made while the id is pending returns without invoking its callback, so only the first
     * caller hears the result.
     */
    public void fetch(String id, String url, LoadCallback2<String> callback) {
        File cached = cache.getExistingFile(id);
        if (cached != null) {
            LogHelper.logDebug(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}) + id + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
            callback.onSuccess(cached.getAbsolutePath());
            return;
        }

        if (pending.contains(id)) {
            LogHelper.logDebug(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}) + id + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
            return;
        }

        // The id is marked before enqueuing so that calls arriving during the download count as
        // duplicates. Both the success and error paths clear the mark.
        pending.add(id);
        download(id, url, new LoadCallback2<String>() {
            @Override
            public void onSuccess(String path) {
                pending.remove(id);
                if (callback != null) callback.onSuccess(path);
            }

            @Override
            public void onError(String error) {
                pending.remove(id);
                if (callback != null) callback.onError(error);
            }
        });
    }

    public void refresh(String id, String url) {
        if (pending.contains(id)) return;

        // An id never refreshed defaults to 0, so its first refresh always passes. After an
        // attempt at time t, further refreshes are skipped until t + 300000.
        long lastTime = lastAttempt.getOrDefault(id, 0L);
        if (System.currentTimeMillis() - lastTime < RETRY_INTERVAL_MS) return;

        // The time is recorded before downloading, so a failed download still blocks retries for
        // the full interval.
        lastAttempt.put(id, System.currentTimeMillis());
        pending.add(id);

        // The old file is removed first, so fetch finds nothing stored until the new download has
        // been written.
        File existing = cache.getExistingFile(id);
        if (existing != null) {
            cache.deleteFile(existing);
        }

        // These callbacks only clear the pending mark; refresh reports no result to anyone.
        download(id, url, new LoadCallback2<String>() {
            @Override
            public void onSuccess(String path) {
                pending.remove(id);
            }

            @Override
            public void onError(String error) {
                pending.remove(id);
            }
        });
    }

    /**
     * The request is enqueued asynchronously on the shared client, so the callback runs on an
     * OkHttp thread rather than the caller's.
     */
    private void download(String id, String url, LoadCallback2<String> callback) {
        Request request = new Request.Builder().url(url).build();

        HttpRequestUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File outFile = cache.getStrategyFile(id);
                LogHelper.logDebug(
                        StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}),
                        Thread.currentThread().getName()
                                + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {})
                                + outFile.getAbsolutePath());

                boolean success = true;
                String errorMessage = null;
                BufferedSink sink = null;
                try {
                    // A non-success status is thrown inside the try so it follows the same error
                    // path as a write failure, for example "404 Not Found".
                    if (!response.isSuccessful()) throw new IOException(response.code() + " " + response.message());
                    sink = Okio.buffer(Okio.sink(outFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                    errorMessage = e.getMessage();
                } finally {
                    // The sink is closed here as well, so it is released when writeAll throws.
                    if (sink != null) {
                        sink.close();
                    }
                }

                // On success the absolute path of the written file is reported; on failure a
                // prefixed message from the caught exception is reported.
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(outFile.getAbsolutePath());
                    } else {
                        callback.onError(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}) + errorMessage);
                    }
                }
            }
        });
    }
}
