/*
 * Sends HTTP requests with HttpURLConnection and returns the response body as text. execute opens
 * a GET connection when the method equals "GET" ignoring case, and a POST for any other method.
 * Request params become a key=value&... string, which GET appends to the URL and POST writes to
 * the body as UTF-8. Headers are copied onto the connection. A status outside 200–299 disconnects
 * and throws HttpException; otherwise the body lines are joined and returned.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpLoader extends HttpClient2 {

    private HttpURLConnection openPostConnection(HttpRequest request) throws IOException {
        URL url = new URL(request.getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // setDoOutput must be true before getOutputStream, which also opens the connection, so all
        // headers are applied before the body is written.
        connection.setDoOutput(true);
        connection.setConnectTimeout(10 * 1000);
        connection.setRequestMethod("POST");
        applyHeaders(request.getHeaders(), connection);

        String content = buildQuery(request.getParams());
        byte[] postContent = content.getBytes("utf-8");
        OutputStream os = connection.getOutputStream();
        os.write(postContent);

        return connection;
    }

    /**
     * For {a=1, b=2} this yields "a=1&b=2", in the map's key iteration order; keys and values are
     * joined as given, and a null value appends "null".
     */
    private String buildQuery(Map<String,String> params) {
        if (params == null || params.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(params.get(key));
            sb.append("&");
        }
        // Drops the trailing '&' after the last pair; this is possible because the empty case
        // returned earlier, so at least one pair exists.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private HttpURLConnection openConnection2(HttpRequest request) throws IOException {
        // Only "GET", in any letter case, picks the GET path; any other method string, such as
        // "PUT", is sent as POST.
        if (request.getMethod().equalsIgnoreCase("GET")) {
            return openGetConnection(request);
        }
        return openPostConnection(request);
    }

    private void applyHeaders(Map<String,String> headers, HttpURLConnection connection) {
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }

    private HttpURLConnection openGetConnection(HttpRequest request) throws IOException {
        StringBuilder sb = new StringBuilder(request.getUrl());

        Map<String,String> params = request.getParams();
        // With no params, no '?' is added and the URL is used unchanged.
        if (params.size() > 0) {
            sb.append("?");
            sb.append(buildQuery(params));
        }

        String urlString = sb.toString();
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setConnectTimeout(10 * 1000);
        connection.setRequestMethod("GET");
        applyHeaders(request.getHeaders(), connection);
        connection.connect();
        return connection;
    }

    @Override
    public String execute(HttpRequest request) throws Exception {
        HttpURLConnection connection = openConnection2(request);

        // getResponseCode sends the request if it has not been sent yet and reads the status line.
        int status = connection.getResponseCode();
        boolean isSuccess = (status >= 200 && status < 300);
        // For a non-2xx status, the body is not read; the status and message go into
        // HttpException.
        if (!isSuccess) {
            connection.disconnect();
            throw new HttpException(status, connection.getResponseMessage());
        }

        InputStream in = connection.getInputStream();
        BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine strips line terminators, so a body of "a\nb" comes back as "ab".
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        connection.disconnect();
        return sb.toString();
    }

    @Override
    public boolean isRetryable() {
        // This client reports its requests as not retryable.
        return false;
    }
}
