/*
 * Keeps one process-wide AdSdkConfig and lazily builds a single AdConfig5 from caller parameters,
 * app constants, channel checks, application resources and manifest metadata. The first getSdk
 * call builds the object and caches it, and every later call returns that cached object.
 * toLogConfigs turns the caller's toggle flags into the LogConfigE array passed to the builder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.view.SplashScreen;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkConfig {
    /**
     * Reads the object created inside InstanceHolder, so this field and
     * InstanceHolder.getInstance() always return the same AdSdkConfig.
     */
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

    /**
     * Private so that instances can only come from InstanceHolder.
     */
    private AdSdkConfig() {
    }

    public static AdSdkConfig getInstance() {
        return instance;
    }

    /**
     * Only the params of the first call are used; once sdkInstance is set, later calls return the
     * cached object and ignore their params, even when they differ.
     */
    public AdConfig5 getSdk(@NonNull SdkParams params) {
        if (sdkInstance == null) {
            // Source type is 0 for channel C, otherwise 2 for channel B, otherwise 1; a device
            // that matches both C and B gets 0 because the C check runs first. Flag bits are 1
            // only when SdkConfig.debugEnabled is true. The load strategy is a lambda, so the
            // provider is looked up each time the strategy is read rather than once at build time.
            AdConfig5.Builder sdkBuilder = AdConfig5.getDefaultSplash()
                    .withEnableAd(params.enableAd)
                    .withSourceType(DeviceInfo.isDefaultChannelC() ? 0 : DeviceInfo.isDefaultChannelB() ? 2 : 1)
                    .withVersion(AppConstants.configText03)
                    .withAppId(AppConstants.configText01)
                    .withPlacementIds(AppConstants.configText07)
                    .withInterstitial(AppConstants.configText07)
                    .withRedirectUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withAppName(AppConstants.configText02)
                    .withSourceName(ChannelUtils.getChannel(AppHelper.getApplication()))
                    .withMinVersion(AppConstants.configInt02)
                    .withChannel(AppConstants.configText04)
                    .withPackageName(AppConstants.configText32)
                    .withTitle(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .withLoadStrategy(() -> ComponentManager.Companion.getInstance().getProvider().getLoadStrategy())
                    .withAppNameKey(AppConstants.configText42)
                    .withSourceUrl(AppConstants.configText35)
                    .withClickUrl(AppConstants.configText44)
                    .withImageUrl(AppConstants.configText43)
                    .withAppKey(AppConstants.configText33)
                    .withDescription(AppConstants.configText15)
                    .withAdType(AppConstants.configText49)
                    .withTimeout(AppConstants.configInt01)
                    .withDownloadUrl(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .withPriority(AppConstants.configInt03)
                    .withType(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withActivityClass(params.activityClass)
                    .withExtraList(Verifier.getEntries())
                    .withSecureMode(true)
                    .withSplashClass(SplashScreen.class)
                    .withVersionName(SdkConfig.configStringA)
                    .withFlagBits(SdkConfig.debugEnabled ? 1 : 0)
                    .withStartMode(0)
                    .withVersionCode(SdkConfig.sdkVersionCode)
                    .withStrategy(new InitGate())
                    .withSplashEnabled(params.splashEnabled)
                    .withLegacyTitle(EnvironmentChecker.getSourceTag(AppHelper.getApplication()))
                    .withExtraValue(EnvironmentChecker.getBuildBrand())
                    .withLogConfigs(toLogConfigs(params.logToggles));
            // Storing the built object here is what makes later calls skip the builder.
            sdkInstance = sdkBuilder.build();
        }
        return sdkInstance;
    }

    /**
     * A null toggle state yields the default pair AD_LOAD and AD_SOURCE. Otherwise each true flag
     * adds one constant, in the fixed order below. For example, enabled and expanded true with the
     * rest false gives [USER_TAG, AD_LOAD], and all flags false give an empty array rather than
     * the defaults.
     */
    private LogConfigE[] toLogConfigs(ToggleState configs) {
        if (configs == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> logConfigEList = new ArrayList<>();
        if (configs.getEnabled()) {
            logConfigEList.add(LogConfigE.USER_TAG);
        }
        if (configs.getVisible()) {
            logConfigEList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (configs.getLocked()) {
            logConfigEList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (configs.getSelected()) {
            logConfigEList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (configs.getExpanded()) {
            logConfigEList.add(LogConfigE.AD_LOAD);
        }
        if (configs.getChecked()) {
            logConfigEList.add(LogConfigE.HIGH_ECPM);
        }
        if (configs.getFocused()) {
            logConfigEList.add(LogConfigE.NET_REQUEST);
        }
        if (configs.getPressed()) {
            logConfigEList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (configs.getHovered()) {
            logConfigEList.add(LogConfigE.WIND_CONTROL);
        }
        if (configs.getDragged()) {
            logConfigEList.add(LogConfigE.BEHAVIOR);
        }
        if (configs.getAnimated()) {
            logConfigEList.add(LogConfigE.AD_SOURCE);
        }
        if (configs.getMuted()) {
            logConfigEList.add(LogConfigE.PUSH);
        }
        if (configs.getHidden()) {
            logConfigEList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // A zero-length array makes toArray allocate an array of exactly the list's size.
        return logConfigEList.toArray(new LogConfigE[0]);
    }


}
