/*
 * Builds account-related POST requests, queues them, and reports results asynchronously through
 * the caller's success and error listeners. Every request method follows the same path: it builds
 * a URL, gathers device data with DeviceInfo.getFullDeviceInfo(context), adds method-specific
 * fields, wraps the body with wrapWithStatus, marks the GzipJsonRequest for the test host, adds it
 * to requestQueue and returns a RequestJob wrapper. URLs come in two styles:
 * buildTokenWithDeviceId with getApiPath(), or buildToken with the OAID, a per-call path and
 * getSecretKey(). The context and requestQueue used here are inherited from ApiClient3, and one
 * shared instance is kept in a static field.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户相关API客户端
 */
public class AccountApiClient extends ApiClient3 {

    /**
     * Lazily created shared instance; only getInstance assigns it.
     */
    private static AccountApiClient instance;

    /**
     * The constructor is public, so callers can still create extra instances alongside the one
     * that getInstance hands out.
     */
    public AccountApiClient() {
        super(ContextHolder.getContext());
    }

    /**
     * synchronized makes the null check and the assignment atomic, so threads that race on the
     * first call all get the same object.
     */
    public static synchronized AccountApiClient getInstance() {
        if (instance == null) {
            instance = new AccountApiClient();
        }
        return instance;
    }

    /**
     * Used as the signing key by the buildToken-style calls in postAuthorized, postWithPosition
     * and postWithSession.
     */
    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Path for the device-id style URLs used by postBasic, postWithParams, postDefault,
     * postFullParams and loginWithAlipay.
     */
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public RequestJob postBasic(
            Result3.SuccessListener<JSONObject> listener,
            Result3.ErrorListener errorListener
    ) throws Exception {

        String apiUrl = DeviceInfo.buildTokenWithDeviceId(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), FeatureFlags.isDebug());

        // A new device-info object is built on every call, so fields added in one request never
        // leak into another.
        JSONObject requestData = DeviceInfo.getFullDeviceInfo(context);

        GzipJsonRequest request = new GzipJsonRequest(apiUrl,
                DeviceInfo.wrapWithStatus(requestData, FeatureFlags.isDebug()),
                listener, errorListener);

        // Every method in this class sets this flag before queuing the request.
        request.setUseTestHost(true);

        // The method returns right after queuing and does not wait for the response, which arrives
        // later only through the listeners.
        requestQueue.add(request);

