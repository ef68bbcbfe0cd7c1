package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

import java.util.Map;

/**
 * The ad config requests of AdConfigManager: a position's config (protobuf, converted by GlobalConfigConverter),
 * the high-eCPM pool config, the product-id map of the SDK and the preload list (JSON).
 * The first commit names no path, secret key or field name for these requests (they are the server's): they stay
 * empty (""), so each request goes to the server address alone, as every hidden one does here.
 */
public class ConfigRequester extends ApiClient3 {

    public ConfigRequester(Context context) {
        super(context);
    }

    public void requestAdConfigProto(RequestConfig reqConfig, Result3.SuccessListener<PositionConfigBean> success,
                                     Result3.ErrorListener error) {
        AdConfigProto.AdConfigReq.Builder req = AdConfigProto.AdConfigReq.newBuilder()
                .setAdPosId(StringUtils.orEmpty(reqConfig.getTitle()))
                .setProductId(StringUtils.orEmpty(reqConfig.getName()));
        Map<String, Double> extras = reqConfig.getExtras();
        if (extras != null) {
            req.putAllEcpmMap(extras);
        }
        ProtobufRequest.newBuilder(context, AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(req.build())
                .setUrl(encryptWithFourthKey(""))
                .setMethod(1)
                .setSuccessListener(response -> success.onResponse(GlobalConfigConverter.convertAdConfig(response)))
                .setErrorListener(error)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build()
                .execute();
    }

    public void requestHeartbeat(Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        postJson("", success, error);
    }

    public void requestSdkConfig(Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        postJson("", success, error);
    }

    public void requestAdConfig(Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        postJson("", success, error);
    }

    private void postJson(String path, Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        ApiRequest4.newBuilder(context)
                .setUrl(encryptWithFourthKey(path))
                .setParams(new JSONObject())
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .execute();
    }

    @Override
    public String getSecretKey() {
        return "";
    }
}
