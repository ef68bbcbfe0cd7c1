/*
 * Maps a double to a new double, given its index too.
 */
package unnamed;

public interface IndexedDoubleMapper {
    double apply(int index, double value);
}
