/*
 * Adapts a LongIterator into an IntIterator by passing each long through
 * OffsetConverter.toOffsetMinutes only as it is pulled; hasNext and exhaustion follow the source
 * exactly.
 */
package unnamed;

public class TransformingIterator extends PrimitiveIterators2.IntIterator {
    private final OffsetConverter transform;
    private final PrimitiveIterators2.LongIterator source;

    public TransformingIterator(PrimitiveIterators2.LongIterator longIterator, OffsetConverter offsetConverter) {
        this.source = longIterator;
        this.transform = offsetConverter;
    }

    @Override
    public int nextInt() {
        // Consumes exactly one source element per call; calling past the end behaves as the
        // source's nextLong does.
        return this.transform.toOffsetMinutes(this.source.nextLong());
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }
}
