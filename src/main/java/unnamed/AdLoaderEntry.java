/*
 * Wraps an AdLoader so sorted collections put the highest ecpm first: compareTo casts its argument
 * and delegates to compareLoaders, and toString joins the loader's source id, position id, ad
 * type, SDK name and priority. Each method times itself with the wall clock and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderEntry implements Comparable {

    /**
     * Set once in the constructor; every comparison and toString reads through it.
     */
    public final AdLoader loader;

    public AdLoaderEntry(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        // The raw Comparable accepts any Object, so a non-AdLoaderEntry argument throws
        // ClassCastException here.
        int result = compareLoaders((AdLoaderEntry) o);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Elapsed time is printed only above this threshold; the result is returned unchanged
        // either way.
        if (duration > 1708929330856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Orders loaders by descending ecpm; equal values never compare as 0
    public int compareLoaders(AdLoaderEntry adLoaderEntry) {
        long startTime = System.currentTimeMillis();
        AdLoader first = loader;
        AdLoader second = adLoaderEntry.loader;
        // Reference identity is the only path to 0, so the same loader wrapped twice compares
        // equal.
        if (first == second) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330856L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double firstEcpm = first.getEcpm();
        double secondEcpm = second.getEcpm();
        // Higher ecpm sorts earlier: 2.5 against 1.0 returns -1, so this entry goes ahead of the
        // other.
        if (firstEcpm > secondEcpm) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330856L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (firstEcpm < secondEcpm) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330856L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        // Also reached when either ecpm is NaN, because every comparison with NaN is false.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Calls getConfig().getSdkName(), so a null config throws NullPointerException; the
        // decoded pieces sit between the loader fields.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + "}";
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
