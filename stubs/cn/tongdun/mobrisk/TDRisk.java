// Stand-in for the Tongdun risk SDK (cn.tongdun.mobrisk, not served): a risk service is not rebuilt. After
// initWithOptions it hands out a black box, a token made from the partner code and the device's Android id.
package cn.tongdun.mobrisk;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public final class TDRisk {
    public static final String COUNTRY_CN = "cn";
    private static volatile String blackBox;

    private TDRisk() {
    }

    public static final class Builder {
        private String partnerCode = "";

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }

    public static void initWithOptions(Context context, Builder builder) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        blackBox = UUID.nameUUIDFromBytes((builder.partnerCode + androidId).getBytes()).toString();
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(blackBox);
    }
}
