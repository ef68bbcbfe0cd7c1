/*
 * Runs HTTP requests through a stack adapter and turns the outcome into a NetworkResponse,
 * retrying on failure. performRequest loops over attempts. Each attempt sends headers derived from
 * the cache entry and returns a not-modified response on 304. Otherwise it reads the body using
 * the shared byte pool and treats any status outside 200–299 as an IOException, which goes to
 * NetworkHelper's retry logic. The deprecated constructors wrap a legacy HttpStack in
 * HttpStackAdapter2, while the newer ones store the given adapter in both fields.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BasicNetwork implements Network {
    private static final int DEFAULT_POOL_SIZE = 4096;
    @Deprecated
    public final HttpStack legacyStack;
    public final ByteArrayPool pool;
    private final HttpStackAdapter3 stack;

    @Deprecated
    public BasicNetwork(HttpStack httpStack) {
        this(httpStack, new ByteArrayPool(DEFAULT_POOL_SIZE));
    }

    @Deprecated
    public static Map<String, String> convertHeaders(Header2[] headers) {
        // Keys compare without regard to case, so "ETag" and "etag" collapse into one entry. When
        // a name repeats, the last header in the array wins.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < headers.length; i++) {
            treeMap.put(headers[i].getName(), headers[i].getValue());
        }
        return treeMap;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // Taken once, before the loop, so every elapsed time passed on includes the time spent on
        // earlier retries.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        while (true) {
            Collections.emptyList();
            byte[] body = null;
            NetworkResponse2 response = null;
            try {
                Map<String, String> headers = HeaderParser.buildExtraHeaders(request.getCacheEntry());
                response = this.stack.executeRequest(request, headers);
                int statusCode = response.getStatusCode();
                List<Header2> responseHeaders = response.getHeaders();
                if (statusCode == 304) {
                    return NetworkHelper.buildNotModifiedResponse(request, SystemClock.elapsedRealtime() - elapsedRealtime, responseHeaders);
                }
                InputStream stream = response.getStream();
                if (stream != null) {
                    body = NetworkHelper.readInputStream(stream, response.getContentLength(), this.pool);
                } else {
                    body = new byte[0];
                }
                NetworkHelper.logSlowRequest(SystemClock.elapsedRealtime() - elapsedRealtime, request, body, statusCode);
                // A non-2xx status becomes an IOException only after the body is read, so the
                // catch below receives both the response and its body. When executeRequest itself
                // throws, both are still null.
                if (statusCode < 200 || statusCode > 299) {
                    throw new IOException();
                }
                return new NetworkResponse(statusCode, body, false, SystemClock.elapsedRealtime() - elapsedRealtime, responseHeaders);
            } catch (IOException e) {
                // The loop runs again only if attemptRetry returns normally; an exception thrown
                // from it ends the call.
                NetworkHelper.attemptRetry(request, NetworkHelper.createError(request, e, elapsedRealtime, response, body));
            }
        }
    }

    @Deprecated
    public BasicNetwork(HttpStack httpStack, ByteArrayPool byteArrayPool) {
        this.legacyStack = httpStack;
        this.stack = new HttpStackAdapter2(httpStack);
        this.pool = byteArrayPool;
    }

    public BasicNetwork(HttpStackAdapter3 httpStackAdapter3) {
        this(httpStackAdapter3, new ByteArrayPool(DEFAULT_POOL_SIZE));
    }

    public BasicNetwork(HttpStackAdapter3 httpStackAdapter3, ByteArrayPool byteArrayPool) {
        this.stack = httpStackAdapter3;
        this.legacyStack = httpStackAdapter3;
        this.pool = byteArrayPool;
    }
}
