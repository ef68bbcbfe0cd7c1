/*
 * Volley request whose response body is parsed into a JSONObject. The constructors choose the HTTP
 * method and the optional JSON body passed to JsonRequest. parseNetworkResponse turns the raw
 * bytes into the result or into a ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import androidx.annotation.Nullable;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest2 extends JsonRequest<JSONObject> {

    public JsonObjectRequest2(String url, Result3.SuccessListener<JSONObject> listener, @Nullable Result3.ErrorListener errorListener) {
        // Method 0 is Volley's GET, sent with no body.
        super(0, url, null, listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers, falling back to UTF-8 when none is
            // given.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both a charset failure and malformed JSON end as a ParseError response instead of a
            // thrown exception.
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    /**
     * @deprecated Use {@link #JsonObjectRequest2(int, String, JSONObject, Result3.SuccessListener, Result3.ErrorListener)}.
     */
    @Deprecated
    public JsonObjectRequest2(String url, @Nullable JSONObject jsonRequest,
                              Result3.SuccessListener<JSONObject> listener, @Nullable Result3.ErrorListener errorListener) {
        // The method follows the body: GET (0) when there is no JSON object, and POST (1) when one
        // is given, with its toString() sent as the body.
        super(jsonRequest == null ? 0 : 1, url,
                (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
    }

    public JsonObjectRequest2(int method, String url, @Nullable JSONObject jsonRequest,
                              Result3.SuccessListener<JSONObject> listener, @Nullable Result3.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(),
                listener, errorListener);
    }

}
