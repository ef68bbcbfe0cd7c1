package unnamed;

/**
 * A minimal double-producing supplier.
 */
public interface DoubleSupplier extends com.annimon.stream.function.DoubleSupplier {

    /** Returns a double result. */
    double getValue();

    @Override
    default double getAsDouble() {
        return getValue();
    }

    /**
     * Factory for {@link DoubleSupplier} instances backed by throwing suppliers.
     */
    public static class Doubles {

        private Doubles() {
        }

        /**
         * Wraps a {@link ThrowingSupplier} so that the resulting
         * {@link DoubleSupplier} falls back to {@code fallback} if the underlying supplier throws.
         *
         * @param getter   the throwing supplier producing a double
         * @param fallback value used when the supplier throws
         * @return a new {@link DoubleSupplier} that never throws
         */
        public static DoubleSupplier withFallback(final ThrowingSupplier2<Double, Throwable> getter, final double fallback) {
            return new DoubleSupplier() {
                @Override
                public double getValue() {
                    try {
                        return getter.get();
                    } catch (Throwable ignored) {
                        return fallback;
                    }
                }
            };
        }

        /**
         * Convenience overload that uses {@code 0.0} as the fallback value.
         *
         * @param getter the throwing supplier producing a double
         * @return a new {@link DoubleSupplier} that falls back to 0.0
         */
        public static DoubleSupplier withZeroFallback(ThrowingSupplier2<Double, Throwable> getter) {
            return withFallback(getter, 0.0);
        }
    }
}
