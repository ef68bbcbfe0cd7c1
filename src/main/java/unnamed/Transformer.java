/*
 * Defines a one-method function from T to R, plus static helpers that chain two transformers or
 * wrap a throwing function with a fallback value.
 */
package unnamed;

public interface Transformer<T, R> {
    R apply(T obj);

    class Transformers {
        private Transformers() {
        }

        /**
         * The argument order is the reverse of andThen: compose(f, g) applies g first, then f.
         */
        public static <V, T, R> Transformer<V, R> compose(Transformer<? super T, ? extends R> transformer, Transformer<? super V, ? extends T> transformer2) {
            return andThen(transformer2, transformer);
        }

        public static <T, R> Transformer<T, R> orDefault(ThrowingFunction2<? super T, ? extends R, Throwable> throwingFunction2, R r) {
            return new Transformer<T, R>() {
                @Override
                public R apply(T obj) {
                    // Catches every Throwable, Errors included, and returns r instead.
                    try {
                        return throwingFunction2.apply(obj);
                    } catch (Throwable th) {
                        return r;
                    }
                }
            };
        }

        public static <T, R, V> Transformer<T, V> andThen(final Transformer<? super T, ? extends R> transformer, final Transformer<? super R, ? extends V> transformer2) {
            return new Transformer<T, V>() {
                @Override
                public V apply(T obj) {
                    // The first transformer's result feeds the second, and neither runs until
                    // apply is called.
                    return transformer2.apply(transformer.apply(obj));
                }
            };
        }

        public static <T, R> Transformer<T, R> orNull(ThrowingFunction2<? super T, ? extends R, Throwable> throwingFunction2) {
            return orDefault(throwingFunction2, null);
        }
    }
}
