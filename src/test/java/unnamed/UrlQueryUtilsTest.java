/*
 * Checks that UrlQueryUtils.mergeQueryParams keeps a URL's existing query parameter and appends
 * one from the map that the URL lacked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlQueryUtilsTest {

    @Test
    public void mergeAppendsParametersTheUrlLacks() {
        String merged = UrlQueryUtils.mergeQueryParams("https://example.test/page?a=1",
                Collections.singletonMap("channel", "huawei"));

        // Parses the result back with Uri, so the checks do not depend on the order of the
        // parameters.
        Uri uri = Uri.parse(merged);
        assertEquals("1", uri.getQueryParameter("a"));
        assertEquals("huawei", uri.getQueryParameter("channel"));
    }
}
