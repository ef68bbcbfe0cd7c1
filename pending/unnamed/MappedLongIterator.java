package unnamed;

public class MappedLongIterator extends DoubleIterators.LongIterator {

    private final DoubleIterators.LongIterator iterator;
    private final LongOperator mapper;

    public MappedLongIterator(DoubleIterators.LongIterator iterator, LongOperator mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public long nextLong() {
        return mapper.applyAsLong(iterator.nextLong());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
