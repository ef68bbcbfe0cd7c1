package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stat logs: events reported through EventReporter2 and TimedJsonStore wait in the stat database until a flush
 * uploads them in one batch, then they are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class StatUploadTest {

    @Test
    public void eventsAreKeptUntilFlushThenUploadedTogetherAndDeleted() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ForegroundFlusher flusher = ForegroundFlusher.getInstance(app);
            flusher.initFilter(new ValidatorFactory().createValidator());
            Executors.newSingleThreadExecutor().submit(() -> DatabaseHolder.getStatDao().deleteAll()).get(); // earlier tests' stats

            EventReporter2.getInstance(app).report("page_open", new JSONObject().put("page", "home"));
            new TimedJsonStore(app).put("page_open", new JSONObject().put("page", "settings"));
            assertNull(takeUpload(server, 1));
            assertEquals(2, awaitStats(2));

            flusher.flush();
            RecordedRequest upload = takeUpload(server, 10);
            assertNotNull(upload);
            String body = new String(readGzip(upload.getBody().readByteArray()), "UTF-8");
            // the keys are hidden strings (empty here): the batch is the one array in the body, one entry an event
            JSONObject batch = new JSONObject(body).getJSONObject("").getJSONObject("");
            assertEquals(2, batch.getJSONArray("").length());
            assertEquals(0, awaitStats(0));
        } finally {
            VolleyRequests.serverUrl = null;
            server.shutdown();
        }
    }

    /** The next POST: the app's start sends its own requests to the same server. */
    private static RecordedRequest takeUpload(MockWebServer server, int seconds) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(seconds, TimeUnit.SECONDS);
        } while (request != null && !"POST".equals(request.getMethod()));
        return request;
    }

    private static byte[] readGzip(byte[] data) throws Exception {
        return okio.Okio.buffer(new okio.GzipSource(new okio.Buffer().write(data))).readByteArray();
    }

    // the stat writer saves and deletes on its own thread
    private static int awaitStats(int expected) throws Exception {
        int count = countStats();
        for (int i = 0; i < 50 && count != expected; i++) {
            Thread.sleep(100);
            count = countStats();
        }
        return count;
    }

    private static int countStats() throws Exception {
        // Room keeps the main thread off the database
        return Executors.newSingleThreadExecutor().submit(() -> DatabaseHolder.getStatDao().count()).get();
    }
}
