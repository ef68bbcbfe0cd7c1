/*
 * Adapts a primitive long iterator into an iterator of R, applying the transformer to each long as
 * it is fetched; hasNext delegates straight to the source.
 */
package unnamed;

public class TransformIterator<R> extends AbstractPrefetchIterator<R> {

  private final PrimitiveIterators.LongIterator source;
  private final LongFunction<? extends R> transformer;

  public TransformIterator(PrimitiveIterators.LongIterator source, LongFunction<? extends R> transformer) {
    this.source = source;
    this.transformer = transformer;
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public R computeNext() {
    // Reads exactly one long per call, so outputs match source elements one to one.
    long input = source.nextLong();
    R output = transformer.apply(input);
    return output;
  }
}
