/*
 * Tests that showTip starts PermissionTipActivity only once a 500 ms main-looper delay has passed,
 * carrying its text. It also tests that dismissTip finishes a tip already shown, and that a tip
 * dismissed before the delay never starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.activity.PermissionTipActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionTipControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Hands the application to the utilcode library before the controller runs.
        Utils.init(app); // as AppBootstrap.init does
    }

    @Test
    public void theTipShowsAfterHalfASecondAndClosesOnDismiss() {
        PermissionTipController tips = new PermissionTipController();
        tips.showTip("Storage keeps your files");
        // Idling 499 ms and then 1 ms places the start at exactly 500 ms: nothing before, the
        // activity after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        // getNextStartedActivity consumes the intent, whereas peekNextStartedActivity above leaves
        // it queued.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so the text it carries appears; the label is the content
        // frame's first child.
        PermissionTipActivity tip = Robolectric.buildActivity(PermissionTipActivity.class, started).setup().get();
        TextView text = (TextView) ((ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Storage keeps your files", text.getText().toString());

        tips.dismissTip();
        // Dismissal is checked only after the looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void aTipDismissedInTimeNeverShows() {
        PermissionTipController tips = new PermissionTipController();
        tips.showTip("Storage keeps your files");
        tips.dismissTip();
        // A full second, well past the delay, still shows no started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
