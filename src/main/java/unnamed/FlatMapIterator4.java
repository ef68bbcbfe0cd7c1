/*
 * Flattens an int iterator: each outer value is mapped to an IntStream, and that stream's values
 * are returned in order. hasNext does the advancing, so it must return true before each nextInt
 * call. A stream is closed when the iterator moves past it or when the outer values run out.
 */
package unnamed;

import com.annimon.stream.IntStream;
import com.annimon.stream.iterator.PrimitiveIterator;

import java.util.NoSuchElementException;

public class FlatMapIterator4 extends PrimitiveIterators2.IntIterator {
  private final PrimitiveIterators2.IntIterator outerIterator;
  private final SafeIntFunction<? extends IntStream> mapper;
  /**
   * The stream currently being drained. It is held so that it can be closed, and currentIterator
   * reads from it.
   */
  private IntStream currentCloseable;
  private PrimitiveIterator.OfInt currentIterator;

  public FlatMapIterator4(PrimitiveIterators2.IntIterator outerIterator, SafeIntFunction<? extends IntStream> mapper) {
    this.outerIterator = outerIterator;
    this.mapper = mapper;
  }

  @Override
  public int nextInt() {
    // Throws until a hasNext call has found a non-empty stream.
    if (currentIterator == null) {
      throw new NoSuchElementException();
    }
    return currentIterator.nextInt();
  }

  @Override
  public boolean hasNext() {
    if (currentIterator != null && currentIterator.hasNext()) {
      return true;
    } else {
      while (outerIterator.hasNext()) {
        // Closes the previous stream before the next outer value is mapped.
        if (currentCloseable != null) {
          currentCloseable.close();
          currentCloseable = null;
        }
        int nextOuterValue = outerIterator.nextInt();
        IntStream nextStream = mapper.apply(nextOuterValue);
        // Skip over null streams to the next outer value
        if (nextStream == null) {
          // keep searching for a non null stream
          continue;
        }
        currentCloseable = nextStream;

        // An empty stream stays in currentCloseable and is closed on the next pass or after the
        // loop.
        if(currentCloseable.iterator().hasNext()) {
          // the current iterator has data, use the current iterator
          currentIterator = currentCloseable.iterator();
          return true;
        }

      }
      // When the outer values are exhausted, the last open stream is closed and false is returned.
      if (currentCloseable != null) {
        currentCloseable.close();
        currentCloseable = null;
      }
      return false;
    }
  }
}
