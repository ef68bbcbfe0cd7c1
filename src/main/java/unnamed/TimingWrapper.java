/*
 * Static pass-throughs to the AdEventDispatcher2 singleton: each method forwards its arguments
 * unchanged to one dispatch method, measures the call in milliseconds and hands the elapsed time
 * to logIfSlow. Only query returns a value, the int from dispatchLoad; the other three return
 * nothing.
 */
package unnamed;

import java.util.List;

public class TimingWrapper {

    public static int query(String first, String second, String third, boolean firstFlag, boolean secondFlag) {
        long start = System.currentTimeMillis();
        int result = AdEventDispatcher2.getInstance().dispatchLoad(first, second, third, firstFlag, secondFlag);
        logIfSlow((System.currentTimeMillis() - start));
        return result;
    }

    public static void record(String first, String second, String third) {
        long start = System.currentTimeMillis();
        AdEventDispatcher2.getInstance().dispatchStatus(first, second, third);
        logIfSlow((System.currentTimeMillis() - start));
    }

    public static void recordWithCode(String first, String second, String third, int code, String detail) {
        long start = System.currentTimeMillis();
        AdEventDispatcher2.getInstance().dispatchEvent(first, second, third, code, detail);
        logIfSlow((System.currentTimeMillis() - start));
    }

    public static void recordList(int first, int second, int state, List<String> values) {
        long start = System.currentTimeMillis();
        AdEventDispatcher2.getInstance().dispatchLayout(first, second, state, values);
        logIfSlow((System.currentTimeMillis() - start));
    }

    private static void logIfSlow(long elapsed) {
        // Prints the elapsed milliseconds and a decoded suffix only when elapsed exceeds the fixed
        // threshold; a dispatch that throws skips this step entirely.
        if (elapsed > 1708929330800L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
