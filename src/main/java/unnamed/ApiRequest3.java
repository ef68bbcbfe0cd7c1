package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The account-cancellation requests of LogoutManager: cancel (POST) and whether cancelling is possible (GET). */
public class ApiRequest3 extends ApiClient3 {

    public ApiRequest3(Context context) {
        super(context);
    }

    public void requestJsonPost(Result3.SuccessListener<JSONObject> onSuccess, Result3.ErrorListener onError) {
        request(1, onSuccess, onError);
    }

    public void requestJsonGet(Result3.SuccessListener<JSONObject> onSuccess, Result3.ErrorListener onError) {
        request(0, onSuccess, onError);
    }

    private void request(int method, Result3.SuccessListener<JSONObject> onSuccess, Result3.ErrorListener onError) {
        ApiRequest4.newBuilder(context)
                .setUrl(encrypt(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(new JSONObject())
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(method)
                .build()
                .execute();
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
