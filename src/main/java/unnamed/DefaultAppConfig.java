/*
 * Supplies a fixed AdConfig3 implementation. Apart from getApplication, every getter returns a
 * constant, an empty string, null, or a value from StringDecoder.decode. getCreativeId also looks
 * up application meta-data, and getImei may fall back to getSessionId. The only state is the
 * Application given to the constructor, which getApplication returns unchanged. Callers should
 * expect empty strings, and null from getDensity, getCountry and getAdvertiserId.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class DefaultAppConfig implements AdConfig3 {

    /**
     * Kept only so getApplication can return it; no other getter reads it.
     */
    private Application application;

    public DefaultAppConfig(Application application) {
        this.application = application;
    }

    @Override
    public String getAppId() {
        // Getters that return an empty string give callers a non-null value they can test with
        // TextUtils.isEmpty.
        return "";
    }

    @Override
    public String getAppVersion() {
        // Each decoded getter calls StringDecoder.decode every time it runs. Nothing is cached, so
        // the decode is repeated on every call.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getChannelId() {
        return "";
    }

    @Override
    public String getChannelName() {
        return "";
    }

    @Override
    public String getAdUnitId() {
        return "";
    }

    @Override
    public String getPlacementId() {
        return "";
    }

    @Override
    public String getSlotId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSlotName() {
        return "";
    }

    @Override
    public String getSlotType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getAdTimeout() {
        // The timeout and the screen width come from AppConstants6 fields, while
        // getRefreshInterval below returns the literal 100.
        return AppConstants6.COUNT_46;
    }

    @Override
    public int getRefreshInterval() {
        return 100;
    }

    @Override
    public String getOsVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLanguage() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCityCode() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int getScreenWidth() {
        return AppConstants6.INT_70;
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public String getNetworkType() {
        return "";
    }

    @Override
    public String getCarrier() {
        return "";
    }

    @Override
    public String getScreenSize() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Float getDensity() {
        // Returns null rather than a number, so a caller that unboxes it to float would throw
        // NullPointerException. Check it before use.
        return null;
    }

    @Override
    public String getUserAgent() {
        return "";
    }

    @Override
    public String getImei() {
        // If the decoded value is null or empty, the IMEI falls back to getSessionId. Otherwise
        // the same decode runs again and its result is returned.
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return getSessionId();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getOaid() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAndroidId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSessionId() {
        // getImei uses this as its fallback, so changing this value also changes what getImei
        // returns when its own decoded value is empty.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getIpAddress() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public int getOrientation() {
        return ConstantsHolder.Settings2.secretOffset;
    }

    @Override
    public String getRequestId() {
        return "";
    }

    @Override
    public String getTraceId() {
        return "";
    }

    @Override
    public String getBidFloorPrice() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public String getPackageName() {
        return "";
    }

    @Override
    public String getAppSignature() {
        return "";
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCategory() {
        return "";
    }

    @Override
    public Application getApplication() {
        // The constructor does not check for null, so this returns whatever was passed in, null
        // included.
        return application;
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getCountry() {
        // Returns null, unlike the empty strings most getters return, so callers that compare or
        // format it must handle null.
        return null;
    }

    @Override
    public String getPrivacyUrl() {
        return "";
    }

    @Override
    public String getServerUrl() {
        return "";
    }

    @Override
    public String getLandingUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeepLinkUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getApiHost() {
        return "";
    }

    @Override
    public String getCacheKey() {
        return "";
    }

    @Override
    public String getCreativeId() {
        // Looks up the decoded key in the app's manifest meta-data through MetaDataUtils, so the
        // result depends on what the manifest declares for that key.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getThumbnailUrl() {
        return "";
    }

    @Override
    public String getClickUrl() {
        return "";
    }

    @Override
    public String getImpressionUrl() {
        return "";
    }

    @Override
    public long getStartTime() {
        // 600 * 1000L evaluates to 600000. The L suffix makes the multiplication run in long
        // arithmetic.
        return 600 * 1000L;
    }

    @Override
    public String getCurrency() {
        return "";
    }

    @Override
    public String getAdMarkup() {
        return "";
    }

    @Override
    public String getAdType() {
        return "";
    }

    @Override
    public String getAdFormat() {
        return "";
    }

    @Override
    public String getBidId() {
        return "";
    }

    @Override
    public String getCampaignId() {
        return "";
    }

    @Override
    public String getAdvertiserId() {
        // Another null return, alongside getCountry and getDensity.
        return null;
    }

    @Override
    public String getLineItemId() {
        return "";
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public String getPriceUnit() {
        return "";
    }

    @Override
    public String getLocale() {
        return "";
    }

}
