/*
 * Fetches the global configuration with a POST request, in one of two forms: protobuf or JSON. The
 * protobuf path converts its response with GlobalConfigConverter into an AdConfig2 before handing
 * it to the caller. The JSON path passes the raw JSONObject straight to the caller's listener.
 * Both forms send the same two values: the SyncState operation counter and the app config's
 * supported group packages. Both build their URL through encryptWithFourthKey, which combines a
 * status key, the secret from getSecretKey and a decoded endpoint string. Results and failures
 * reach the caller only through the listeners passed in.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequester extends ApiClient3 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequester(Context context) {
        super(context);
    }

    public void requestGlobalConfigPb(Result3.SuccessListener<AdConfig2> success, Result3.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithFourthKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request message is built and frozen with build() before it is attached, so later
        // changes to the counter or package list do not affect this request.
        GlobalConfigBeanPb.Req.Builder reqBuilder = GlobalConfigBeanPb.Req.newBuilder();
        // The counter is cast to int to fit the request field.
        reqBuilder.setOperationCount((int) SyncState.getInstance().getCounter());
        reqBuilder.addAllSupportGroupPackages(AppBootstrap.getAppConfig().getSupportGroupPackages());
        // The default Resp instance serves as the prototype that the response bytes are parsed
        // into.
        ProtobufRequest.newBuilder(AppBootstrap.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(reqBuilder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // With no success listener the response is neither converted nor delivered, so
                    // a null listener skips the conversion cost entirely.
                    if (success != null) {
                        success.onResponse(GlobalConfigConverter.convertGlobalConfig(response));
                    }
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1708929330695L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build()
                .execute();
        long totalCost = System.currentTimeMillis() - startTime;
        if (totalCost > 1708929330695L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestGlobalConfigJson(Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = encryptWithFourthKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // new JSONObject() itself cannot throw, so params is non-null by the time it is sent. If a
        // put fails, the request still goes out without the keys that were not added.
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppConfig().getSupportGroupPackages());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncState.getInstance().getCounter());
        } catch (JSONException ignored) {
        }
        // Unlike the protobuf path, the success listener is passed through unchanged, so the
        // caller receives the server's JSON without conversion.
        ApiRequest4.newBuilder(AppBootstrap.getApplication())
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build()
                .execute();
        long totalCost = System.currentTimeMillis() - startTime;
        if (totalCost > 1708929330695L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithFourthKey(String text) {
        long startTime = System.currentTimeMillis();
        // The URL is derived on every call from the status key, the current secret key and the
        // given text; nothing is cached between requests.
        String url = DeviceInfoBuilder.buildUrl(DeviceInfoBuilder.resolveStatusKey(), getSecretKey(), text);
        long totalCost = System.currentTimeMillis() - startTime;
        if (totalCost > 1708929330695L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // A fresh decoded string is returned on each call, so callers always see the same key
        // value.
        String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long totalCost = System.currentTimeMillis() - startTime;
        if (totalCost > 1708929330695L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }
}
