/*
 * Maps an ad loader to an AdSourceType using a two-level table built once at class load. The outer
 * key is a decoded SDK name string and the inner key is the loader's integer ad type.
 * resolveAdSourceType reads the loader's config to pick the inner table, then looks up the ad type
 * in it. Every path that finds no config, no table or no entry ends in AdSourceType.OTHER, so
 * callers never get null. The lookup is timed, and a message is printed only when the elapsed time
 * passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and one static lookup; the static initializer fills the table before
 * resolveAdSourceType can run.
 */
public class AdSourceResolver {
    /**
     * Outer map from SDK name to that SDK's table of ad type codes. Each inner table is filled
     * right after it is registered, which works because the outer map holds a reference to it
     * rather than a snapshot. The same code can mean different types per SDK: for example, 6 maps
     * to REWARD_VIDEO in the first table but to INTERACTION in the second.
     */
    public static final Map<String, Map<Integer, AdSourceType>> adSourceMap = new HashMap();

    static {
        // Each block registers an inner table under a decoded name and then fills it. A HashMap
        // put with a name equal to an earlier one replaces that earlier table.
        HashMap typeMap1 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap1);
        typeMap1.put(3, AdSourceType.FEED);
        typeMap1.put(5, AdSourceType.FEED);
        typeMap1.put(6, AdSourceType.REWARD_VIDEO);
        typeMap1.put(7, AdSourceType.FEED);
        typeMap1.put(8, AdSourceType.SPLASH);
        typeMap1.put(9, AdSourceType.INTERACTION);
        typeMap1.put(10, AdSourceType.BANNER);
        typeMap1.put(11, AdSourceType.INTERACTION);
        typeMap1.put(12, AdSourceType.FULL_VIDEO);
        HashMap typeMap2 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap2);
        typeMap2.put(1, AdSourceType.INTERACTION);
        typeMap2.put(2, AdSourceType.REWARD_VIDEO);
        typeMap2.put(4, AdSourceType.FEED);
        typeMap2.put(5, AdSourceType.FULL_VIDEO);
        typeMap2.put(6, AdSourceType.INTERACTION);
        typeMap2.put(7, AdSourceType.SPLASH);
        typeMap2.put(8, AdSourceType.FEED);
        typeMap2.put(12, AdSourceType.INTERACTION);
        typeMap2.put(15, AdSourceType.INTERACTION);
        typeMap2.put(16, AdSourceType.FEED);
        typeMap2.put(17, AdSourceType.FEED);
        typeMap2.put(20, AdSourceType.BANNER);
        typeMap2.put(21, AdSourceType.BANNER);
        typeMap2.put(23, AdSourceType.BANNER);
        HashMap typeMap3 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap3);
        typeMap3.put(2, AdSourceType.SPLASH);
        typeMap3.put(3, AdSourceType.FEED);
        typeMap3.put(9, AdSourceType.FEED);
        typeMap3.put(4, AdSourceType.FEED);
        typeMap3.put(5, AdSourceType.FEED);
        typeMap3.put(6, AdSourceType.REWARD_VIDEO);
        typeMap3.put(7, AdSourceType.BANNER);
        typeMap3.put(8, AdSourceType.INTERACTION);
        typeMap3.put(10, AdSourceType.INTERACTION);
        HashMap typeMap4 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap4);
        typeMap4.put(1, AdSourceType.REWARD_VIDEO);
        typeMap4.put(2, AdSourceType.FEED);
        typeMap4.put(3, AdSourceType.INTERACTION);
        typeMap4.put(4, AdSourceType.BANNER);
        typeMap4.put(5, AdSourceType.FULL_VIDEO);
        typeMap4.put(6, AdSourceType.SPLASH);
        typeMap4.put(7, AdSourceType.INTERACTION);
        HashMap typeMap5 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap5);
        typeMap5.put(1, AdSourceType.FEED);
        HashMap typeMap6 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap6);
        typeMap6.put(1, AdSourceType.FEED);
        typeMap6.put(2, AdSourceType.INTERACTION);
        typeMap6.put(3, AdSourceType.FEED);
        typeMap6.put(4, AdSourceType.SPLASH);
        typeMap6.put(5, AdSourceType.REWARD_VIDEO);
        typeMap6.put(6, AdSourceType.FULL_VIDEO);
        HashMap typeMap7 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap7);
        typeMap7.put(1, AdSourceType.REWARD_VIDEO);
        typeMap7.put(2, AdSourceType.FULL_VIDEO);
        typeMap7.put(3, AdSourceType.FEED);
        typeMap7.put(4, AdSourceType.FEED);
        typeMap7.put(5, AdSourceType.FEED);
        typeMap7.put(6, AdSourceType.OTHER);
        typeMap7.put(7, AdSourceType.SPLASH);
        HashMap typeMap8 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap8);
        typeMap8.put(1, AdSourceType.REWARD_VIDEO);
        typeMap8.put(2, AdSourceType.INTERACTION);
        typeMap8.put(3, AdSourceType.FEED);
        typeMap8.put(4, AdSourceType.INTERACTION);
        HashMap typeMap9 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap9);
        typeMap9.put(1, AdSourceType.SPLASH);
        typeMap9.put(2, AdSourceType.REWARD_VIDEO);
        typeMap9.put(3, AdSourceType.FULL_VIDEO);
        typeMap9.put(5, AdSourceType.INTERACTION);
        HashMap typeMap10 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap10);
        typeMap10.put(1, AdSourceType.SPLASH);
        typeMap10.put(2, AdSourceType.REWARD_VIDEO);
        typeMap10.put(3, AdSourceType.FULL_VIDEO);
        typeMap10.put(4, AdSourceType.INTERACTION);
        typeMap10.put(5, AdSourceType.BANNER);
        typeMap10.put(6, AdSourceType.FEED);
        typeMap10.put(7, AdSourceType.INTERACTION);
        HashMap typeMap11 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap11);
        typeMap11.put(1, AdSourceType.SPLASH);
        typeMap11.put(2, AdSourceType.REWARD_VIDEO);
        typeMap11.put(4, AdSourceType.INTERACTION);
        typeMap11.put(5, AdSourceType.BANNER);
        typeMap11.put(8, AdSourceType.FEED);
        // This last table receives no entries, so every ad type under its name falls through to
        // OTHER.
        HashMap typeMap12 = new HashMap();
        adSourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMap12);
    }

    /**
     * Returns the source type for the loader's SDK and ad type. Loaders whose config is null or is
     * a DefaultFeatureFlags skip the table entirely. For a loader whose SDK name selects the first
     * table, ad type 8 yields SPLASH, while ad type 4 has no entry and yields OTHER.
     */
    public static AdSourceType resolveAdSourceType(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = null;

        if (adLoader.getConfig() != null && !(adLoader.getConfig() instanceof DefaultFeatureFlags)) {
            // An SDK name with no registered table gives null here, which leaves adSourceType
            // null.
            Map<Integer, AdSourceType> map = adSourceMap.get(adLoader.getConfig().getSdkName());
            if (map != null) {
                adSourceType = map.get(adLoader.getAdType());
            }
        }
        // Guarantees a non-null result for every input that reaches this point.
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        // Only the timing message depends on this difference; the returned type is already fixed.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
