/*
 * Checks that the installed crash handler starts the ProcessPhoenix restart screen and then passes
 * the crash on to the handler that was the default before it was installed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashRestartHandlerTest {

    @Test
    public void aCrashRestartsTheAppThenReachesTheDefaultHandler() {
        Throwable[] seen = new Throwable[1];
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // The recorder must be the default before installHandler runs, because the test expects
        // the crash to reach the handler that was in place at that moment.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen[0] = e);
        CrashRestartHandler handler = new CrashRestartHandler();
        handler.installHandler();
        try {
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            Application app = RuntimeEnvironment.getApplication();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(ProcessPhoenix.class.getName(), started.getComponent().getClassName());
            assertSame(crash, seen[0]);
        } finally {
            // Done in finally so that, when an assertion fails, neither handler stays the process
            // default for later tests.
            handler.restoreDefaultHandler();
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
