/*
 * Checks that the channel read from an APK file comes from its APK Signing Block. writeApk builds
 * a small zip and can splice a signing block with the channel JSON between the entries and the
 * central directory. Each test points the application's sourceDir at that file before asking
 * ChannelResolver, AppChannelUtils and ApkChannelUtils.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelResolverTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The resolved channel is kept in this static, so it is cleared for each test; otherwise
        // the lookup could return a channel resolved earlier instead of reading the APK this test
        // writes.
        ChannelResolver.channel = null;
    }

    @Test
    public void channelComesFromTheApkSigningBlock() throws Exception {
        app.getApplicationInfo().sourceDir = writeApk("{\"channel\":\"vivo\",\"campaign\":\"spring\"}").getPath();

        assertEquals("vivo", ChannelResolver.getChannel(app));
        assertEquals("spring", AppChannelUtils.getMetaValue(app, "campaign"));
        assertEquals("vivo", ApkChannelUtils.getChannel(app));
    }

    @Test
    public void apkWithoutSigningBlockHasNoChannelInfo() throws Exception {
        // With null no block is written and the file stays a plain zip, so the lookup finds no
        // block and the given default is returned.
        app.getApplicationInfo().sourceDir = writeApk(null).getPath();

        assertNull(AppChannelUtils.getChannelInfo(app));
        assertEquals("fallback", AppChannelUtils.getChannelOrDefault(app, "fallback"));
    }

    /** A zip whose central directory is preceded by an APK Signing Block holding the channel JSON (id 0x71777777). */
    private File writeApk(String channelJson) throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        byte[] zipData = zipBytes.toByteArray();
        // Java's ZipOutputStream writes no archive comment here, so the end-of-central-directory
        // record is exactly the last 22 bytes. The byte order is set after slice because a slice
        // starts out big-endian, and the slice shares zipData's bytes, so the putInt below changes
        // what gets written to the file.
        ByteBuffer eocd = ByteBuffer.wrap(zipData, zipData.length - 22, 22).slice().order(ByteOrder.LITTLE_ENDIAN);
        int cdOffset = eocd.getInt(16);
        byte[] block = new byte[0];
        if (channelJson != null) {
            byte[] value = channelJson.getBytes(StandardCharsets.UTF_8);
            // Example: the vivo JSON is 38 bytes, so size is 8+4+38+8+16 = 74 and the pair's
            // length is 4+38 = 42. With its leading size field the block takes 74+8 = 82 bytes,
            // which is also how far the central directory's offset moves.
            long size = 8 + 4 + value.length + 8 + 16;
            ByteBuffer b = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
            b.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(size);
            b.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
            block = b.array();
            eocd.putInt(16, cdOffset + block.length);
        }
        File apk = tmp.newFile("app.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(zipData, 0, cdOffset);
            out.write(block);
            out.write(zipData, cdOffset, zipData.length - cdOffset);
        }
        return apk;
    }
}
