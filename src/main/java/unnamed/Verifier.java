/*
 * Static checks built on a settings override, the app's distribution channel and an app key. The
 * strings they compare against are held as encoded byte arrays, and StringDecoder decodes them
 * again on every call. isVerified and isBlocked return booleans, and getEntries returns decoded
 * strings as a list.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Verifier {

    public static boolean isVerified() {
        // A non-null forced value from the component settings wins outright, and in that case the
        // channel is never read.
        final Boolean verified = ComponentManager.Companion.getInstance().getSettings().getForcedVerified();
        if (null != verified) {
            return verified;
        }
        final String channel = ChannelUtils.getChannel(AppHelper.getApplication());
        // Otherwise the result is true only when the channel equals one of four decoded strings;
        // the checks stop at the first match.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channel) || StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channel) || StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channel) || StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(channel);
    }

    public static List<String> getEntries() {
        // Each call builds a new mutable list holding four decoded strings in a fixed order.
        List<String> entries = new ArrayList<>();
        entries.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        entries.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        entries.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        entries.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return entries;
    }

    public static boolean isBlocked() {
        final String appKey = AppConstants.configText33;
        final String[] wrongKeys = new String[]{};
        // Returns false as soon as the app key equals any listed wrong key, and returns true when
        // none of them matches.
        for (final String wrongKey : Arrays.asList(wrongKeys)) {
            if (appKey.equals(wrongKey)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                final String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        appKey +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        final String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                appKey +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        return true;
    }

}
