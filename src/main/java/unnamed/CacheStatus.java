/*
 * Holds a readiness flag and a long timestamp as public fields, left at false and zero until
 * assigned.
 */
package unnamed;

public class CacheStatus {

    public boolean ready;
    public long timestamp;
}
