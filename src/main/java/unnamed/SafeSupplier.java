/*
 * Wraps a ThrowingSupplier2 so that get never throws and yields a fallback value instead.
 */
package unnamed;

/**
 * 出现异常时返回默认值的 Supplier
 */
public interface SafeSupplier<T> {

    T get();

    class SafeSuppliers {

        private SafeSuppliers() {

        }

        public static <T> SafeSupplier<T> withFallback(ThrowingSupplier2<? extends T, Throwable> throwingSupplier, T dValue) {
            return new SafeSupplier<T>() {
                @Override
                public T get() {
                    try {
                        return throwingSupplier.get();
                    } catch (Throwable throwable) {
                        return dValue;
                    }
                }
            };
        }

        public static <T> SafeSupplier<T> of(ThrowingSupplier2<? extends T, Throwable> throwingSupplier) {
            // The fallback is null, so callers can't tell a failure from a supplier that returned
            // null.
            return withFallback(throwingSupplier, null);
        }
    }
}
