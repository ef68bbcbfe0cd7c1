/*
 * Adapts a primitive double iterator into an object iterator: the prefetching base class asks for
 * each element, and the next double is passed through the mapper to produce it.
 */
package unnamed;

import com.annimon.stream.function.DoubleFunction;

public class MappedIterator<R> extends AbstractPrefetchIterator<R> {
  private final PrimitiveIterators.DoubleIterator iterator;
  private final DoubleFunction<? extends R> mapper;
  public MappedIterator(PrimitiveIterators.DoubleIterator iterator, DoubleFunction<? extends R> mapper) {
    this.iterator = iterator;
    this.mapper = mapper;
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public R computeNext() {
    return mapper.apply(iterator.nextDouble());
  }
}
