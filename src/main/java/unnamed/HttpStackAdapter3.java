package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public abstract class HttpStackAdapter3 implements HttpStack {

    /**
     * Performs the request through {@link #executeRequest(Request, Map)} and converts the
     * resulting {@link NetworkResponse2} into an Apache {@link HttpResponse}.
     */
    @Override
    @Deprecated
    public final HttpResponse execute3(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        NetworkResponse2 response = executeRequest(request, additionalHeaders);
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        BasicStatusLine responseStatus = new BasicStatusLine(protocolVersion, response.getStatusCode(), "");
        BasicHttpResponse result = new BasicHttpResponse(responseStatus);

        List<Header> apacheHeaders = new ArrayList<>();
        for (Header2 header : response.getHeaders()) {
            apacheHeaders.add(new BasicHeader(header.getName(), header.getValue()));
        }
        result.setHeaders(apacheHeaders.toArray(new Header[0]));
        InputStream body = response.getStream();
        if (body != null) {
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(body);
            entity.setContentLength(response.getContentLength());
            result.setEntity(entity);
        }
        return result;
    }

    /**
     * Performs an HTTP request with the given parameters.
     *
     * @param request             the request to perform
     * @param additionalHeaders   additional headers to be sent with the request
     * @return the HTTP response
     */
    public abstract NetworkResponse2 executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
