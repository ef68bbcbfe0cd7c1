package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics: the app's start sets Sensors up with its super properties but collects nothing until the user goes on to
 * the main screen (the full start); events then carry the super properties, and a profile value set "once" stays.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorsTrackerTest {

    @Test
    public void theStartSetsUpSensorsAndTheFullStartEnablesIt() throws Exception {
        SensorsDataAPI sensors = SensorsDataAPI.sharedInstance();
        sensors.distinctId = null;
        sensors.profile.remove("level");
        assertFalse(sensors.dataCollectEnabled);
        assertTrue(sensors.superProperties.length() > 0);

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(sensors.dataCollectEnabled);
        assertNotNull(sensors.distinctId); // the user's id (AppInitializer3.start)

        SensorsTracker.trackEvent("page_open", new JSONObject().put("page", "home"));
        JSONObject event = sensors.events.get(sensors.events.size() - 1);
        assertEquals("page_open", event.getString("event"));
        JSONObject properties = event.getJSONObject("properties");
        assertEquals("home", properties.getString("page"));
        assertTrue(properties.has(sensors.superProperties.keys().next()));

        SensorsTracker.uploadProfile(new JSONObject().put("level", 1), true);
        SensorsTracker.uploadProfile(new JSONObject().put("level", 2), true);
        assertEquals(1, sensors.profile.getInt("level"));
        SensorsTracker.uploadProfile(new JSONObject().put("level", 3), false);
        assertEquals(3, sensors.profile.getInt("level"));
        sensors.profile.remove("level");
    }
}
