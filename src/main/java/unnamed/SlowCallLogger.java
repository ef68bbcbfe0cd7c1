/*
 * Wraps Convert.decode and times it with the wall clock, printing the elapsed milliseconds only
 * when they exceed a fixed threshold; the decoded result is returned either way.
 */
package unnamed;

import com.talratra.guang.convert.Convert;

public class SlowCallLogger {
    public static String timedDecode(String encode) {
        long start = System.currentTimeMillis();
        String result = Convert.decode(encode);
        long end = System.currentTimeMillis();

        if ((end - start) > 1708929330420L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
