/*
 * Checks that a Logger3 warning, formatted with its arguments, reaches Robolectric's captured log
 * at WARN priority once a DelegatingLogger adapter is added.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.orhanobut.logger.PrettyFormatStrategy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Logger3Test {
    @After
    public void tearDown() {
        // Logger3 is called statically, so anything a test adds to it is shared across tests;
        // clear runs after each one.
        Logger3.clear();
    }

    @Test
    public void messagesReachLogcatThroughTheAddedAdapter() {
        Logger3.addAdapter(new DelegatingLogger(PrettyFormatStrategy.newBuilder().showThreadInfo(false)
                .methodCount(0).tag("jieya").build()));

        Logger3.warn("quota %d left", 3);

        assertTrue(logged(Log.WARN, "quota 3 left"));
    }

    /**
     * Scans every entry ShadowLog captured; it matches by substring because the pretty format
     * wraps the message in borders.
     */
    private static boolean logged(int priority, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == priority && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
