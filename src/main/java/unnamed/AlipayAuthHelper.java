/*
 * Runs Alipay login authorization and maps the outcome onto an AlipayAuthCallback. authenticate
 * posts a request through AccountApiClient. Its success listener unpacks and decrypts the returned
 * payload, calls AuthTask.authV2 with it, and wraps the result map in AdParams, whose getters
 * carry the status, result description, user id and avatar. Every outcome goes through the notify
 * helpers, which tolerate a null callback.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {
    
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    // 授权结果码值
    private static final String RESULT_SUCCESS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String RESULT_CANCELLED = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String RESULT_NETWORK_ERROR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    // 授权结果描述
    private static final String KEY_USER_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_AUTH_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String RESULT_FAILED = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String KEY_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static void authenticate(final Activity activity, final AlipayAuthCallback callback) {
        try {
            AccountApiClient.getInstance().postDefault(new Result3.SuccessListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The payload is nested under one key of the response; if that object is
                    // missing, the flow ends in onError.
                    JSONObject result = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (null == result) {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    
                    String encodeContent = result.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (TextUtils.isEmpty(encodeContent)) {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    
                    // The server string is Base64-decoded first and then passed through
                    // TextCodec.decrypt. The decrypted bytes are read as UTF-8 to form the auth
                    // info string given to AuthTask.
                    byte[] bytes = TextCodec.decrypt(Base64.decode(encodeContent, Base64.DEFAULT));
                    final String authInfo = new String(bytes, StandardCharsets.UTF_8);
                    
                    //拉起授权登录页面并获取授权结果
                    Map<String, String> resultMap = new AuthTask(activity).authV2(authInfo, true);
                    AdParams authResult = new AdParams(resultMap, true);
                    String resultStatus = authResult.getName();
                    // Success needs both the success status and the expected description. A
                    // success status with any other description falls through to the later
                    // branches and ends in onError.
                    if (TextUtils.equals(resultStatus, RESULT_SUCCESS) && TextUtils.equals(authResult.getDesc(), KEY_AUTH_CODE)) {
                        // getClickUrl and getImageUrl carry the Alipay user id and avatar URL, and
                        // both must be non-empty for onSuccess.
                        String alipayUserId = authResult.getClickUrl();
                        String avatarUrl = authResult.getImageUrl();
                        if (TextUtils.isEmpty(alipayUserId) || TextUtils.isEmpty(avatarUrl)) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            notifyError(callback, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        } else {
                            // 回调中返回授权的信息
                            notifySuccess(callback, new AlipayAuthBean(alipayUserId, avatarUrl));
                        }
                    } else if (TextUtils.equals(resultStatus, RESULT_CANCELLED)) {
                        notifyCancel(callback);
                    } else if (TextUtils.equals(resultStatus, RESULT_NETWORK_ERROR)) {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (TextUtils.equals(authResult.getDesc(), RESULT_FAILED)) {
                        // This branch is checked by description, not status, so it applies to any
                        // status not matched above.
                        notifyError(callback, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Result3.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport failures pass Volley's message through, and that message may be
                    // null.
                    notifyError(callback, error.getMessage());
                }
            });
        } catch (Exception e) {
            // Exceptions thrown out of the request call are printed and turned into onError, so
            // the caller still gets an outcome.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * Each notify helper drops the event when callback is null, so authenticate may be called
     * without one.
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean bean) {
        if (null != callback) {
            callback.onSuccess(bean);
        }
    }
    
    private static void notifyError(AlipayAuthCallback callback, String errorMsg) {
        if (null != callback) {
            callback.onError(errorMsg);
        }
    }
    
    private static void notifyCancel(AlipayAuthCallback callback) {
        if (null != callback) {
            callback.onCancel();
        }
    }
    
}
