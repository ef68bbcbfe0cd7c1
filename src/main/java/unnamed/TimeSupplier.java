/*
 * Adapts a throwing Long supplier to annimon's LongSupplier, falling back to a default value.
 * ofWithDefault wraps the supplier so that any Throwable it raises turns into the default, and of
 * uses 0 as that default.
 */
package unnamed;

public interface TimeSupplier extends com.annimon.stream.function.LongSupplier {

    public static class TimeSuppliers {
        private TimeSuppliers() {
        }

        public static TimeSupplier ofWithDefault(final ThrowingSupplier2<Long, Throwable> timeSupplier, final long defaultValue) {
            return new TimeSupplier() {

                @Override
                public long getAsLong() {
                    try {
                        // Unboxing a null Long throws NullPointerException, which the catch turns
                        // into the default too.
                        return timeSupplier.get();
                    } catch (Throwable e) {
                        return defaultValue;
                    }
                }
            };
        }

        public static TimeSupplier of(ThrowingSupplier2<Long, Throwable> timeSupplier) {
            // For example, a supplier that throws makes getAsLong return 0.
            return ofWithDefault(timeSupplier, 0L);
        }
    }

    long getAsLong();
}
