package unnamed;

import static org.junit.Assert.assertEquals;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {

    @After
    public void restoreDebugFlag() {
        FeatureFlags.setFeatureF(true);
    }

    @Test
    public void aLostRouteIsReportedOnlyInReleaseBuilds() {
        // the application set ARouter up with the app's route tables
        int before = SensorsDataAPI.sharedInstance().events.size();
        RouteNavigator.navigateTo("jieya://page/missing", RuntimeEnvironment.getApplication());
        assertEquals(before, SensorsDataAPI.sharedInstance().events.size());

        FeatureFlags.setFeatureF(false);
        RouteNavigator.navigateTo("jieya://page/missing", RuntimeEnvironment.getApplication());
        assertEquals(before + 1, SensorsDataAPI.sharedInstance().events.size());
    }
}
