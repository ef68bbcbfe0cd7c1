/*
 * Maps string keys, decoded at class load, to AdVersion constants and turns them into AdInfo2
 * records that hold a target code and name. getAdInfo builds a fresh record straight from the
 * AdVersion on each call. loadAdInfo instead takes its values from AdapterRegistry.getSourceInfo
 * and keeps each successful result in a shared static cache, which preloadAll fills for every
 * registered key. Each method times itself and prints the elapsed milliseconds plus a decoded
 * suffix only when that time exceeds a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry2 {

    public static final String adTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String adNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled once by the static block below; both lookup methods treat a key that is absent here
     * as unknown.
     */
    public static final Map<String, AdVersion> adVersions = new HashMap<String, AdVersion>();
    /**
     * Holds only successful loadAdInfo results; a failed load stores nothing, so a later call for
     * that key asks the source again.
     */
    public static final Map<String, AdInfo2> adInfoCache = new HashMap<String, AdInfo2>();

    static {
        // Fifteen put calls register one AdVersion each; a later put with an equal decoded key
        // would replace an earlier entry.
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * Warms adInfoCache by calling loadAdInfo for every registered key and discards the returned
     * records; keys with no source info stay uncached.
     */
    public static void preloadAll() {
        final long t0 = System.currentTimeMillis();
        for (String key : adVersions.keySet()) {
            loadAdInfo(key);
        }
        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330831L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: an unknown key yields a new AdInfo2 with the field defaults, targetCode
     * 0 and targetName null; adInfoCache is neither read nor written.
     */
    @NonNull
    public static AdInfo2 getAdInfo(String adKey) {
        final long t0 = System.currentTimeMillis();
        final AdInfo2 info = new AdInfo2();
        AdVersion version = adVersions.get(adKey);

        if (version == null) {
            final long cost = System.currentTimeMillis() - t0;
            if (cost > 1708929330831L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }

        // These values come from the AdVersion itself, while loadAdInfo takes them from the
        // registry's source info, so the two methods can return different data for one key.
        info.targetCode = version.getTargetCode();
        info.targetName = version.getTargetName();
        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330831L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Returns null when the key is not in adVersions or when AdapterRegistry has no source info
     * for it; otherwise returns the cached record, creating it on first success. Callers share
     * that cached instance, so changing its public fields changes what later calls see.
     */
    public static AdInfo2 loadAdInfo(String adKey) {

        final long t0 = System.currentTimeMillis();

        AdVersion version = adVersions.get(adKey);
        if (version == null) {
            final long cost = System.currentTimeMillis() - t0;
            if (cost > 1708929330831L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (adInfoCache.containsKey(adKey)) {
            final AdInfo2 info = adInfoCache.get(adKey);
            final long cost = System.currentTimeMillis() - t0;
            if (cost > 1708929330831L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }

        TypedParameter info = AdapterRegistry.getSourceInfo(adKey);
        if (info == null) {
            final long cost = System.currentTimeMillis() - t0;
            if (cost > 1708929330831L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdInfo2 temp = new AdInfo2();
        temp.targetCode = info.targetCode;
        temp.targetName = info.name;
        adInfoCache.put(adKey, temp);
        final long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330831L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Holder with public mutable fields; the getters only return them, wrapped in the same
     * elapsed-time print with a threshold one lower.
     */
    public static final class AdInfo2 {
        /**
         * 目标平台代码
         */
        public int targetCode;

        /**
         * 目标平台名
         */
        public String targetName;

        public String getTargetName() {
            final long t0 = System.currentTimeMillis();
            String result = targetName;
            final long cost = System.currentTimeMillis() - t0;
            if (cost > 1708929330830L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getTargetCode() {
            final long t0 = System.currentTimeMillis();
            int result = targetCode;
            final long cost = System.currentTimeMillis() - t0;
            if (cost > 1708929330830L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
