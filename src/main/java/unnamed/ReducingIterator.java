/*
 * Yields values from the source iterator lazily, passing them through the combiner. Each
 * computeNext call stores the next source element as it is, or, once fetched is set, combines it
 * with the previous nextValue.
 */
package unnamed;

import com.annimon.stream.function.BiFunction;

import java.util.Iterator;

public class ReducingIterator<T> extends LazyIterator2<T> {
    private final Iterator<? extends T> source;
    private final BiFunction<T, T, T> combiner;

    public ReducingIterator(Iterator<? extends T> source, BiFunction<T, T, T> combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public void computeNext() {
        // When the source runs out, hasValue turns false and nextValue is left unchanged.
        hasValue = source.hasNext();
        if (hasValue) {
            T t = source.next();
            if (fetched) {
                nextValue = combiner.apply(nextValue, t);
            } else {
                nextValue = t;
            }
        }
    }
}
