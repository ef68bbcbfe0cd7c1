package unnamed;

/**
 * Represents a function that takes an index (int) and an input value, and produces a result.
 */
public interface IndexedFunction<T, R> {

    /**
     * Applies this function to the given arguments.
     * 
     * @param index the index associated with the value
     * @param value the input value
     * @return the function result
     */
    R apply(int index, T value);

    // Utility class for creating IndexedFunction instances
    class IndexedFunctions {
        // Private constructor to prevent instantiation
        private IndexedFunctions() {
        }

        // Wraps a Transformer into an IndexedFunction that ignores the index
        public static <T, R> IndexedFunction<T, R> fromFunction(Transformer<? super T, ? extends R> function) {
            Preconditions.checkNotNull(function);
            return new IndexedFunction<T, R>() {
                @Override
                public R apply(int index, T value) {
                    return function.apply(value);
                }
            };
        }
    }
}
