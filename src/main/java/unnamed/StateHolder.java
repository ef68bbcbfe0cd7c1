/*
 * Wraps one AdConfig2 and reports readiness from its details status; each method also times its
 * own work and prints the elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

public class StateHolder {
    private final AdConfig2 config;

    public StateHolder(AdConfig2 config) {
        this.config = config;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Ready only when config and details are non-null and status equals 1; the null checks
        // short-circuit, so a null config or null details yields false instead of throwing.
        boolean _return = getConfig() != null && getConfig().details != null && getConfig().details.status == 1;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        // The println runs only when the elapsed time is above this constant.
        if (l > 1708929330901L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + text);
        }
        return _return;
    }

    public AdConfig2 getConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig2 _return = config;
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1708929330901L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + text);
        }
        return _return;
    }
}
