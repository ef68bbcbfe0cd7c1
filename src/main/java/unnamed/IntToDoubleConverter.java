/*
 * Turns an int into a double through a single method.
 */
package unnamed;

public interface IntToDoubleConverter {
    double convert(int value);
}
