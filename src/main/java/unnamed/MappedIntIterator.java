/*
 * Lazily transforms an int sequence by applying the mapper to each value as it is pulled from the
 * source. Because hasNext only delegates, the mapped sequence is exactly as long as the source.
 */
package unnamed;

public class MappedIntIterator extends PrimitiveIterators2.IntIterator {

    private final PrimitiveIterators2.IntIterator source;
    private final IntTransformer mapper;

    public MappedIntIterator(PrimitiveIterators2.IntIterator source, IntTransformer mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        // The mapper runs once per nextInt call, so nothing is computed for values that are never
        // requested.
        return this.mapper.apply(this.source.nextInt());
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

}
