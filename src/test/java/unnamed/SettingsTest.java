/*
 * Covers two settings checks. AdPlatformGate decides from a switch kept in MMKV whether an ad item
 * of a platform passes. AppHelper.checkFeatureState returns true for a package while debug is on;
 * once debug is off, it follows whether that package is installed. The @After hook turns debug
 * back on, because the flag is global state shared with the other tests.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreDebugFlag() {
        FeatureFlags.setDebug(true);
    }

    @Test
    public void aPlatformSwitchedOffInTheKeyValueStoreIsFilteredOut() {
        // MMKV has to be initialized before the gate or the test opens any store.
        MMKV.initialize(app);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("csj");
        AdPlatformGate gate = new AdPlatformGate();
        // With no entry stored for CSJ, the "csj" item does not pass.
        assertFalse(gate.test(item));

        // Writes the CSJ entry into the same store the gate reads, which changes the gate's answer
        // for the same item.
        MmkvLoader.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode("CSJ", false); // the gate's store
        assertTrue(gate.test(item));
    }

    @Test
    public void aFeatureFollowsTheStoredSettingOrInReleaseBuildsTheInstalledApp() {
        // With debug on, the check is true even though the package is not installed.
        assertTrue(AppHelper.checkFeatureState(app, "com.example.partner"));

        FeatureFlags.setDebug(false);
        assertFalse(AppHelper.checkFeatureState(app, "com.example.partner"));
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.example.partner";
        // Installs the package through Robolectric's package manager shadow, so the release-build
        // check now finds it.
        shadowOf(app.getPackageManager()).installPackage(partner);
        assertTrue(AppHelper.checkFeatureState(app, "com.example.partner"));
    }
}
