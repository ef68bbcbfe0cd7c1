package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Hears a WeChat sign-in: its result, the user info fetched for it, and WeChat's raw answer. */
public interface LoginCallback2 {
    void onSessionResult(Account account);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp baseResp);
}
