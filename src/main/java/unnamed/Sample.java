/*
 * Holds a count, a double value and a long timestamp, all fixed at construction with no setters.
 * Each getter copies its field into a local and returns it unchanged.
 */
package unnamed;

public class Sample {

    private final int    count;
    private final double value;
    /**
     * No unit is imposed on timestamp; it is returned exactly as passed in.
     */
    private final long   timestamp;

    /**
     * There is no validation, so any count, a NaN or infinite value, or a negative timestamp is
     * stored as given.
     */
    public Sample(int count, double value, long timestamp) {
        this.count     = count;
        this.value     = value;
        this.timestamp = timestamp;
    }

    public double getValue() {
            long t0 = System.currentTimeMillis();
            double tmp = value;
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1708929330898L) System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{},new byte[]{})); return tmp;
    }

    public int getCount() {
            long t0 = System.currentTimeMillis();
            int tmp = count;
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1708929330898L) System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{},new byte[]{})); return tmp;
    }

    public long getTimestamp() {
            long t0 = System.currentTimeMillis();
            long tmp = timestamp;
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1708929330898L) System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{},new byte[]{})); return tmp;
    }
}
