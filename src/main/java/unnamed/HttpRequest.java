package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The update check's request (HttpLoader sends it): method, URL, query or form parameters and headers. */
public class HttpRequest {
    private final String method;
    private final String url;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();

    public HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
