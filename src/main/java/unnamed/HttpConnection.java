package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The answer of an opened HttpURLConnection (HttpUrlOpener.load). StreamResult is the project's copy of Lottie's
 * LottieFetchResult (as CacheConfig is of LottieConfig): its getData is that set's contentType. Nothing reads these yet.
 */
public class HttpConnection implements StreamResult {
    private final HttpURLConnection connection;

    public HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    @NonNull
    @Override
    public InputStream openStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public boolean isSuccessful() {
        try {
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    @Nullable
    @Override
    public String error() {
        try {
            return isSuccessful() ? null : connection.getResponseMessage();
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Nullable
    @Override
    public String getData() {
        return connection.getContentType();
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
