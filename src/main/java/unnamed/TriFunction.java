/*
 * Function of three arguments whose first is an int, together with a helper that adapts
 * two-argument functions to it.
 */
package unnamed;

import com.annimon.stream.function.BiFunction;

public interface TriFunction<T, U, R> {

    R apply(int bitOffset, T t, U u);

    public static class TriFunctions {
        private TriFunctions() {
        }

        /**
         * Fails at once on a null biFunction. The returned adapter ignores the int argument and
         * passes t and u straight through.
         */
        public static <T, U, R> TriFunction<T, U, R> fromBiFunction(final BiFunction<? super T, ? super U, ? extends R> biFunction) {
            Preconditions.requireNonNull(biFunction);
            return new TriFunction<T, U, R>() {
                @Override
                public R apply(int bitOffset, T t, U u) {
                    return biFunction.apply(t, u);
                }
            };
        }
    }
}