        return RequestJob.wrap(request);
    }

    /**
     * Sends the same body as postBasic plus a single field holding parameter.key.
     */
    public RequestJob postWithParams(
            ConfigStrings parameter,
            Result3.SuccessListener<JSONObject> listener,
            Result3.ErrorListener errorListener
    ) throws Exception {

        String apiUrl = DeviceInfo.buildTokenWithDeviceId(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), FeatureFlags.isDebug());

        JSONObject parameters = DeviceInfo.getFullDeviceInfo(context);
        parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parameter.key);

        GzipJsonRequest request = new GzipJsonRequest(apiUrl,
                DeviceInfo.wrapWithStatus(parameters, FeatureFlags.isDebug()),
                listener, errorListener);

        request.setUseTestHost(true);

        requestQueue.add(request);

        return RequestJob.wrap(request);
    }

    /**
     * The URL and body are built exactly as in postBasic.
     */
    public RequestJob postDefault(
            Result3.SuccessListener<JSONObject> listener,
            Result3.ErrorListener errorListener
    ) throws Exception {

        String apiUrl = DeviceInfo.buildTokenWithDeviceId(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), FeatureFlags.isDebug());

        JSONObject parameters = DeviceInfo.getFullDeviceInfo(context);
        GzipJsonRequest request = new GzipJsonRequest(apiUrl,
                DeviceInfo.wrapWithStatus(parameters, FeatureFlags.isDebug()),
                listener, errorListener);

        request.setUseTestHost(true);

        requestQueue.add(request);

        return RequestJob.wrap(request);
    }

    public RequestJob postFullParams(
            ConfigStrings param,
            Result3.SuccessListener<JSONObject> listener,
            Result3.ErrorListener errorListener
    ) throws Exception {

        String apiUrl = DeviceInfo.buildTokenWithDeviceId(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), FeatureFlags.isDebug());

        // The seven ConfigStrings fields below are copied one by one; with org.json, putting a
        // null value removes that key, so null fields are simply left out.
        JSONObject postData = DeviceInfo.getFullDeviceInfo(context);

        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.content);
        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.description);
        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.extra);
        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.key);
        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.label);
        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.name);
        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param.tag);

        GzipJsonRequest request = new GzipJsonRequest(apiUrl,
                DeviceInfo.wrapWithStatus(postData, FeatureFlags.isDebug()),
                listener, errorListener);

        request.setUseTestHost(true);

        requestQueue.add(request);

        return RequestJob.wrap(request);
    }

    public RequestJob postAuthorized(
            Result3.SuccessListener<JSONObject> listener,
            Result3.ErrorListener errorListener
    ) throws Exception {

        String expiredPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The OAID, or a default when it is unavailable, is combined with the path and the secret
        // key to form the signed URL.
        String apiUrl = DeviceInfo.buildToken(
                DeviceInfo.getOaidOrDefault(FeatureFlags.isDebug()),
                expiredPath,
                getSecretKey(),
                FeatureFlags.isDebug()
        );

        JSONObject postData = DeviceInfo.getFullDeviceInfo(context);
        GzipJsonRequest request = new GzipJsonRequest(apiUrl,
                DeviceInfo.wrapWithStatus(postData, FeatureFlags.isDebug()),
                listener, errorListener);

        request.setUseTestHost(true);

        requestQueue.add(request);

        return RequestJob.wrap(request);
    }

    public RequestJob postWithPosition(
            int position,
            Result3.SuccessListener<JSONObject> listener,
            Result3.ErrorListener errorListener
    ) throws Exception {

        String verifyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiUrl = DeviceInfo.buildToken(
                DeviceInfo.getOaidOrDefault(FeatureFlags.isDebug()),
                verifyPath,
                getSecretKey(),
                FeatureFlags.isDebug()
        );

        JSONObject postData = DeviceInfo.getFullDeviceInfo(context);
        // Stored as a JSON number, not as a string.
        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        GzipJsonRequest request = new GzipJsonRequest(apiUrl,
                DeviceInfo.wrapWithStatus(postData, FeatureFlags.isDebug()),
                listener, errorListener);

        request.setUseTestHost(true);

        requestQueue.add(request);

        return RequestJob.wrap(request);
    }

    // 响应中额外写入请求时使用的 oaid
    public RequestJob postWithSession(
            Result3.SuccessListener<JSONObject> listener,
            Result3.ErrorListener errorListener
    ) throws Exception {
        // Read once and captured, so the same value both signs the URL and is written into the
        // response in the callback.
        String oaid = DeviceInfo.getOaidOrDefault(FeatureFlags.isDebug());
        String path = StringDecoder.decode(new byte[]{},new byte[]{});
        String apiUrl = DeviceInfo.buildToken(
                oaid,
                path,
                getSecretKey(),
                FeatureFlags.isDebug()
        );

        // 1. 获取基础设备信息
        JSONObject postData = DeviceInfo.getFullDeviceInfo(context);
        // 2. 添加业务参数
        int storedCount = SettingsManager.getInstance().getStoredCount();
        // The count is sent only when it is positive; for zero or a negative count the key is left
        // out.
        if (storedCount > 0) {
            postData.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    storedCount
            );
        }
        // The token comes from the account component; a null or empty token leaves its key out of
        // the body.
        String componentToken = ComponentManager.Companion.getInstance().getAccountService().getToken();

        if (!TextUtils.isEmpty(componentToken)) {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), componentToken);
        }
        // Unlike the count and the token, the login flag is always sent, whether true or false.
        boolean isLoggedIn = SettingsManager.getInstance().isLoggedIn();
        postData.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                isLoggedIn
        );

        // 3. 使用包装类
        GzipJsonRequest request = new GzipJsonRequest(
                apiUrl,
                DeviceInfo.wrapWithStatus(postData, FeatureFlags.isDebug()),
                response -> {
                    // The response object is modified in place before the caller's listener sees
                    // it.
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } catch (JSONException e) {
                    }
                    // Called even if the put failed, because the JSONException is caught and
                    // ignored; the caller then gets the response without the OAID field.
                    listener.onResponse(response);
                },
                errorListener
        );

        request.setUseTestHost(true);

        requestQueue.add(request);

        return RequestJob.wrap(request);
    }

    // 通过支付宝方式登录
    public RequestJob loginWithAlipay(AlipayAuthBean aliBean, Result3.SuccessListener<JSONObject> listener, Result3.ErrorListener errorListener) throws Exception {


        // Uses the same device-id URL as postBasic, so the Alipay data travels only in the body.
        String apiUrl = DeviceInfo.buildTokenWithDeviceId(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getApiPath(),
                FeatureFlags.isDebug()
        );

        // 1. 获取基础设备信息
        JSONObject postData = DeviceInfo.getFullDeviceInfo(context);

        // 2. 添加业务参数
        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                aliBean.aliOpenId);
        // A null aliOpenId or aliUserId drops that key, because of org.json's null removal, and a
        // null aliBean throws NullPointerException before anything is queued.
        postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                aliBean.aliUserId);
        // 3. 使用包装类
        GzipJsonRequest request = new GzipJsonRequest(
                apiUrl,
                DeviceInfo.wrapWithStatus(postData, FeatureFlags.isDebug()),
                listener,
                errorListener
        );

        // The same test-host flag, queuing and RequestJob wrapping apply here as in the other
        // request methods.
        request.setUseTestHost(true);

        requestQueue.add(request);

        return RequestJob.wrap(request);
    }
}
