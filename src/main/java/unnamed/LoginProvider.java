package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface LoginProvider {
    /**
     * 执行登录
     *
     * @param scene             登录场景
     * @param context           context
     * @param callback         监听登录结果
     */
    void login(String scene, Context context, LoginCallback callback);
}
