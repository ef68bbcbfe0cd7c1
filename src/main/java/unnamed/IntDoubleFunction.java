/*
 * Declares a function of an int index and a double value. Functions.fromDoubleFunction adapts a
 * plain DoubleFunction by ignoring the index.
 */
package unnamed;

import com.annimon.stream.function.DoubleFunction;

public interface IntDoubleFunction<R> {

    R apply(int index, double value);

    class Functions {

        private Functions() {
        }

        public static <R> IntDoubleFunction<R> fromDoubleFunction(final DoubleFunction<? extends R> f) {
            // f is checked once, when the adapter is built, not on each apply.
            Preconditions.checkNotNull(f);
            return new IntDoubleFunction<R>() {
                @Override
                public R apply(int index, double value) {
                    return f.apply(value);
                }
            };
        }
    }
}
