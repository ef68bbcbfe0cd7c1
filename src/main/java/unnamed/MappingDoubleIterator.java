/*
 * Wraps a double iterator and applies a transform lazily, one element at a time, as each element
 * is read.
 */
package unnamed;

public class MappingDoubleIterator extends PrimitiveIterators2.DoubleIterator {
  private final PrimitiveIterators2.DoubleIterator iterator;
  private final DoubleTransform mapper;

  public MappingDoubleIterator(PrimitiveIterators2.DoubleIterator iterator, DoubleTransform mapper) {
    this.iterator = iterator;
    this.mapper = mapper;
  }

  @Override
  public double nextDouble() {
    // The mapper runs once per nextDouble call, and any exception it throws reaches the caller.
    return mapper.apply(iterator.nextDouble());
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }
}
