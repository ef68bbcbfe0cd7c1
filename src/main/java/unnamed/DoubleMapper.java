package unnamed;

/**
 * Converts a value of type T to a double.
 */
public interface DoubleMapper<T> {
    double mapToDouble(T value);
}
