/*
 * Generic single-method contract that maps a value of type T to a primitive long.
 */
package unnamed;

public interface LongConverter<T> {
    long toLong(T input);
}
