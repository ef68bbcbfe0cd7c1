/*
 * Carries the ad SDK's start values in private fields, filled through the nested Builder and read
 * back by getters, some of which use other names than the builder methods that set them. The
 * custom flag, app secret and config URL are set after building through plain setters instead.
 * Placement ids are kept as JSON text and parsed only when asked for. Per-platform ids and keys
 * sit in two parallel fixed arrays read by index.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.base.log.LogConfigE;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The ad SDK's start configuration (AppBootstrap.init/initFast take it; AdSdkConfig builds it from the app's
 * constants). Values are set through {@link Builder}; what the builder doesn't set keeps its default.
 */
public class AdConfig5 {

    /**
     * Returned by isUsable and set by withEnableAd; false until set.
     */
    private boolean enableAd;
    private int sourceType;
    private String version;
    /**
     * Read back through getProductId, not a getter of its own name.
     */
    private String appId;
    /**
     * Kept as raw JSON text and parsed anew on every getPlacementList call.
     */
    private String placementIds;
    private String interstitial;
    private String redirectUrl;
    private String appName;
    private String sourceName;
    private int minVersion;
    private String channel;
    private String packageName;
    private String title;
    private String appNameKey;
    private String sourceUrl;
    private String clickUrl;
    private String imageUrl;
    /**
     * Read back through getAppToken.
     */
    private String appKey;
    private String description;
    private String adType;
    private int timeout;
    private String downloadUrl;
    private int priority;
    private String type;
    private Class<? extends Activity> activityClass;
    /**
     * Held by reference, so getSupportGroupPackages returns the very list given to withExtraList,
     * and later changes to that list show through.
     */
    private List<String> extraList;
    private boolean secureMode;
    private Class<?> splashClass;
    private String versionName;
    /**
     * Only zero versus non-zero matters here, as read by isFlagEnabled.
     */
    private int flagBits;
    private int startMode;
    private int versionCode;
    private boolean splashEnabled;
    private String legacyTitle;
    private String extraValue;
    private Callable<Integer> loadStrategy;
    private LogConfigE[] logConfigs;

    /**
     * In this group, the custom flag, app secret and config URL are written after build through
     * plain setters, and the pair listener through withStrategy.
     */
    private boolean debug;
    private boolean customFlag;
    private String appSecret;
    private String configUrl;
    /**
     * Starts at -1 and is returned unchanged by getAdLoaderLimit.
     */
    private int adLoaderLimit = -1;
    private PairListener pairListener;
    /**
     * A no-op default, so getPushStarter does not return null and the starter can be run without a
     * check.
     */
    private PushStarter pushStarter = () -> { };

    private String baiduAppSid;
    private String configId;
    private String sessionId;
    private String wxAppId;
    private String reportUrl;
    private String extraParamsValue;
    private String statKey;
    private String privacyItem;
    private String pluginKey;
    private String baiduAppId;
    private String csjAppId;
    private String safeTitle;
    private int userState;
    private boolean allowLoadValue;
    private boolean localOnly;
    private boolean remoteEnabled;
    private boolean locationEnabled;
    private boolean logEnabled;
    private boolean uploadDisabled;
    private boolean activityTrackingEnabled;
    private boolean deviceIdFetchEnabled;
    private boolean launchReportEnabled;
    private boolean loginTypeEnabled;
    /**
     * Sixteen slots indexed from 0; each numbered platform getter reads its number minus one, so
     * getTenthPlatformAppId reads index 9.
     */
    private final String[] platformAppIds = new String[16];
    /**
     * Uses the same indexing as platformAppIds, so one platform's id and key sit at the same
     * index, as in getFourthPlatformAppId and getFourthPlatformAppKey at index 3.
     */
    private final String[] platformAppKeys = new String[16];

    /**
     * Starts a fresh Builder, which creates its own AdConfig5, so each call leads to a separate
     * config.
     */
    public static Builder getDefaultSplash() {
        return new Builder();
    }

    public boolean isDebug() {
        return debug;
    }

    public String getChannel() {
        return channel;
    }

    /** Ad source type: 0, 1 or 2 after the channel (AdSdkConfig). */
    public int getType() {
        return sourceType;
    }

