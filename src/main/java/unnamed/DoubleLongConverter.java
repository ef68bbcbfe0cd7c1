/*
 * Single-method contract that turns a primitive double into a long without boxing the input.
 */
package unnamed;

public interface DoubleLongConverter {
    long toLong(double input);
}
