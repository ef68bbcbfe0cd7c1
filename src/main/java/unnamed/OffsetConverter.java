/*
 * Single-method interface that turns a long value into an int number of offset minutes.
 */
package unnamed;

public interface OffsetConverter {
    int toOffsetMinutes(long j);
}
