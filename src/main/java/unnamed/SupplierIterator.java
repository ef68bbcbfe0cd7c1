/*
 * Adapts a SafeSupplier into an endless iterator: hasNext always returns true, and each
 * computeNext returns the supplier's next value.
 */
package unnamed;

public class SupplierIterator<T> extends AbstractPrefetchIterator<T> {
    private final SafeSupplier<T> supplier;

    public SupplierIterator(final SafeSupplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T computeNext() {
        return supplier.get();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
