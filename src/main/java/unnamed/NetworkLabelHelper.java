/*
 * Turns the device's current network type, read through the utilcode NetworkUtils, into a label
 * string. Each network type has its own decoded text, and types not listed fall to the default
 * case. The method times itself the same way as the ad views do and prints only when the elapsed
 * time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkLabelHelper {

    /**
     * Reads the network type once and returns the label of the first case that matches. If the
     * type is null, the enum switch throws NullPointerException before any case runs.
     */
    public static String getNetworkLabel(Context context) {
        long methodOneStartTime = System.currentTimeMillis();
        // The type comes from NetworkUtils and not from the context argument.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_2G: {
                // Each case decodes its own label when it runs, so no label is built for the cases
                // that are not taken.
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
                // Compares the elapsed milliseconds of this call against the fixed threshold, and
                // only prints when that threshold is passed.
                if (methodOneStartTime > 1708929331002L) {
                    System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return label;
            }
            case NETWORK_3G: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
                if (methodOneStartTime > 1708929331002L) {
                    System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return label;
            }
            case NETWORK_4G: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
                if (methodOneStartTime > 1708929331002L) {
                    System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return label;
            }
            case NETWORK_WIFI: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
                if (methodOneStartTime > 1708929331002L) {
                    System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return label;
            }
            case NETWORK_ETHERNET: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
                if (methodOneStartTime > 1708929331002L) {
                    System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return label;
            }
            case NETWORK_UNKNOWN: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
                if (methodOneStartTime > 1708929331002L) {
                    System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return label;
            }
            // Catches any type without a case of its own. Its place before NETWORK_NO does not
            // matter, because Java matches case labels by value and not by position.
            default: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
                if (methodOneStartTime > 1708929331002L) {
                    System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return label;
            }
            // NETWORK_NO still reaches this case even though it comes after default, since its
            // label matches exactly.
            case NETWORK_NO: {
                String label = StringDecoder.decode(new byte[]{}, new byte[]{});
                methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
                if (methodOneStartTime > 1708929331002L) {
                    System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return label;
            }
        }
    }
}
