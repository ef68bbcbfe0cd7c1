/*
 * Yields every skipCount-th value of a wrapped int iterator. Each nextInt returns one value and
 * then drops up to skipCount-1 more, so a source of 0 to 6 with skipCount 3 gives 0, 3, 6.
 */
package unnamed;

public class SkippingIterator extends PrimitiveIterators2.IntIterator {

    private final PrimitiveIterators2.IntIterator source;
    private final int skipCount;

    public SkippingIterator(PrimitiveIterators2.IntIterator source, int skipCount) {
        this.source = source;
        this.skipCount = skipCount;
    }

    @Override
    public int nextInt() {
        int value = source.nextInt();
        // A skipCount of 1 or less drops nothing, and the hasNext check stops the drop early at
        // the end of the source.
        for (int i = 1; i < skipCount && source.hasNext(); i++) {
            source.nextInt();
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
