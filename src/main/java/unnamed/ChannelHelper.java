/*
 * Exposes channel setup and lookup entry points; initChannel has no effect beyond an optional
 * timing printout, and getChannel always returns an empty string.
 */
package unnamed;

import android.content.Context;

public class ChannelHelper {
    public static void initChannel(final Context context, final String s) {
        final long startTime = java.lang.System.currentTimeMillis();
        // elapsed spans two adjacent clock reads, so the print runs only if that gap exceeds the
        // fixed threshold.
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331592L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getChannel(final Context context) {
        final long startTime = java.lang.System.currentTimeMillis();
        final long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331592L) {
            java.lang.System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
