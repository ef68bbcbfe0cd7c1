/*
 * Turns an IntSupplier into an endless int iterator, where each nextInt call asks the supplier
 * again.
 */
package unnamed;

import com.annimon.stream.function.IntSupplier;

public class ItemIteratorAdapter extends PrimitiveIterators2.IntIterator
{
    private final IntSupplier source;

    public ItemIteratorAdapter(final IntSupplier source) {
        this.source = source;
    }

    @Override
    public int nextInt() {
        return this.source.getAsInt();
    }

    @Override
    public boolean hasNext() {
        // Always true, so callers must limit how many values they take.
        return true;
    }
}
