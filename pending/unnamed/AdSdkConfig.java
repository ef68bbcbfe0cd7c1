package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkConfig {
    private final static AdSdkConfig instance = AdSdkConfig.InstanceHolder.getInstance();
    private AdConfig5 sdkInstance;

    public static class InstanceHolder {
        private static final AdSdkConfig instance = new AdSdkConfig();

        private InstanceHolder() {
        }

        public static AdSdkConfig getInstance() {
            return instance;
        }
    }

    private AdSdkConfig() {
    }

    public static AdSdkConfig getInstance() {
        return instance;
    }

    public AdConfig5 getSdk(@NonNull SdkParams params) {
        if (sdkInstance == null) {
            AdConfig5.Builder sdkBuilder = AdConfig5.getDefaultSplash()
                    .withEnableAd(params.enableAd)
                    .withSourceType(DeviceInfo.isDefaultChannelC() ? 0 : DeviceInfo.isDefaultChannelB() ? 2 : 1)
                    .withVersion(AppConstants.version)
                    .withAppId(AppConstants.appId)
                    .withPlacementIds(AppConstants.placementIdsText)
                    .withInterstitial(AppConstants.placementIdsText)
                    .withRedirectUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withAppName(AppConstants.appName)
                    .withSourceName(ChannelUtils.getChannel(AppHelper.getApplication()))
                    .withMinVersion(AppConstants.minVersion)
                    .withChannel(AppConstants.channel)
                    .withPackageName(AppConstants.packageName)
                    .withTitle(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .withLoadStrategy(() -> ComponentManager.Companion.getInstance().getProvider().getLoadStrategy())
                    .withAppNameKey(AppConstants.appNameKey)
                    .withSourceUrl(AppConstants.sourceUrl)
                    .withClickUrl(AppConstants.clickUrl)
                    .withImageUrl(AppConstants.imageUrl)
                    .withAppKey(AppConstants.appKey)
                    .withDescription(AppConstants.description)
                    .withAdType(AppConstants.adType)
                    .withTimeout(AppConstants.timeout)
                    .withDownloadUrl(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .withPriority(AppConstants.priority)
                    .withType(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withActivityClass(params.activityClass)
                    .withExtraList(Verifier.getEntries())
                    .withSecureMode(true)
                    .withSplashClass(SplashTarget.class)
                    .withVersionName(Cfg.getVersionName())
                    .withFlagBits(Cfg.isE() ? 1 : 0)
                    .withStartMode(0)
                    .withVersionCode(Cfg.getVersionCode())
                    .withStrategy(new InitGate())
                    .withSplashEnabled(params.splashEnabled)
                    .withLegacyTitle(EnvironmentChecker.getSourceTag(AppHelper.getApplication()))
                    .withExtraValue(EnvironmentChecker.getBuildBrand())
                    .withLogConfigs(toLogConfigs(params.logToggles));
            sdkInstance = sdkBuilder.build();
        }
        return sdkInstance;
    }

    private LogConfigE[] toLogConfigs(ToggleState configs) {
        if (configs == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> logConfigEList = new ArrayList<>();
        if (configs.isUserTagEnabled()) {
            logConfigEList.add(LogConfigE.USER_TAG);
        }
        if (configs.isAdStatUploadEnabled()) {
            logConfigEList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (configs.isAdStatistLogEnabled()) {
            logConfigEList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (configs.isRecordAdShowCountEnabled()) {
            logConfigEList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (configs.isAdLoadEnabled()) {
            logConfigEList.add(LogConfigE.AD_LOAD);
        }
        if (configs.isHighEcpmEnabled()) {
            logConfigEList.add(LogConfigE.HIGH_ECPM);
        }
        if (configs.isNetRequestEnabled()) {
            logConfigEList.add(LogConfigE.NET_REQUEST);
        }
        if (configs.isInnerSensorsDataEnabled()) {
            logConfigEList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (configs.isWindControlEnabled()) {
            logConfigEList.add(LogConfigE.WIND_CONTROL);
        }
        if (configs.isBehaviorEnabled()) {
            logConfigEList.add(LogConfigE.BEHAVIOR);
        }
        if (configs.isAdSourceEnabled()) {
            logConfigEList.add(LogConfigE.AD_SOURCE);
        }
        if (configs.isPushEnabled()) {
            logConfigEList.add(LogConfigE.PUSH);
        }
        if (configs.isAdLoaderInterceptEnabled()) {
            logConfigEList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return logConfigEList.toArray(new LogConfigE[0]);
    }


}
