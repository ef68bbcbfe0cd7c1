/*
 * Decides whether an ad position entry belongs to an ad platform that has been switched off. test
 * reads the entry's platform name and passes it to isPlatformDisabled, which looks up the
 * uppercased name in the key-value store returned by MmkvLoader.openMmkv. When the platform is
 * off, test writes a block of warning lines that names the platform and the ad id.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformGate implements PositionItemPredicate {

    public static final String logTag = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Returns false for a null or empty name without reading the store. Otherwise it reads the
     * stored boolean under the uppercased name and negates it, so a missing key (default true)
     * counts as enabled. For example, "abc" reads key "ABC", and a stored false makes this method
     * return true.
     */
    private boolean isPlatformDisabled(String platformName) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(platformName)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708929330839L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        boolean disabled = !MmkvLoader.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(platformName.toUpperCase(), true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330839L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return disabled;
    }

    @Override
    public boolean test(PositionConfigBean.PositionConfigItem adConfig) {
        long startTime = System.currentTimeMillis();
        String platformName = adConfig.getAdPlatform();
        boolean disabled = isPlatformDisabled(platformName);
        if (disabled) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdId());
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330839L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return disabled;
    }
}
