package unnamed;

/**
 * Represents an operation that takes an {@code int}, a {@code double} and a {@code long} and
 * returns no result.
 */
public interface NumberConsumer {
    /**
     * Performs this operation on the given arguments.
     *
     * @param intValue the first input argument.
     * @param doubleValue the second input argument.
     * @param longValue the third input argument.
     */
    void accept(int intValue, double doubleValue, long longValue);
}
