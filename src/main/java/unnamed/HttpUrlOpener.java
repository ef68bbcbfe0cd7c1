/*
 * Implements UrlLoader by opening a GET connection to the given URL and returning it wrapped in an
 * HttpConnection for the caller to read.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlOpener implements UrlLoader {
    @Override
    public @NonNull StreamResult load(@NonNull String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

        conn.setRequestMethod("GET");
        conn.connect();

        return new HttpConnection(conn);
    }

}
