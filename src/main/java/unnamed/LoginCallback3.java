/*
 * Login result callback: a user object on success, or a message string on failure.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 登录的监听
 */
public interface LoginCallback3 {
    void onSuccess(UserInfo userInfo);
    void onFailure(String message);
}
