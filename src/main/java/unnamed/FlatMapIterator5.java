/*
 * Flattens a sequence: each element of the source iterator is mapped to a DoubleStream, and the
 * doubles of those streams come out one by one, in order, as a single double iterator.
 */
package unnamed;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.iterator.PrimitiveIterator;

import java.util.Iterator;

public class FlatMapIterator5<T> extends PrimitiveIterators.DoubleIterator {

	private final Iterator<? extends T> iterator;
	private final Transformer<? super T, ? extends DoubleStream> mapper;

	private PrimitiveIterator.OfDouble currentIterator;

	public FlatMapIterator5(Iterator<? extends T> iterator, Transformer<? super T, ? extends DoubleStream> mapper) {
		this.iterator = iterator;
		this.mapper = mapper;
	}

	@Override
	public void computeNext() {
		// The current stream is drained first; only when it is exhausted is the next element
		// pulled and mapped, so the mapper runs lazily. Null and empty streams are skipped: for
		// elements mapped to [1, 2], null, [] and [3], the values are 1, 2, 3, and then
		// hasNextValue is false.
		if (currentIterator != null && currentIterator.hasNext()) {
			nextValue = currentIterator.next();
			hasNextValue = true;
			return;
		}

		while (iterator.hasNext()) {
			if (currentIterator == null || !currentIterator.hasNext()) {
				T next = iterator.next();
				DoubleStream doubleStream = mapper.apply(next);
				if (doubleStream != null) {
					currentIterator = doubleStream.iterator();
				}
			}

			if (currentIterator != null && currentIterator.hasNext()) {
				nextValue = currentIterator.next();
				hasNextValue = true;
				return;
			}
		}

		hasNextValue = false;
	}
}
