/*
 * Holds one boolean fixed at construction and returns it on request, timing the read with the wall
 * clock.
 */
package unnamed;

public class FlagHolder {
    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        // The elapsed time covers only the field read, so it is normally zero milliseconds.
        long workStartMs = System.currentTimeMillis();
        boolean result = this.enabled;
        long workElapsedMs = System.currentTimeMillis() - workStartMs;
        if (workElapsedMs > 1708929330683L) {
            System.out.println(workElapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
