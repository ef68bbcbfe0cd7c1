/*
 * Starts the GDT and Kuaishou initializers with configs built from AdConfig5's default splash
 * builder, then checks that each SDK reports itself started. Each test also calls
 * reportStatus(false) and checks that the SDK's own consent setting reads as withdrawn. Kuaishou
 * starts only when its placement JSON holds an entry under the initializer's own SDK name.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network SDKs start from the app's configuration, and take the user's privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gdtStartsWithTheConfiguredAppIdAndTakesConsent() {
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        // The title set here is what GDT receives as its app id.
        gdt.initSdk(app, AdConfig5.getDefaultSplash().withTitle("gdt-app").build());
        assertTrue(gdt.isInitialized());
        assertTrue(GDTAdSdk.isInitialized());

        // Passing false withdraws privacy consent, so GDT's global setting must read as not
        // agreed.
        gdt.reportStatus(false);
        assertFalse(GlobalSetting.isAgreePrivacyStrategy());
    }

    @Test
    public void kuaishouStartsFromItsPlacementListOnly() {
        KuaishouSdkInitializer none = new KuaishouSdkInitializer();
        // An empty placement map holds nothing under Kuaishou's key, so the SDK is left unstarted.
        none.initSdk(app, AdConfig5.getDefaultSplash().withPlacementIds("{}").build());
        assertFalse(none.isInitialized());

        KuaishouSdkInitializer ks = new KuaishouSdkInitializer();
        String key = ks.getSdkName();
        // For example, the placement JSON is a map from the SDK name to a list of app ids, here
        // {name: ["ks-app"]}.
        ks.initSdk(app, AdConfig5.getDefaultSplash().withPlacementIds("{\"" + key + "\":[\"ks-app\"]}").build());
        assertTrue(ks.isInitialized());
        assertNotNull(KsAdSDK.getLoadManager());

        // Withdrawn consent turns off Kuaishou's personalised recommendation.
        ks.reportStatus(false);
        assertFalse(KsAdSDK.isPersonalRecommend());
    }
}
