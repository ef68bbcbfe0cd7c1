/*
 * Starts the Kuaishou ad SDK with the first app id the config lists under this initializer's name,
 * marks itself initialized only when KsAdSDK.init reports success, and passes the user's consent
 * on to the SDK's personalised-recommendation switch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手SDK初始化器（KuaishouSourceInitializer 注册，参数类型）
 */
public class KuaishouSdkInitializer extends AbstractSdkInitializer {

    private String appId;

    @Override
    public String getSdkName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getVersionCode() {
        return 30002;
    }

    /**
     * 初始化快手SDK：应用 id 取自配置里本 SDK 名下的 id 列表
     */
    @Override
    public void initSdk(Context context, AdConfig5 config) {
        // The same name serves as the key of the config's id list and as the error log's text.
        List<String> ids = config.getPlacementList(getSdkName());
        // Only the first id is used; with no list the field keeps any id set by an earlier call.
        if (ids != null && ids.size() > 0) {
            appId = ids.get(0);
        }
        if (TextUtils.isEmpty(appId)) {
            LogHelper.logErrorLocal(null, getSdkName());
            return;
        }
        boolean started = KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getAppName())
                .debug(config.isDebug())
                .build());
        // A false result from init leaves the initializer unmarked.
        if (started) {
            markInitialized();
        }
    }

    /**
     * 隐私授权：同意后才开启个性化推荐
     */
    @Override
    public void reportStatus(boolean isAgreed) {
        // The SDK's switch is set before the base class records the status.
        KsAdSDK.setPersonalRecommend(isAgreed);
        super.reportStatus(isAgreed);
    }
}
