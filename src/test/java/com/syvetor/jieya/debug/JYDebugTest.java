/*
 * Robolectric tests that drive the debug menu and the debug panel through their AlertDialogs. The
 * menu lists eight pages: the seventh page's first item flips log output, and the eighth page's
 * first item stores the app's debug flag. The panel's second item shows the SDK version name
 * followed by its code.
 */
package com.syvetor.jieya.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DebugMenuLauncher;
import unnamed.DebugPanelLauncher;
import unnamed.FeatureFlags;
import unnamed.IMainComponent;

@RunWith(RobolectricTestRunner.class)
public class JYDebugTest {

    /**
     * Resets both flags after each test, so the next test starts from the same state whatever this
     * one changed.
     */
    @After
    public void restoreFlags() {
        FeatureFlags.setDebug(true);
        JYDebug.setDebugFlag(Boolean.toString(false));
    }

    @Test
    public void theDebugMenuListsItsPagesAndFlipsAChosenSwitch() {
        // Read before flipping, so the check holds whichever way the flag started.
        boolean logEnabled = FeatureFlags.isLogEnabled();
        DebugMenuLauncher.launchDebugMenu(Robolectric.buildActivity(Activity.class).setup().get());

        AlertDialog pages = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(8, pages.getListView().getCount());
        shadowOf(pages).clickOnItem(6); // FunctionSwitch's page
        // The latest dialog is now the chosen page's own list, and its first item is the switch.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

        assertEquals(!logEnabled, FeatureFlags.isLogEnabled());

        // the app's own page, handed in by the main component (JYDebug): its switch stores the debug flag
        assertFalse(JYDebug.isDebugEnabled());
        // Reuses the first list, still held in pages, to open the eighth page.
        shadowOf(pages).clickOnItem(7);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertTrue(JYDebug.isDebugEnabled());
    }

    @Test
    public void theDebugPanelRunsThePageThatShowsTheSdkVersion() {
        DebugPanelLauncher.requestPermissionsAndShowDebug(Robolectric.buildActivity(Activity.class).setup().get());

        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);

        IMainComponent main = ComponentManager.Companion.getInstance().getMainComponent();
        // The expected text is the version name, a space, then the version code in parentheses,
        // for example "N (C)".
        assertEquals(main.getSdkVersionName() + " (" + main.getSDKVersionCode() + ")",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
