/*
 * Robolectric tests of how a strategy refresh stores auto-strategy tables in the local Catalog.
 * One strategy arrives inline in the protobuf answer. Another is named by a URL on the same mock
 * server, fetched as a file and then read. answer serves both the list and the file, and section
 * is polled until the named section with bundles shows up. The second test drives DownloadCache
 * directly against a 404 and checks that nothing is recorded for the id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The auto-strategy tables (ConfigManager2.requestRefresh -> AdStrategyManager.loadFileStrategy): those the
 * answer holds are kept at once, those it names by address are downloaded (DownloadCache) and then kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStrategyTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        AdTestServer.stop(server);
    }

    /** The strategy list (a POST), or the file of the strategy the path names, its table priced by the name. */
    private MockResponse answer(RecordedRequest request) {
        // The id is the rest of the path. For /files/file22 it is "file22", six characters, so the
        // table's high bid price is 6 * 100 = 600, which the test reads back as the bundle
        // priority.
        if (request.getPath().startsWith("/files/")) {
            String id = request.getPath().substring("/files/".length());
            AdAutoStrategyProto.AdAutoStrategy file = AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                    .setAutoStrategyId(id).setAdPositionType(2)
                    .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                            .setAbscissa(1).setBidPriceHigh(id.length() * 100).setBidPriceLow(10).addAdPlatforms("GDT")
                            .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                    .setEcpmGapHigh(40).setEcpmGapLow(5).setOrdinate(3).setProbability(0.5)))
                    .build();
            // The file is served as the raw bytes of one AdAutoStrategy message, not through
            // AdTestServer.protobuf.
            return new MockResponse().setBody(new Buffer().write(file.toByteArray()));
        }
        // Any other request gets the list. It holds flash1 inline with a high bid price of 90 and
        // one platform, plus an address entry for file22 whose URL points back at this server's
        // /files/ path.
        return AdTestServer.protobuf(AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addFlash(AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder().setAutoStrategyId("flash1")
                        .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder()
                                .setAbscissa(2).setBidPriceHigh(90).addAdPlatforms("CSJ")))
                .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder().setAutoStrategyId("file22")
                        .setAdPositionType(2).setUrl(server.url("/files/file22").toString()))
                .build());
    }

    /**
     * Returns a section only when its name matches and its bundles are non-null. Otherwise it
     * returns null, including when the catalog or its secondary list is null, so await keeps
     * polling while the download is still pending.
     */
    private static Catalog.Section section(String name) {
        Catalog catalog = AdConfigCache.getLocalConfig();
        if (catalog != null && catalog.getSecondary() != null) {
            for (Catalog.Section section : catalog.getSecondary()) {
                if (name.equals(section.getName()) && section.getBundles() != null) {
                    return section;
                }
            }
        }
        return null;
    }

    @Test
    public void heldTablesAreKeptAndNamedFilesDownloaded() throws Exception {
        server = AdTestServer.start(this::answer);
        ConfigManager2.obtainInstance().requestRefresh();

        // The inline table's high bid price, 90, comes back as the priority, and its platform
        // comes back as the first tag.
        Catalog.Section flash = AdTestServer.await(() -> section("flash1"));
        assertEquals(90, flash.getBundles().get(0).getPriority());
        assertEquals("CSJ", flash.getBundles().get(0).getTags().get(0));
        Catalog.Section file = AdTestServer.await(() -> section("file22"));
        assertNotNull("the named file was downloaded and read", file);
        // Field mapping for the downloaded table: high price 600 becomes priority, low price 10
        // becomes level, the detail's ecpm gap high 40 becomes depth, and probability 0.5 becomes
        // weight, compared with zero tolerance.
        assertEquals(600, file.getBundles().get(0).getPriority());
        assertEquals(10, file.getBundles().get(0).getLevel());
        assertEquals(40, file.getBundles().get(0).getMetrics().get(0).getDepth());
        assertEquals(0.5, file.getBundles().get(0).getMetrics().get(0).getWeight(), 0);
    }

    @Test
    public void aFileTheServerAnswersNotFoundIsAnErrorAndNotKept() throws Exception {
        // Every request, whatever its path, gets a 404 with a body.
        server = AdTestServer.start(request -> new MockResponse().setResponseCode(404).setBody("no such file"));
        // A one-element array lets the anonymous callback store its outcome for await to poll.
        String[] result = new String[1];
        new DownloadCache(AdStrategyManager2.getInstance()).fetch("gone7", server.url("/files/gone7").toString(),
                new LoadCallback2<String>() {
                    public void onSuccess(String path) { result[0] = "success"; }
                    public void onError(String error) { result[0] = "error " + error; }
                });
        // The error text must be exactly "404 Client Error". await returns once result[0] is no
        // longer null.
        assertEquals("error 404 Client Error", AdTestServer.await(() -> result[0]));
        assertNull(AdStrategyManager2.getInstance().getExistingFile("gone7"));
    }
}
