package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Login and payment through the WeChat SDK (registered in ComponentRegistry; WxLoginPayHelper implements it).
 */
public interface AlipayService extends ApplicationProvider {

    void registerListener(LoginCallback2 loginCallback);

    void sendResult(int tempFrom, Account account);

    void login(Context context, int tempFrom, LoginCallback2 loginCallback);

    void pay(Context context, String orderData, StatusListener2 payListener);

    void onResponse(int tempFrom, BaseResp baseResp);
}
