/*
 * Checks two ways the main business service hands results to the rest of the app as sticky events
 * on the default EventBus: a launch parameter passed to MainActivity as an intent extra, and the
 * start result posted through the service's result callback. Sticky events are cleared before each
 * test, so a StringHolder or ResultEvent left by one test cannot satisfy another test's assertion.
 */
package com.syvetor.jieya.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ResultEvent;
import unnamed.SettingsManager;
import unnamed.StringDecoder;
import unnamed.StringHolder;

@RunWith(RobolectricTestRunner.class)
public class JYMainBusinessServiceTest {

    @Before
    public void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theLaunchParameterIsPostedOnceTheMainScreenShows() {
        // the extra's name is one of the hidden strings: empty at run time
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "launch-param-42");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Running the queued main-looper tasks lets anything the activity posts after setup
        // complete before the sticky event is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("launch-param-42", EventBus.getDefault().getStickyEvent(StringHolder.class).text);
    }

    @Test
    public void withoutAdsTheResultOfTheStartIsPosted() {
        // The test's claim covers only the no-ads case, so it first checks that the settings
        // report ads as off.
        assertFalse(SettingsManager.getInstance().canShowAds());
        // The callback is invoked directly with true; afterwards a sticky ResultEvent must be
        // present.
        ComponentManager.Companion.getInstance().getMainBusinessService().getResultCallback().accept(true);

        assertNotNull(EventBus.getDefault().getStickyEvent(ResultEvent.class));
    }
}
