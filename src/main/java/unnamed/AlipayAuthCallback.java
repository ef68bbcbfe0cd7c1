/*
 * Receives an Alipay authorization result: success with its bean, user cancellation, or an error
 * message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * 支付宝授权回调
 */
public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean authBean);
    void onCancel();
    void onError(String errorMsg);
}
