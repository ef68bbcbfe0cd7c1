/*
 * Walks a long array from index 0 to its end, returning each value unboxed.
 */
package unnamed;

public class LongArrayIterator extends PrimitiveIterators2.LongIterator {

  private final long[] values;
  private int position;

  public LongArrayIterator(final long[] values) {
    // Keeps the array by reference, so later writes to it show up in the iteration.
    this.values = values;
    this.position = 0;
  }

  @Override
  public long nextLong() {
    // Calling past the end throws ArrayIndexOutOfBoundsException; check hasNext first.
    return values[position++];
  }

  @Override
  public boolean hasNext() {
    return position < values.length;
  }
}
