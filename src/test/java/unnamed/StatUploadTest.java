package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stat logs: an event reported through EventReporter2 goes through the stat writer to StatDao2, the app's own
 * statements for the stat database; those are hidden strings, so here the database refuses them.
 */
@RunWith(RobolectricTestRunner.class)
public class StatUploadTest {

    @Test
    public void reportedEventsReachStatDao2WhoseHiddenStatementsTheDatabaseRefuses() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> refused = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> refused.compareAndSet(null, error));
        try {
            Application app = RuntimeEnvironment.getApplication();
            ForegroundFlusher flusher = ForegroundFlusher.getInstance(app);
            flusher.initFilter(new ValidatorFactory().createValidator());

            EventReporter2.getInstance(app).report("page_open", new JSONObject().put("page", "home"));
            for (int i = 0; i < 50 && refused.get() == null; i++) {
                Thread.sleep(100); // the stat writer works on its own thread
            }
            // StatDao2's statements are hidden strings (empty here): SQLite refuses them on the stat writer's thread
            assertTrue(refused.get() instanceof SQLiteException);
            boolean fromStatDao2 = false;
            for (StackTraceElement frame : refused.get().getStackTrace()) {
                fromStatDao2 |= frame.getClassName().startsWith(StatDao2.class.getName());
            }
            assertTrue(fromStatDao2);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
