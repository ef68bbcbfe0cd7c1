/*
 * Orders AdState objects by their mEcpm values and hands the numeric comparison to compareValues,
 * inherited from SortableBase. The raw Comparator overload casts both arguments and forwards to
 * the typed method.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator extends SortableBase implements Comparator {
    public int compare(AdState adState, AdState adState2) {
        long currentTimeMillis = System.currentTimeMillis();
        double d = adState.mEcpm;
        double d2 = adState2.mEcpm;
        // The same instance returns 0 without calling compareValues. Both mEcpm fields are read
        // before this check, so a null argument throws even here.
        if (adState == adState2) {
            // Prints the elapsed time when it exceeds the threshold.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330680L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compareValues(d, d2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object o, Object o1) {
        long currentTimeMillis = System.currentTimeMillis();
        // Arguments that are not AdState throw ClassCastException at this cast.
        int result = compare((AdState) o, (AdState) o1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
