/*
 * Implements ResponseBody2 over a java.net URLConnection. The connection is opened through an
 * optional proxy and given optional timeouts from RequestOptions2 at construction. Callers set the
 * method and headers, call execute to connect, then read the response code, headers and body
 * stream. HTTP-only operations first check for HttpURLConnection and return 0 or false for other
 * connection types. ConnectionFactory keeps one options object and passes it to every connection
 * it creates, acting as FileDownloadHelper's stream opener.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpConnection2 implements ResponseBody2 {
    public URLConnection connection;

    public HttpConnection2(String url) throws IOException {
        this(url, null);
    }

    public HttpConnection2(String url, RequestOptions2 opts) throws IOException {
        this(new URL(url), opts);
    }


    public HttpConnection2(URL url, RequestOptions2 opts) throws IOException {
        // The proxy and both timeouts are each applied only when set; unset values keep the
        // URLConnection defaults.
        if (opts != null && RequestOptions2.getProxy(opts) != null) {
            connection = url.openConnection(RequestOptions2.getProxy(opts));
        } else {
            connection = url.openConnection();
        }

        // Redirects are not followed automatically, so a 3xx code and its headers reach the
        // caller.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }

        if (opts != null) {
            if (RequestOptions2.getReadTimeout(opts) != null) {
                // The Integer is unboxed here, and the null check above keeps an unset timeout
                // from throwing.
                connection.setReadTimeout(RequestOptions2.getReadTimeout(opts));
            }
            if (RequestOptions2.getConnectTimeout(opts) != null) {
                connection.setConnectTimeout(RequestOptions2.getConnectTimeout(opts));
            }
        }
    }

    @Override
    public void closeStream() {
        try {
            // getInputStream connects if needed and can throw for an error status. The IOException
            // is ignored, so this call never throws for the caller.
            connection.getInputStream().close();
        } catch (IOException ignored) {

        }
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        // Per URLConnection, this throws IllegalStateException once connected, so read request
        // headers before execute.
        return connection.getRequestProperties();
    }

    @Override
    public void addHeader(String key, String value) {
        // addRequestProperty appends, so adding a key twice keeps both values. It must be called
        // before execute.
        connection.addRequestProperty(key, value);
    }

    @Override
    public void execute() throws IOException {
        // connect does nothing if the connection is already open.
        connection.connect();
    }


    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (connection instanceof HttpURLConnection) {
            // HttpURLConnection connects on demand here and returns -1 when the reply is not valid
            // HTTP.
            return ((HttpURLConnection) connection).getResponseCode();
        } else {
            return 0;
        }
    }

    @Override
    public String getResponseHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection.getHeaderFields();
    }

    @Override
    public boolean setContentLength(String key, long length) {
        // Always reports false and sets nothing, leaving the length to the connection.
        return false;
    }

    @Override
    public boolean setRequestMethod2(String method) throws ProtocolException {
        // setRequestMethod throws ProtocolException for an unknown verb or after connecting.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(method);
            return true;
        } else {
            return false;
        }
    }

    public static class ConnectionFactory implements FileDownloadHelper.StreamOpener {
        private final RequestOptions2 options;

        public ConnectionFactory() {
            this(null);
        }

        public ConnectionFactory(RequestOptions2 options) {
            this.options = options;
        }

        /**
         * create and open build the same connection type from a URL or a string, both with the
         * stored options.
         */
        public ResponseBody2 create(URL url) throws IOException {
            return new HttpConnection2(url, options);
        }

        @Override
        public ResponseBody2 open(String url) throws IOException {
            return new HttpConnection2(url, this.options);
        }
    }

    public static class RequestOptions2 {
        private Proxy proxy;
        private Integer connectTimeout;
        private Integer readTimeout;

        public RequestOptions2() {

        }


        /**
         * These static getters read the given options object and throw if it is null; the
         * HttpConnection2 constructor checks opts before calling them.
         */
        public static Integer getReadTimeout(RequestOptions2 requestOptions) {
            return requestOptions.readTimeout;
        }

        public static Proxy getProxy(RequestOptions2 requestOptions) {
            return requestOptions.proxy;
        }

        public static Integer getConnectTimeout(RequestOptions2 requestOptions) {
            return requestOptions.connectTimeout;
        }

        /**
         * Setters return this so options can be chained, for example new
         * RequestOptions2().setConnectTimeout(5000).setReadTimeout(5000).
         */
        public RequestOptions2 setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public RequestOptions2 setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public RequestOptions2 setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

    }
}
