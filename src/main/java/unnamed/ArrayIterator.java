/*
 * Iterates an array in index order: hasNext holds while the index is below the length, and
 * computeNext returns the current element and advances.
 */
package unnamed;

public class ArrayIterator<T> extends AbstractPrefetchIterator<T> {
    private final T[] items;
    private int index;

    public ArrayIterator(T[] items) {
        this.items = items;
        index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public T computeNext() {
        return items[index++];
    }
}
