package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The digest algorithm's name is a hidden string, empty at run time: no digest is made and the code's fallbacks apply. */
@RunWith(RobolectricTestRunner.class)
public class DigestUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void hashesFallBackWhenTheAlgorithmIsUnknown() throws Exception {
        File file = tmp.newFile("a.bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});

        assertEquals("device-42", DigestUtils.md5("device-42"));
        assertNull(DigestUtils.md5File(file));
        assertEquals("device-42", Md5Util.md5Short("device-42"));
        assertNull(Md5Util.fileMd5(file));
    }
}
