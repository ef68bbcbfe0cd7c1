/*
 * Maps a long to a new long, given its index too.
 */
package unnamed;

public interface IndexedLongMapper {
    long apply(int index, long value);
}
