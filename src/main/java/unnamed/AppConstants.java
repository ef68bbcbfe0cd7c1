/*
 * Holds app-wide values as static finals: nine texts built by StringDecoder, then a long run of
 * fields each read from AdConfigHolder2.getInstance().getConfig(), plus a few aliases and fixed
 * defaults. All of them are computed once, in source order, when the class is first initialized.
 * They are therefore a snapshot of the config at that moment and never follow later changes. The
 * config must be ready before any code first reads one of these fields. The nested ConfigExtras
 * class initializes on its own first use, which can come later than the outer class.
 */
package unnamed;

/**
 * 常量, 大部分取自 AdConfigHolder2 的配置
 */

public class AppConstants {
    /**
     * These nine are computed once by StringDecoder.decode from a pair of byte arrays, and they
     * are set before any config lookup. So if decode throws, the class fails to initialize before
     * the config is ever touched.
     */
    public static final String appConfigTextA01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each field from here on repeats the full AdConfigHolder2.getInstance().getConfig() lookup
     * rather than reusing one config object, so the fields agree only if that lookup yields the
     * same settings for the whole initialization. If either call yields null, the getter call
     * throws NullPointerException. That shows up as ExceptionInInitializerError on first use and
     * as NoClassDefFoundError on every later use of AppConstants.
     */
    public static final int configInt01 = AdConfigHolder2.getInstance().getConfig().getAdTimeout();
    /**
     * productCode near the end of the class aliases this value. That works because configText01 is
     * declared, and so initialized, before it.
     */
    public static final String configText01 = AdConfigHolder2.getInstance().getConfig().getAppId();
    /**
     * appDirectoryName and pictureDirName just below copy this same String reference, so the two
     * folder names are always equal. They must stay below this line, because static fields are set
     * in source order.
     */
    public static final String configText02 = AdConfigHolder2.getInstance().getConfig().getAppName();
    /** The app's folder under Downloads (its name). */
    public static final String appDirectoryName = configText02;
    /** The app's folder under Pictures (its name). */
    public static final String pictureDirName = configText02;
    public static final String configText03 = AdConfigHolder2.getInstance().getConfig().getAppVersion();
    public static final String configText04 = AdConfigHolder2.getInstance().getConfig().getChannelId();
    public static final String configText05 = AdConfigHolder2.getInstance().getConfig().getChannelName();
    public static final String configText06 = AdConfigHolder2.getInstance().getConfig().getAdUnitId();
    public static final String configText07 = AdConfigHolder2.getInstance().getConfig().getPlacementId();
    public static final String configText08 = AdConfigHolder2.getInstance().getConfig().getSlotId();
    public static final String configText09 = AdConfigHolder2.getInstance().getConfig().getSlotName();
    public static final String configText10 = AdConfigHolder2.getInstance().getConfig().getSlotType();
    public static final String configText11 = AdConfigHolder2.getInstance().getConfig().getCityCode();
    public static final String configText12 = AdConfigHolder2.getInstance().getConfig().getDeviceId();
    public static final String configText13 = AdConfigHolder2.getInstance().getConfig().getOsVersion();
    public static final String configText14 = AdConfigHolder2.getInstance().getConfig().getModel();
    public static final String configText15 = AdConfigHolder2.getInstance().getConfig().getTitle();
    public static final String configText16 = AdConfigHolder2.getInstance().getConfig().getBrand();
    public static final String configText17 = AdConfigHolder2.getInstance().getConfig().getNetworkType();
    public static final String configText18 = AdConfigHolder2.getInstance().getConfig().getCarrier();
    public static final String configText19 = AdConfigHolder2.getInstance().getConfig().getLanguage();
    public static final String configText20 = AdConfigHolder2.getInstance().getConfig().getScreenSize();
    public static final String configText21 = AdConfigHolder2.getInstance().getConfig().getUserAgent();
    public static final String configText22 = AdConfigHolder2.getInstance().getConfig().getImei();
    public static final String configText23 = AdConfigHolder2.getInstance().getConfig().getOaid();
    public static final String configText24 = AdConfigHolder2.getInstance().getConfig().getAndroidId();
    public static final String configText25 = AdConfigHolder2.getInstance().getConfig().getMacAddress();
    public static final String configText26 = AdConfigHolder2.getInstance().getConfig().getIpAddress();
    /**
     * This is the only long snapshot, unlike the int ones configInt01 to configInt03.
     */
    public static final long configLong01 = AdConfigHolder2.getInstance().getConfig().getStartTime();
    public static final String configText27 = AdConfigHolder2.getInstance().getConfig().getUserId();
    public static final String configText28 = AdConfigHolder2.getInstance().getConfig().getSessionId();
    public static final String configText29 = AdConfigHolder2.getInstance().getConfig().getRequestId();
    public static final String configText30 = AdConfigHolder2.getInstance().getConfig().getTraceId();
    public static final String configText31 = AdConfigHolder2.getInstance().getConfig().getSdkVersion();
    public static final String configText32 = AdConfigHolder2.getInstance().getConfig().getPackageName();
    public static final String configText33 = AdConfigHolder2.getInstance().getConfig().getAppSignature();
    /**
     * Like configInt01, this is a primitive copy: whatever getRefreshInterval returns later does
     * not change it.
     */
    public static final int configInt02 = AdConfigHolder2.getInstance().getConfig().getRefreshInterval();
    public static final String configText34 = AdConfigHolder2.getInstance().getConfig().getCategory();
    public static final String configText35 = AdConfigHolder2.getInstance().getConfig().getSource();
    public static final String configText36 = AdConfigHolder2.getInstance().getConfig().getBidFloorPrice();
    public static final String configText37 = AdConfigHolder2.getInstance().getConfig().getRegion();
    public static final String configText38 = AdConfigHolder2.getInstance().getConfig().getCountry();
    public static final String configText39 = AdConfigHolder2.getInstance().getConfig().getPrivacyUrl();
    public static final String configText40 = AdConfigHolder2.getInstance().getConfig().getServerUrl();
    public static final String configText41 = AdConfigHolder2.getInstance().getConfig().getApiHost();
    public static final String configText42 = AdConfigHolder2.getInstance().getConfig().getCacheKey();
    public static final String configText43 = AdConfigHolder2.getInstance().getConfig().getThumbnailUrl();
    public static final String configText44 = AdConfigHolder2.getInstance().getConfig().getClickUrl();
    public static final String configText45 = AdConfigHolder2.getInstance().getConfig().getImpressionUrl();
    public static final String configText46 = AdConfigHolder2.getInstance().getConfig().getLandingUrl();
    public static final String configText47 = AdConfigHolder2.getInstance().getConfig().getDeepLinkUrl();
    public static final String configText48 = AdConfigHolder2.getInstance().getConfig().getAdMarkup();
    public static final String configText49 = AdConfigHolder2.getInstance().getConfig().getAdType();
    public static final String configText50 = AdConfigHolder2.getInstance().getConfig().getAdFormat();
    public static final String configText51 = AdConfigHolder2.getInstance().getConfig().getBidId();
    public static final String configText52 = AdConfigHolder2.getInstance().getConfig().getCreativeId();
    public static final String configText53 = AdConfigHolder2.getInstance().getConfig().getCampaignId();
    public static final String configText54 = AdConfigHolder2.getInstance().getConfig().getAdvertiserId();
    public static final String configText55 = AdConfigHolder2.getInstance().getConfig().getLineItemId();
    public static final String configText56 = AdConfigHolder2.getInstance().getConfig().getNetworkName();
    public static final int configInt03 = AdConfigHolder2.getInstance().getConfig().getScreenWidth();
    public static final String configText57 = AdConfigHolder2.getInstance().getConfig().getCurrency();

    /**
     * As a separate class, ConfigExtras has its own initialization. Its two fields are read from
     * the config only when ConfigExtras is first used, which can be well after the outer fields
     * were set. Initializing AppConstants does not initialize ConfigExtras, nor the other way
     * round.
     */
    public static class ConfigExtras {
        public static final String extraName = AdConfigHolder2.getInstance().getConfig().getPriceUnit();
        public static final int extraCode = AdConfigHolder2.getInstance().getConfig().getOrientation();
    }

    /** The app's product code in device reports and signatures (DeviceInfo): its app id. */
    public static final String productCode = configText01;
    /** What DeviceInfo answers when no id or tag is stored. */
    public static final String defaultPrefix = "";
    /**
     * defaultPrefix, defaultBrandTag and defaultDeviceCode are compile-time constants, so other
     * classes get them inlined when compiled. Reading them never initializes AppConstants or
     * queries the config, and changing them requires recompiling those callers.
     */
    public static final String defaultBrandTag = "";
    public static final int defaultDeviceCode = 0;
}
