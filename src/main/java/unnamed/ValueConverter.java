/*
 * Interface with one method that maps a long value to a double.
 */
package unnamed;

public interface ValueConverter {
    double convert(long value);
}
