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
            // as the app's start registers its components (ClassMappingRegistry.registerAll, ComponentRegistry.initAll)
            ComponentRegistry.register(AppConfig2.class.getCanonicalName(), DeviceInfoProvider.class);
            ComponentRegistry.initAll(app);
            ForegroundFlusher flusher = ForegroundFlusher.getInstance(app);
            flusher.initFilter(new ValidatorFactory().createValidator());
            Executors.newSingleThreadExecutor().submit(() -> DatabaseHolder.getStatDao().deleteAll()).get(); // earlier tests' stats

            EventReporter2.getInstance(app).report("page_open", new JSONObject().put("page", "home"));
            new TimedJsonStore(app).put("page_open", new JSONObject().put("page", "settings"));
            assertNull(server.takeRequest(1, TimeUnit.SECONDS));
            assertEquals(2, countStats());

            flusher.flush();
            RecordedRequest upload = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(upload);
            String body = new String(readGzip(upload.getBody().readByteArray()), "UTF-8");
            // the keys are hidden strings (empty here): the batch is the one array in the body, one entry an event
            JSONObject batch = new JSONObject(body).getJSONObject("").getJSONObject("");
            assertEquals(2, batch.getJSONArray("").length());
            assertEquals(0, countStats());
        } finally {
            VolleyRequests.serverUrl = null;
            server.shutdown();
        }
    }

    private static byte[] readGzip(byte[] data) throws Exception {
        return okio.Okio.buffer(new okio.GzipSource(new okio.Buffer().write(data))).readByteArray();
    }

    private static int countStats() throws Exception {
        // Room keeps the main thread off the database
        return Executors.newSingleThreadExecutor().submit(() -> DatabaseHolder.getStatDao().count()).get();
    }
}
