/*
 * Holds an ad id fixed at construction, a mutable ratio and a controller reference, plus four
 * shared key strings computed once when the class loads.
 */
package unnamed;

public class AdInfo2 {
    public static final String adCacheKey = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String adPrefKey = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String adStateKey = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String adTimeKey = StringDecoder.decode(new byte[0], new byte[0]);
    public final String adId;
    public AdLoaderController meta;
    public double ratio;

    public AdInfo2(String str) {
        this.adId = str;
    }
}
