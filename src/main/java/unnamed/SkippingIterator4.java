/*
 * Wraps an int iterator and drops its first skipCount elements before exposing the rest.
 */
package unnamed;

public class SkippingIterator4 extends PrimitiveIterators2.IntIterator {
  private final PrimitiveIterators.IntIterator delegate;
  private final long skipCount;
  private long position;

  public SkippingIterator4(PrimitiveIterators.IntIterator delegate, long count) {
    this.delegate = delegate;
    this.skipCount = count;
    this.position = 0;
  }

  @Override
  public int nextInt() {
    // Assumes hasNext ran first, since only hasNext performs the skipping.
    return this.delegate.nextInt();
  }

  @Override
  public boolean hasNext() {
    // lazily drop the first skipCount elements
    while(this.delegate.hasNext() && this.position != this.skipCount) {
      this.delegate.nextInt();
      ++this.position;
    }

    return this.delegate.hasNext();
  }
}
