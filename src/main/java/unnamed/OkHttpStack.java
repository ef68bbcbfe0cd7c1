/*
 * Runs Volley requests on OkHttp and returns the result as an Apache HttpResponse. execute3
 * derives a per-request client carrying the request's timeout, copies the request headers and then
 * the extra headers, sets method and body through setConnectionParametersForRequest, and runs the
 * call synchronously. The OkHttp status line, body and headers are then converted one by one into
 * Apache types through toProtocolVersion and toEntity. The only shared state is the base client
 * passed to the constructor.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack
{
   
    /**
     * Base client; each request builds a derived copy from it and never changes it directly.
     */
    private final OkHttpClient okHttpClient;

    public OkHttpStack(OkHttpClient client)
    {
        okHttpClient = client;
    }

    @Override
    public HttpResponse execute3(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError
    {
        // One value drives all three limits, so a 2500 ms request timeout gives connect, read and
        // write a 2500 ms limit each.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient client = okHttpClient.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();

        // addHeader appends rather than replaces, so a name present in both maps is sent twice,
        // request headers first.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet())
        {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet())
        {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        // Must run before build() so the method and body are on the builder when the request is
        // made.
        setConnectionParametersForRequest(okHttpRequestBuilder, request);
        okhttp3.Request okHttpRequest = okHttpRequestBuilder.url(request.getUrl()).build();
        Call okHttpCall = client.newCall(okHttpRequest);
        // Blocks the calling thread until response headers arrive; network failures surface as
        // IOException.
        Response okHttpResponse = okHttpCall.execute();
        StatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(), okHttpResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        // The entity wraps the live body stream, so the body is read later by the caller, not
        // here.
        response.setEntity(toEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        int i = 0;

        // Copies every response header in order, keeping repeated names as separate Apache
        // headers.
        for(int size = responseHeaders.size(); i < size; ++i)
        {
            String name = responseHeaders.name(i);
            String value = responseHeaders.value(i);
            if (name != null)
            {
                response.addHeader(new BasicHeader(name, value));
            }
        }

        return response;
    }

    /**
     * Returns null when the request has no body, and otherwise tags the bytes with the request's
     * content type.
     */
    private static RequestBody createRequestBody(Request<?> r) throws AuthFailureError
    {
        byte[] body = r.getBody();
        if (body == null)
        {
            return null;
        } else
        {
            return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
        }
    }

    private static ProtocolVersion toProtocolVersion(Protocol protocol)
    {
        // Maps each OkHttp protocol to a major and minor version; SPDY_3 becomes 3.1 and HTTP_2
        // becomes 2.0.
        switch(protocol)
        {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                // Any other protocol value ends the request with IllegalAccessError.
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static HttpEntity toEntity(Response response) throws IOException
    {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        // The entity streams the body, so nothing is buffered in memory here.
        entity.setContent(body.byteStream());
        // OkHttp reports -1 when the length is unknown, and that value is passed through
        // unchanged.
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null)
        {
            // Only the top-level type is kept, so "text/html; charset=utf-8" is stored as "text".
            entity.setContentType(body.contentType().type());
        }

        return entity;
    }

    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder, Request<?> r) throws IOException, AuthFailureError
    {
        // The case numbers follow Volley's Request.Method constants, from -1 up to 7.
        switch(r.getMethod())  //获取请求方法
        {
            case -1:
                byte[] postBody = r.getPostBody();  //获取post请求体
                // With no post body, no method is set and the builder keeps its default GET.
                if (postBody != null)
                {
                    builder.post(RequestBody.create(MediaType.parse(r.getPostBodyContentType()), postBody));  //创建请求体
                }
                break;
            case 0:
                builder.get();
                break;
            case 1:
                builder.post(createRequestBody(r));
                break;
            case 2:
                builder.put(createRequestBody(r));
                break;
            case 3:
                builder.delete();
                break;
            case 4:
                builder.head();
                break;
            // Cases 5 and 6 send a bodyless request whose method name comes from
            // StringDecoder.decode.
            case 5:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 6:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 7:
                builder.patch(createRequestBody(r));
                break;
            // Any method number outside -1 to 7 throws IllegalStateException before the request is
            // built.
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
}
