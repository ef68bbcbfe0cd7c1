package unnamed;

import java.util.Iterator;

public class FlatMapIterator5<T> extends LookaheadIterators.DoubleIterator {

	private final Iterator<? extends T> iterator;
	private final Transformer<? super T, ? extends lI1li11> mapper;

	private PrimitiveIterators2.DoubleIterator currentIterator;

	public FlatMapIterator5(Iterator<? extends T> iterator, Transformer<? super T, ? extends lI1li11> mapper) {
		this.iterator = iterator;
		this.mapper = mapper;
	}

	@Override
	public void computeNext() {
		if (currentIterator != null && currentIterator.hasNext()) {
			nextValue = currentIterator.next();
			hasNextValue = true;
			return;
		}

		while (iterator.hasNext()) {
			if (currentIterator == null || !currentIterator.hasNext()) {
				T next = iterator.next();
				lI1li11 doubleStream = mapper.apply(next);
				if (doubleStream != null) {
					currentIterator = doubleStream.IiI1II();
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
