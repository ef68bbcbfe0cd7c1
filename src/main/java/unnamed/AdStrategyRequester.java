package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.google.protobuf.Message;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * The auto-strategy requests of AdStrategyManager: the tables (protobuf), the file list (protobuf) or JSON.
 * The first commit names no path, secret key or field name for these requests (they are the server's): they stay
 * empty (""), so each request goes to the server address alone, as every hidden one does here.
 */
public class AdStrategyRequester extends ApiClient3 {

    public AdStrategyRequester(Context context) {
        super(context);
    }

    public void requestStrategy(Result3.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> success,
                                Result3.ErrorListener error) {
        requestProto(AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance(), success, error);
    }

    public void requestStrategyFile(Result3.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> success,
                                    Result3.ErrorListener error) {
        requestProto(AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance(), success, error);
    }

    public void requestStrategyJson(Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        ApiRequest4.newBuilder(context)
                .setUrl(encryptWithFourthKey(""))
                .setParams(new JSONObject())
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .execute();
    }

    private <T extends Message> void requestProto(T template, Result3.SuccessListener<T> success, Result3.ErrorListener error) {
        ProtobufRequest.newBuilder(context, template)
                .setUrl(encryptWithFourthKey(""))
                .setMethod(1)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build()
                .execute();
    }

    @Override
    public String getSecretKey() {
        return "";
    }
}
