package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/** The answer of an opened HttpURLConnection (HttpUrlOpener.load): its body, status, error text and content type. */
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
            if (isSuccessful()) {
                return null;
            }
            StringBuilder text = new StringBuilder().append(connection.getResponseCode()).append(' ')
                    .append(connection.getResponseMessage());
            InputStream errorStream = connection.getErrorStream();
            if (errorStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append('\n').append(line);
                }
                reader.close();
            }
            return text.toString();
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