    public boolean isUsable() {
        return enableAd;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppTitle() {
        return title;
    }

    public String getSourceNameValue() {
        return sourceName;
    }

    /**
     * Returns the stored list itself, or null when withExtraList was never called.
     */
    public List<String> getSupportGroupPackages() {
        return extraList;
    }

    /** The ids listed under {@code key} in the placement-id JSON the builder was given; null if none. */
    public List<String> getPlacementList(String key) {
        // The stored text is parsed on every call; no result is cached.
        try {
            JSONArray array = new JSONObject(placementIds).optJSONArray(key);
            // optJSONArray gives null both when the key is absent and when its value is not an
            // array.
            if (array == null) {
                return null;
            }
            List<String> list = new ArrayList<>();
            // Example: the text {"banner":["a","b"]} with key banner gives [a, b]; an empty array
            // gives an empty list, not null.
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isPlatformFlag() {
        return customFlag;
    }

    /**
     * Set after build rather than through the Builder; read back by isPlatformFlag.
     */
    public void setCustomFlag(boolean customFlag) {
        this.customFlag = customFlag;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void applyUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public String getBaiduAppSid() {
        return baiduAppSid;
    }

    public String getConfigId() {
        return configId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getExtraParamsValue() {
        return extraParamsValue;
    }

    public String getStatKey() {
        return statKey;
    }

    public String getPrivacyItem() {
        return privacyItem;
    }

    public String getPluginKey() {
        return pluginKey;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public String getSafeTitle() {
        return safeTitle;
    }

    public int getUserState() {
        return userState;
    }

    public boolean isAllowLoadValue() {
        return allowLoadValue;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isUploadDisabled() {
        return uploadDisabled;
    }

    public boolean isActivityTrackingEnabled() {
        return activityTrackingEnabled;
    }

    public boolean isDeviceIdFetchEnabled() {
        return deviceIdFetchEnabled;
    }

    public boolean isLaunchReportEnabled() {
        return launchReportEnabled;
    }

    public boolean isLoginTypeEnabled() {
        return loginTypeEnabled;
    }

    /**
     * Returns the value passed to withAppKey.
     */
    public String getAppToken() {
        return appKey;
    }

    /**
     * Returns the value passed to withAppId.
     */
    public String getProductId() {
        return appId;
    }

    public boolean isFlagEnabled() {
        // Any non-zero value counts: withFlagBits(4) and withFlagBits(-1) both make this true, and
        // only 0 makes it false.
        return flagBits != 0;
    }

    public String getFirstPlatformAppId() {
        return platformAppIds[0];
    }

    public String getSecondPlatformAppId() {
        return platformAppIds[1];
    }

    public String getThirdPlatformAppId() {
        return platformAppIds[2];
    }

    public String getFourthPlatformAppId() {
        return platformAppIds[3];
    }

    public String getFourthPlatformAppKey() {
        return platformAppKeys[3];
    }

    public String getFifthPlatformAppId() {
        return platformAppIds[4];
    }

    public String getSixthPlatformAppId() {
        return platformAppIds[5];
    }

    public String getSixthPlatformAppKey() {
        return platformAppKeys[5];
    }

    public String getSeventhPlatformAppId() {
        return platformAppIds[6];
    }

    public String getEighthPlatformAppId() {
        return platformAppIds[7];
    }

    public String getNinthPlatformAppId() {
        return platformAppIds[8];
    }

    public String getTenthPlatformAppId() {
        return platformAppIds[9];
    }

    public String getTenthPlatformAppKey() {
        return platformAppKeys[9];
    }

    public String getEleventhPlatformAppId() {
        return platformAppIds[10];
    }

    public String getTwelfthPlatformAppId() {
        return platformAppIds[11];
    }

    public String getFourteenthPlatformAppId() {
        return platformAppIds[13];
    }

    public String getFifteenthPlatformAppId() {
        return platformAppIds[14];
    }

    public String getSixteenthPlatformAppId() {
        return platformAppIds[15];
    }

    public String getSixteenthPlatformAppKey() {
        return platformAppKeys[15];
    }

    /** The log kinds to switch off (AppBootstrap hands them to LogFilter). */
    public LogConfigE[] getLogConfigs() {
        // Returns the array passed to withLogConfigs itself, or null when none was given.
        return logConfigs;
    }

    public int getAdLoaderLimit() {
        return adLoaderLimit;
    }

    /** The app's own check of a loaded app config (ConfigManager, ResponseHandler): AdSdkConfig sets InitGate. */
    /** The app's push service, started by AppBootstrap.startPush; by default there is none to start. */
    public PushStarter getPushStarter() {
        return pushStarter;
    }

    /**
     * The listener given to withStrategy, or null when none was given.
     */
    public PairListener getPairListener() {
        return pairListener;
    }

    public static class Builder {
        /**
         * The one instance every with-method writes into.
         */
        private final AdConfig5 config = new AdConfig5();

        /**
         * Hands out that same instance every time, so two build calls share one config and any
         * with-call made after build still changes it.
         */
        public AdConfig5 build() {
            return config;
        }

        /**
         * Drives isUsable; left unset, the config reports ads as not usable.
         */
        public Builder withEnableAd(boolean enableAd) {
            config.enableAd = enableAd;
            return this;
        }

        /**
         * Read back through getType.
         */
        public Builder withSourceType(int sourceType) {
            config.sourceType = sourceType;
            return this;
        }

        public Builder withVersion(String version) {
            config.version = version;
            return this;
        }

        /**
         * Read back as getProductId.
         */
        public Builder withAppId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * Expects the text of a JSON object whose values are arrays of ids. It is not checked
         * here, only when getPlacementList parses it.
         */
        public Builder withPlacementIds(String placementIds) {
            config.placementIds = placementIds;
            return this;
        }

        public Builder withInterstitial(String interstitial) {
            config.interstitial = interstitial;
            return this;
        }

        public Builder withRedirectUrl(String redirectUrl) {
            config.redirectUrl = redirectUrl;
            return this;
        }

        public Builder withAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder withSourceName(String sourceName) {
            config.sourceName = sourceName;
            return this;
        }

        public Builder withMinVersion(int minVersion) {
            config.minVersion = minVersion;
            return this;
        }

        public Builder withChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder withPackageName(String packageName) {
            config.packageName = packageName;
            return this;
        }

        /**
         * Read back as getAppTitle.
         */
        public Builder withTitle(String title) {
            config.title = title;
            return this;
        }

        /** The CSJ app id (read as getCsjAppId). */
        public Builder withCsjAppId(String csjAppId) {
            config.csjAppId = csjAppId;
            return this;
        }

        /** The Baidu app id, for its start (read as getBaiduAppId) and its requests (read as getBaiduAppSid). */
        public Builder withBaiduAppId(String baiduAppId) {
            config.baiduAppId = baiduAppId;
            config.baiduAppSid = baiduAppId;
            return this;
        }

        public Builder withAppNameKey(String appNameKey) {
            config.appNameKey = appNameKey;
            return this;
        }

        public Builder withSourceUrl(String sourceUrl) {
            config.sourceUrl = sourceUrl;
            return this;
        }

        public Builder withClickUrl(String clickUrl) {
            config.clickUrl = clickUrl;
            return this;
        }

        public Builder withImageUrl(String imageUrl) {
            config.imageUrl = imageUrl;
            return this;
        }

        /**
         * Read back as getAppToken.
         */
        public Builder withAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder withDescription(String description) {
            config.description = description;
            return this;
        }

        public Builder withAdType(String adType) {
            config.adType = adType;
            return this;
        }

        public Builder withTimeout(int timeout) {
            config.timeout = timeout;
            return this;
        }

        public Builder withDownloadUrl(String downloadUrl) {
            config.downloadUrl = downloadUrl;
            return this;
        }

        public Builder withPriority(int priority) {
            config.priority = priority;
            return this;
        }

        public Builder withType(String type) {
            config.type = type;
            return this;
        }

        /**
         * The type bound limits this to Activity subclasses.
         */
        public Builder withActivityClass(Class<? extends Activity> activityClass) {
            config.activityClass = activityClass;
            return this;
        }

        /**
         * Stores the list reference, not a copy.
         */
        public Builder withExtraList(List<String> extraList) {
            config.extraList = extraList;
            return this;
        }

        public Builder withSecureMode(boolean secureMode) {
            config.secureMode = secureMode;
            return this;
        }

        public Builder withSplashClass(Class<?> splashClass) {
            config.splashClass = splashClass;
            return this;
        }

        public Builder withVersionName(String versionName) {
            config.versionName = versionName;
            return this;
        }

        /**
         * Only whether the value is zero is read back, through isFlagEnabled.
         */
        public Builder withFlagBits(int flagBits) {
            config.flagBits = flagBits;
            return this;
        }

        public Builder withStartMode(int startMode) {
            config.startMode = startMode;
            return this;
        }

        public Builder withVersionCode(int versionCode) {
            config.versionCode = versionCode;
            return this;
        }

        public Builder withSplashEnabled(boolean splashEnabled) {
            config.splashEnabled = splashEnabled;
            return this;
        }

        public Builder withLegacyTitle(String legacyTitle) {
            config.legacyTitle = legacyTitle;
            return this;
        }

        public Builder withLoadStrategy(Callable<Integer> loadStrategy) {
            config.loadStrategy = loadStrategy;
            return this;
        }

        /**
         * Stores the listener that getPairListener returns.
         */
        public Builder withStrategy(PairListener strategy) {
            config.pairListener = strategy;
            return this;
        }

        /**
         * Stores the array reference, so later edits to the array show through getLogConfigs.
         */
        public Builder withLogConfigs(LogConfigE[] logConfigs) {
            config.logConfigs = logConfigs;
            return this;
        }

        public Builder withExtraValue(String extraValue) {
            config.extraValue = extraValue;
            return this;
        }
    }
}
