/*
 * Maps a long to a result; Factory adapts a ThrowingFunction into a LongFunction that never lets
 * an exception escape.
 */
package unnamed;

public interface LongFunction<R> {

    R apply(long value);

    static class Factory {
        private Factory() {
        }

        /**
         * Any Throwable from apply, including Errors, is caught and defaultValue is returned in
         * its place.
         */
        public static <R> LongFunction<R> withDefault(ThrowingFunction<? extends R, Throwable> apply, R defaultValue) {
            return new LongFunction<R>() {
                @Override
                public R apply(long value) {
                    try {
                        return apply.apply(value);
                    } catch (Throwable e){
                        return defaultValue;
                    }
                }
            };
        }

        /**
         * Same as withDefault, but failures yield null.
         */
        public static <R> LongFunction<R> of(ThrowingFunction<? extends R, Throwable> apply) {
            return withDefault(apply, null);
        }

    }
}
