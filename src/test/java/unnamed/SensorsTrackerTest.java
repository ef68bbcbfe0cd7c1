package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Analytics: the app's start sets Sensors up collecting nothing until the user goes on to the main screen (the full
 * start); what the app tracks then reaches Sensors with its properties.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorsTrackerTest {

    @Test
    public void theStartSetsUpSensorsAndTheFullStartEnablesIt() throws Exception {
        TrackedEvents sensors = new TrackedEvents();
        assertFalse(SensorsDataAPI.getConfigOptions().isDataCollectEnable());

        Robolectric.buildActivity(MainActivity.class).setup();
        sensors.await();
        assertTrue(SensorsDataAPI.getConfigOptions().isDataCollectEnable());

        SensorsTracker.trackEvent("page_open", new JSONObject().put("page", "home"));
        List<JSONObject> tracked = sensors.await();
        JSONObject event = tracked.get(tracked.size() - 1);
        assertEquals("page_open", event.getString("event"));
        assertEquals("home", event.getJSONObject("properties").getString("page"));
    }
}
