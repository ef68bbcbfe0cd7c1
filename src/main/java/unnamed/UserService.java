/*
 * Declares the account operations and has no state of its own. The fetch and submit calls return
 * nothing: a UserInfo comes to the success listener, or a failure to the error listener. The two
 * post calls answer a JSONObject the same way. The rest are binding calls, bound checks and a
 * refresh time stored as a long.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The signed-in user's account (registered in ComponentRegistry; TimingAdService hands it to UserInfoRepository).
 */
public interface UserService extends ApplicationProvider {

    void addListener(LoginCallback3 listener);

    UserInfo getUserInfo();

    /**
     * The result arrives through one of the two listeners, not as a return value.
     */
    void fetchUserInfo(Result3.SuccessListener<UserInfo> successListener, Result3.ErrorListener errorListener);

    void submitRequest(Account data, Result3.SuccessListener<UserInfo> listener, Result3.ErrorListener errorListener);

    void postWithKey(String postKey, Result3.SuccessListener<JSONObject> result, Result3.ErrorListener errHandler);

    void postWithValue(String key, Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener);

    void bindAccount(String wechatToken, String code, String state, String device);

    void bindAliUserId(String aliUserId);

    void refreshIfPending();

    boolean isWeixinBound();

    boolean isAliBound();

    long getRefreshTime();

    void setRefreshTime(long value);

    long getCtime();
}
