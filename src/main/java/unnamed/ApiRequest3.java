package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The account-cancellation requests of LogoutManager: cancel (POST) and whether cancelling is possible (GET).
 * The first commit names no path, secret key or field name for these requests (they are the server's): they stay
 * empty (""), so each request goes to the server address alone, as every hidden one does here.
 */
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
                .setUrl(encrypt(""))
                .setParams(new JSONObject())
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(method)
                .build()
                .execute();
    }

    @Override
    public String getSecretKey() {
        return "";
    }
}
