package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkUpdateVerifierTest {

    @Test
    public void anApkWhoseMd5DoesNotMatchIsRejectedAndRemoved() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        UpdateInfo update = new UpdateInfo();
        update.setVersionCode(2);
        update.setMd5("00000000000000000000000000000000");
        ApkUpdateVerifier verifier = new ApkUpdateVerifier();
        verifier.init(update, apk);

        assertFalse(verifier.execute());
        try {
            verifier.cleanup();
            fail("a mismatched APK must not pass");
        } catch (RuntimeException expected) {
            assertFalse(apk.exists());
        }
    }
}
