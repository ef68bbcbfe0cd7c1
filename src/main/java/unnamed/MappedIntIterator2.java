/*
 * Wraps a counting int iterator and maps each element through a two-argument operator, passing the
 * iterator's count with the element; hasNext defers entirely to the wrapped iterator.
 */
package unnamed;

public class MappedIntIterator2 extends PrimitiveIterators2.IntIterator {
    private final PrimitiveIterators3.CountingIntIterator iterator;
    private final BinaryIntOperator mapper;
    public MappedIntIterator2(PrimitiveIterators3.CountingIntIterator iterator, BinaryIntOperator mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public int nextInt() {
        // Java evaluates arguments left to right, so getCount() is read before next() advances;
        // the count paired with each element is therefore the one taken before that element.
        return this.mapper.apply(this.iterator.getCount(), this.iterator.next());
    }
}
