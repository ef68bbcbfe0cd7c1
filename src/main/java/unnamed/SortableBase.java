package unnamed;

/** Base of the comparators that order ads by price: the higher value comes first. */
public abstract class SortableBase {
    protected int compareValues(double first, double second) {
        return Double.compare(second, first);
    }
}
