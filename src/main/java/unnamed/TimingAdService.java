/*
 * Implements UserService by forwarding each call to a UserInfoRepository and timing it. Every
 * method reads System.currentTimeMillis before and after the delegated call and prints the elapsed
 * milliseconds, with a decoded suffix, when they exceed the fixed constant 1708929330965L. Return
 * values pass back unchanged. setApplication must run first: it is the only place the delegate is
 * created, and every other method dereferences it.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class TimingAdService extends BaseApplicationHolder implements UserService {
    /**
     * Null until setApplication runs. A second setApplication call replaces it with a new
     * repository bound to the new Application.
     */
    private UserInfoRepository delegate;

    /**
     * The measured time covers only registering the listener, not any later call made to it.
     */
    @Override
    public void addListener(LoginCallback3 userInfoListener) {
        long beginTime = System.currentTimeMillis();
        delegate.addListener(userInfoListener);
        long useTime = System.currentTimeMillis() - beginTime;
        // Only durations strictly greater than the constant print; equal or smaller ones stay
        // silent.
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * If the delegate reports later through the success or error listener, that time is not part
     * of the measured span.
     */
    @Override
    public void postWithValue(String key, Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        long beginTime = System.currentTimeMillis();
        delegate.postWithValue(key, successListener, errorListener);
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The user info is fetched before the timing check and is returned whether or not the elapsed
     * time was printed.
     */
    @Override
    public UserInfo getUserInfo() {
        long beginTime = System.currentTimeMillis();
        UserInfo userInfo = delegate.getUserInfo();
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userInfo;
    }

    /**
     * Both listeners go unchanged to the delegate; only the synchronous part of the call is timed.
     */
    @Override
    public void fetchUserInfo(Result3.SuccessListener<UserInfo> successListener, Result3.ErrorListener errorListener) {
        long beginTime = System.currentTimeMillis();
        delegate.fetchUserInfo(successListener, errorListener);
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the delegate's value unchanged.
     */
    @Override
    public long getRefreshTime() {
        long beginTime = System.currentTimeMillis();
        long refreshTime = delegate.getRefreshTime();
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return refreshTime;
    }

    @Override
    public long getCtime() {
        long beginTime = System.currentTimeMillis();
        long ctime = delegate.getCtime();
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ctime;
    }

    /**
     * The base class gets the Application before the repository is built, and building the
     * repository is included in the measured time.
     */
    @Override
    public void setApplication(Application app) {
        long beginTime = System.currentTimeMillis();
        super.setApplication(app);
        delegate = new UserInfoRepository(app);
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same timing wrapper as postWithValue, forwarding to the delegate's postWithKey.
     */
    @Override
    public void postWithKey(String postKey, Result3.SuccessListener<JSONObject> result, Result3.ErrorListener errHandler) {
        long beginTime = System.currentTimeMillis();
        delegate.postWithKey(postKey, result, errHandler);
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * All four strings pass through unchanged. The method returns nothing, so nothing here reports
     * success or failure.
     */
    @Override
    public void bindAccount(String wechatToken, String code, String state, String device) {
        long beginTime = System.currentTimeMillis();
        delegate.bindAccount(wechatToken, code, state, device);
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The Account and both listeners go straight to the delegate.
     */
    @Override
    public void submitRequest(Account data, Result3.SuccessListener<UserInfo> listener, Result3.ErrorListener errorListener) {
        long beginTime = System.currentTimeMillis();
        delegate.submitRequest(data, listener, errorListener);
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The delegate decides whether a refresh happens; this wrapper only times the call.
     */
    @Override
    public void refreshIfPending() {
        long beginTime = System.currentTimeMillis();
        delegate.refreshIfPending();
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void bindAliUserId(String aliUserId) {

        long beginTime = System.currentTimeMillis();
        delegate.bindAliUserId(aliUserId);
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is read from the delegate and returned after the timing check.
     */
    @Override
    public boolean isWeixinBound() {
        long beginTime = System.currentTimeMillis();
        boolean flag = delegate.isWeixinBound();
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    @Override
    public boolean isAliBound() {
        long beginTime = System.currentTimeMillis();
        boolean flag = delegate.isAliBound();
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * Keeps no copy of the value; it goes only to the delegate.
     */
    @Override
    public void setRefreshTime(long value) {
        long beginTime = System.currentTimeMillis();
        delegate.setRefreshTime(value);
        long useTime = System.currentTimeMillis() - beginTime;
        if (useTime > 1708929330965L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
