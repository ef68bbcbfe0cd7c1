/*
 * Sends a POST-style request with an empty JSON body through the ApiRequest4 builder and reports
 * the result to the given listeners. It also overrides the device-token and secret-key hooks
 * inherited through ApiClient3.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AdLoaderPlugin extends ApiClient3 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdLoaderPlugin(Context context) {
        super(context);
    }

    public void postJson(Result3.SuccessListener<JSONObject> listener,
                         Result3.ErrorListener errorListener) {
        // The address is the string from StringDecoder passed through the inherited encrypt
        // method.
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            final JSONObject jsonObject = new JSONObject();
            ApiRequest4 request4
                    = ApiRequest4.newBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f))
                    .build();
            request4.execute();
        } catch (final Exception e) {
            LogHelper.logThrowable(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    @Override
    public String getDeviceToken() {
        return DeviceInfoBuilder.resolveStatusDetail();
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
