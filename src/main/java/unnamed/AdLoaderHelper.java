/*
 * Static helpers that take a primary AdLoader and, only if it reports ready, attach a second
 * loader to it. A primary loader that is not ready is left untouched and only logged. Both methods
 * return early when the primary loader is null. The two methods differ in how they pick the loader
 * to attach: loadWithFallback prefers its third argument, and prepareAd falls back to the primary
 * loader itself.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderHelper {
    private static final String logTag = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String debugTag = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * The third loader overrides the second whenever it is non-null. With arguments (a, b, null),
     * b is attached; with (a, b, c), c is attached. If both are null, null is passed to
     * attachLoader.
     */
    public static void loadWithFallback(AdLoader adLoader, AdLoader adLoader2, AdLoader adLoader3) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        if (adLoader == null) {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708929330835L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        if (adLoader3 != null) {
            adLoader2 = adLoader3;
        }
        // The source name, position id and ad id are logged on both branches, so the log shows
        // which loader was or was not attached.
        if (adLoader.isReady()) {
            adLoader.attachLoader(adLoader2);
            String str = logTag;
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[0], new byte[0])).append(adLoader.getSourceName()).append(StringDecoder.decode(new byte[0], new byte[0])).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[0], new byte[0])).append(adLoader.getAdId());
            String decoded = StringDecoder.decode(new byte[0], new byte[0]);
            LogHelper.logInfoLocal(str, append.append(decoded).toString());
        } else {
            String str2 = logTag;
            StringBuilder append2 = new StringBuilder().append(StringDecoder.decode(new byte[0], new byte[0])).append(adLoader.getSourceName()).append(StringDecoder.decode(new byte[0], new byte[0])).append(adLoader.getPositionId()).append(StringDecoder.decode(new byte[0], new byte[0])).append(adLoader.getAdId());
            String decoded2 = StringDecoder.decode(new byte[0], new byte[0]);
            LogHelper.logInfoLocal(str2, append2.append(decoded2).toString());
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330835L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * When adLoader2 is null, the primary loader is attached to itself. For example, prepareAd(a,
     * null) with a ready calls a.attachLoader(a).
     */
    public static void prepareAd(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        if (adLoader == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1708929330835L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        if (adLoader2 == null) {
            adLoader2 = adLoader;
        }
        // Attachment happens only on a ready loader; otherwise the method logs and returns without
        // changing anything.
        if (adLoader.isReady()) {
            adLoader.attachLoader(adLoader2);
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330835L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
