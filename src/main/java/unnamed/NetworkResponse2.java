package unnamed;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * An HTTP response.
 */
public final class NetworkResponse2 {
    /** The HTTP status code. */
    private final int statusCode;

    /** The HTTP response headers. */
    private final List<Header2> headers;

    /** The content length in number of bytes. */
    private final int contentLength;

    /** The content stream to be used. If null, use data field instead. */
    @Nullable private final InputStream stream;

    /** Raw data in this response. */
    @Nullable private final byte[] data;

    /**
     * Creates a new network response without content.
     *
     * @param statusCode the HTTP status code
     * @param headers HTTP headers
     */
    public NetworkResponse2(int statusCode, List<Header2> headers) {
        this(statusCode, headers, -1, null);
    }

    /**
     * Returns the raw data to be parsed or cached.
     */
    @Nullable
    public final byte[] getData() {
        return data;
    }

    /**
     * Returns an unmodifiable view of the headers
     */
    public final List<Header2> getHeaders() {
        return Collections.unmodifiableList(headers);
    }

    /** Returns the content stream to be used. */
    @Nullable
    public final InputStream getStream() {
        if (stream != null) {
            return stream;
        } else if (data != null) {
            return new ByteArrayInputStream(data);
        } else {
            return null;
        }
    }

    /** Returns the content length in number of bytes, or -1 if unspecified. */
    public final int getContentLength() {
        return contentLength;
    }

    /** Returns the HTTP status code. */
    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * Creates a new network response using the content stream.
     *
     * @param statusCode the HTTP status code
     * @param headers the HTTP headers
     * @param contentLength the HTTP content length in number of bytes or -1 if unspecified
     * @param stream the HTTP response content stream
     */
    public NetworkResponse2(int statusCode, List<Header2> headers, int contentLength, InputStream stream) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.stream = stream;
        data = null;
    }

    /**
     * Creates a new network response using raw data.
     *
     * @param statusCode the HTTP status code
     * @param headers HTTP headers
     * @param data the HTTP response content
     */
    public NetworkResponse2(int statusCode, List<Header2> headers, byte[] data) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = data.length;
        this.data = data;
        stream = null;
    }
}
