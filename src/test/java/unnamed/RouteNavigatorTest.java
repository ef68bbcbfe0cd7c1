/*
 * Checks that navigating to a route with no target reports an analytics event only when the debug
 * flag is off. The test starts the app first so routes and analytics are set up, and the @After
 * hook turns debug back on for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {

    @After
    public void restoreDebugFlag() {
        FeatureFlags.setDebug(true);
    }

    @Test
    public void aLostRouteIsReportedOnlyInReleaseBuilds() throws Exception {
        // the application set ARouter up with the app's route tables; Sensors passes events on after the full start
        TrackedEvents sensors = new TrackedEvents();
        AppInitializer3.getInstance().start();
        // Drains the events the start tracked, so the counts below start from zero.
        sensors.await();
        RouteNavigator.navigateTo("jieya://page/missing", RuntimeEnvironment.getApplication());
        // With debug on, the lost route tracks nothing.
        assertEquals(0, sensors.await().size());

        FeatureFlags.setDebug(false);
        RouteNavigator.navigateTo("jieya://page/missing", RuntimeEnvironment.getApplication());
        // With debug off, the same lost route tracks exactly one event.
        assertEquals(1, sensors.await().size());
    }
}
