/*
 * Yields the source's doubles in ascending order by copying the whole source into an array and
 * sorting it before producing the first value, then hands out one element per computeNext call.
 */
package unnamed;

import java.util.Arrays;

/**
 * An iterator that performs a sort operation on it's elements before iteration.
 */
public class DoubleArrayIterator2 extends PrimitiveIterators.DoubleIterator {
  private double[] values;
  private int index;
  private final PrimitiveIterators2.DoubleIterator source;

  public DoubleArrayIterator2(PrimitiveIterators2.DoubleIterator source) {
    this.source = source;
    this.index = 0;
  }

  @Override
  public void computeNext() {

    // The array is built and sorted only while the inherited fetched flag is false.
    if (!fetched) {
      values = IteratorConverter.toDoubleArray(source);

      Arrays.sort(values);
    }

    // Example: a source of 3.0, 1.0, 2.0 yields 1.0, 2.0, 3.0, and hasNextValue turns false once
    // index reaches 3.
    hasNextValue = index < values.length;

    if (hasNextValue) {
      nextValue = values[index++];
    }
  }
}
