/*
 * Wraps double, long and int iterators from PrimitiveIterators2. Each element taken through the
 * typed next method moves a counter by a fixed step from a chosen start. hasNext passes straight
 * to the wrapped iterator, and getCount reports the counter. The three classes differ only in
 * element type.
 */
package unnamed;

/**
 * Primitive iterators which have special logic.
 *
 */
public final class PrimitiveIterators3 {
  private PrimitiveIterators3() {}

  /**
   * Wraps an iterator, counting how many elements have been consumed from it.
   */
  public static class CountingDoubleIterator extends PrimitiveIterators2.DoubleIterator {

    private final PrimitiveIterators2.DoubleIterator delegate;
    /**
     * Amount added to count per consumed element; it may be zero or negative.
     */
    private final int step;
    private int count;

    public CountingDoubleIterator(PrimitiveIterators2.DoubleIterator delegate) {
      // Start 0 and step 1 make getCount equal the number of elements consumed.
      this(0, 1, delegate);
    }

    /**
     * Example: start 10 and step 2 give a count of 16 after three elements.
     */
    public CountingDoubleIterator(int start, int step, PrimitiveIterators2.DoubleIterator delegate) {
      this.delegate = delegate;
      this.step = step;
      this.count = start;
    }

    @Override public double nextDouble() {
      // The counter moves only after the delegate yields a value, so an exception from the
      // delegate leaves count unchanged.
      double value = delegate.next();
      count += step;
      return value;
    }

    @Override public boolean hasNext() {
      return delegate.hasNext();
    }

    public int getCount() {
      return count;
    }
  }

  /**
   * Wraps an iterator, counting how many elements have been consumed from it.
   */
  public static class CountingLongIterator extends PrimitiveIterators2.LongIterator {

    private final PrimitiveIterators2.LongIterator delegate;
    private final int step;
    private int count;

    public CountingLongIterator(PrimitiveIterators2.LongIterator delegate) {
      this(0, 1, delegate);
    }

    /**
     * count is an int even here, so it wraps on overflow under Java int arithmetic.
     */
    public CountingLongIterator(int start, int step, PrimitiveIterators2.LongIterator delegate) {
      this.delegate = delegate;
      this.step = step;
      this.count = start;
    }

    @Override public long nextLong() {
      long value = delegate.next();
      count += step;
      return value;
    }

    @Override public boolean hasNext() {
      return delegate.hasNext();
    }

    public int getCount() {
      return count;
    }
  }

  /**
   * Wraps an iterator, counting how many elements have been consumed from it.
   */
  public static class CountingIntIterator extends PrimitiveIterators2.IntIterator {

    private final PrimitiveIterators2.IntIterator delegate;
    private final int step;
    private int count;

    public CountingIntIterator(PrimitiveIterators2.IntIterator delegate) {
      this(0, 1, delegate);
    }

    /**
     * A negative step counts down: start 5 and step -1 give 3 after two elements.
     */
    public CountingIntIterator(int start, int step, PrimitiveIterators2.IntIterator delegate) {
      this.delegate = delegate;
      this.step = step;
      this.count = start;
    }

    @Override public int nextInt() {
      int value = delegate.next();
      count += step;
      return value;
    }

    /**
     * No element is consumed here, so calling hasNext never changes the count.
     */
    @Override public boolean hasNext() {
      return delegate.hasNext();
    }

    public int getCount() {
      return count;
    }
  }
}
