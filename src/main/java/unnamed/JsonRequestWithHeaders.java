/*
 * A JSON object request that adds one fixed header to the inherited headers and sends its body
 * gzip-compressed. The two constructors pass their arguments straight to JsonObjectRequest, and
 * the second also supplies a socket timeout.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonRequestWithHeaders extends JsonObjectRequest
    {
        public JsonRequestWithHeaders(int method, String url, JSONObject jsonRequest, String requestBody, Result3.SuccessListener<JSONObject> listener, Result3.ErrorListener errorListener)
        {
            super(method, url, jsonRequest, requestBody, listener, errorListener);
        }

        public JsonRequestWithHeaders(int method, String url, JSONObject jsonRequest, String requestBody, Result3.SuccessListener<JSONObject> listener, Result3.ErrorListener errorListener, int socketTimeout)
        {
            super(method, url, jsonRequest, requestBody, listener, errorListener, socketTimeout);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

            final long startTime = System.currentTimeMillis();

            // The map returned by the base class is changed in place, so it must be mutable; put
            // replaces any header already stored under that name.
            Map<String, String> headers = super.getHeaders();
            headers.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));

            final long spend = System.currentTimeMillis() - startTime;
            if (spend > 1708929331093L) {
                System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return headers;
        }

        @Override
        public byte[] getBody() {

            final long startTime = System.currentTimeMillis();

            // Compression runs on every call, over whatever body JsonObjectRequest produced from
            // the JSON object or the string request body.
            byte[] body = FileUtils4.gzipCompress(super.getBody());

            final long spend = System.currentTimeMillis() - startTime;
            if (spend > 1708929331093L) {
                System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return body;
        }
    }
