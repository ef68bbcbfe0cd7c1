/*
 * Wraps another LoginCallback2 and forwards session results and responses to the delegate set with
 * setDelegate, timing each call with the wall clock. Session results and responses that arrive
 * before a delegate is set are dropped silently. The elapsed milliseconds are printed to standard
 * output only when a call runs longer than a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class TimedCallback implements LoginCallback2 {
    /**
     * Target of forwarded calls; it is null until setDelegate runs and can be reset to null.
     */
    private LoginCallback2 delegate;

    @Override public void onSessionResult(Account account) {
        long onSessionResultStart = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onSessionResult(account);
        }
        // The start time is taken before forwarding, so the duration includes the delegate's own
        // work; currentTimeMillis follows the wall clock, so clock adjustments can skew it.
        long onSessionResultDuration = System.currentTimeMillis() - onSessionResultStart;
        if (onSessionResultDuration > 1708929331161L) {
            System.out.println(onSessionResultDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public void onUserInfo(UserInfo userInfo) {
        long onUserInfoStart  = System.currentTimeMillis();
        long onUserInfoDuration = System.currentTimeMillis() - onUserInfoStart;
        if (onUserInfoDuration> 1708929331161L) {
            System.out.println(onUserInfoDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setDelegate(LoginCallback2 delegate) {
        long setDelegateStart = System.currentTimeMillis();
        this.delegate = delegate;
        long setDelegateDuration = System.currentTimeMillis() - setDelegateStart;
        if (setDelegateDuration > 1708929331161L) {
            System.out.println(setDelegateDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public void onResp(BaseResp baseResp) {
        long onRespStart = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(baseResp);
        }
        long onRespDuration = System.currentTimeMillis() - onRespStart;
        if (onRespDuration > 1708929331161L) {
            System.out.println(onRespDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
