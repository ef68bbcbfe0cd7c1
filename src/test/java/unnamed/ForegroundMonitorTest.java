/*
 * Checks that the lifecycle callbacks registered through ForegroundMonitor push each created
 * screen onto ActivityStackManager, make it the current activity in AppContextHolder and remove it
 * once it is destroyed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundMonitorTest {

    @Test
    public void screensAreStackedWhileTheyLive() {
        // as AppInitializer3.onCreate does at the start
        ForegroundMonitor.getInstance().registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        // The stack is static and shared across tests, so it is emptied first; the top screen must
        // then be the one built here.
        ActivityStackManager.getInstance().clear();

        ActivityController<LogoutTipActivity> screen = Robolectric.buildActivity(LogoutTipActivity.class).setup();

        assertSame(screen.get(), ActivityStackManager.getInstance().getTopActivity());
        assertSame(screen.get(), AppContextHolder.getInstance().getCurrentActivity());

        screen.pause().stop().destroy();
        // After destroy the stack is empty again, so the top is null rather than a stale screen.
        assertNull(ActivityStackManager.getInstance().getTopActivity());
    }

    @Test
    public void theOnlyScreenOnTheStackGivesItsTitle() {
        ActivityStackManager.getInstance().clear(); // the app's start registered the callbacks that stack the screens

        ActivityController<LogoutTipActivity> screen = Robolectric.buildActivity(LogoutTipActivity.class).setup();
        // The screen was stacked during setup, before this title was set, so the check below
        // passes only if the title is read from the top screen when asked.
        screen.get().setTitle("Account");

        assertEquals("Account", ActivityStackManager.getInstance().getTopTitle());
        screen.pause().stop().destroy();
    }
}
