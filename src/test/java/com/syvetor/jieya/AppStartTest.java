package com.syvetor.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.TrackedEvents;

/**
 * Starts the app as Android does, from its manifest: the Application, then the launcher, then the screen the
 * launcher opens; prints what each shows. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherHandsOnToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JYApplication);
        TrackedEvents sensors = new TrackedEvents();
        SensorsDataAPI.sharedInstance().track("test_launcher_opens");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = start(launch);
        SensorsDataAPI.sharedInstance().track("test_launcher_shown");
        System.out.println("launcher " + launcher.getClass().getName() + " shows:\n" + describe(launcher.getWindow().getDecorView(), "  "));
        assertEquals(SplashScreen.class, launcher.getClass());

        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity main = start(next);
        System.out.println("then " + main.getClass().getName() + " shows:\n" + describe(main.getWindow().getDecorView(), "  "));
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(launcher.isFinishing());
        // the splash started the launch statistics, which reported the launch to Sensors (AppLaunchTracker; the
        // event's name is a hidden string); Sensors holds events back until the user goes on to the main screen
        List<String> names = new ArrayList<>();
        for (JSONObject event : sensors.await()) {
            names.add(event.getString("event"));
        }
        assertTrue(names.subList(names.indexOf("test_launcher_opens"), names.indexOf("test_launcher_shown")).contains(""));
        // the main business service styled the screen (JYMainBusinessService.initMainActivityStyle)
        assertEquals(ContextCompat.getColor(main, R.color.color_ffffff), main.getWindow().getNavigationBarColor());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible views, one a line: class, id name and text. */
    private static String describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(describe(group.getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }
}
