/*
 * Orders AdLoader objects by eCPM and treats a null loader as having eCPM -1.0. The raw
 * Comparator's compare casts both arguments to AdLoader and delegates to comparePrice.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class PriceComparator extends SortableBase implements Comparator {
    public int comparePrice(AdLoader x, AdLoader y) {
        long l = System.currentTimeMillis();
        double price_x = x != null ? x.getEcpm() : -1.0;
        double price_y = y != null ? y.getEcpm() : -1.0;
        // Identical references, including two nulls, return 0 before any price is compared.
        if (x == y) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1708929330680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // compareValues comes from SortableBase; for example, a null against a loader with eCPM
        // 0.0 compares -1.0 with 0.0.
        int n = compareValues(price_x, price_y);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed <= 1708929330680L) return n;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return n;

    }

    @Override
    public int compare(Object obj, Object obj2) {
        long l = System.currentTimeMillis();
        // An argument that is not an AdLoader makes the cast throw ClassCastException.
        int n = comparePrice((AdLoader) obj, (AdLoader) obj2);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed <= 1708929330680L) return n;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return n;

    }
}
