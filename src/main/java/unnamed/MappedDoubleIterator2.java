/*
 * Double iterator that maps each source value together with the source's count.
 */
package unnamed;

public class MappedDoubleIterator2 extends PrimitiveIterators2.DoubleIterator {
    private final PrimitiveIterators3.CountingDoubleIterator source;
    private final IndexedDoubleMapper mapper;

    public MappedDoubleIterator2(PrimitiveIterators3.CountingDoubleIterator source, IndexedDoubleMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public double nextDouble() {
        // Java evaluates arguments left to right, so getCount is read before next advances the
        // source.
        return mapper.apply(source.getCount(), source.next());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
