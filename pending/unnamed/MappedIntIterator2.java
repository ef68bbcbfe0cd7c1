package unnamed;

public class MappedIntIterator2 extends PrimitiveIterators2.IntIterator {
    private final IndexedIterators.CountingIntIterator iterator;
    private final BinaryIntOperator mapper;
    public MappedIntIterator2(IndexedIterators.CountingIntIterator iterator, BinaryIntOperator mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public int nextInt() {
        return this.mapper.apply(this.iterator.getCount(), this.iterator.next());
    }
}
