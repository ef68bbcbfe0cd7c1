/*
 * Lazily yields a running fold. While fetched is still false it yields the initial value, and
 * after that each step combines the previous result with the next source element, so a source of n
 * items gives n+1 values.
 */
package unnamed;

import com.annimon.stream.function.BiFunction;

import java.util.Iterator;

public class RunningFoldIterator<T, R> extends LazyIterator2<R> {
    private final Iterator<? extends T> source;
    private final R initial;
    private final BiFunction<? super R, ? super T, ? extends R> accumulator;

    public RunningFoldIterator(Iterator<? extends T> source, R initial, BiFunction<? super R, ? super T, ? extends R> accumulator) {
        this.source = source;
        this.initial = initial;
        this.accumulator = accumulator;
    }

    @Override
    public void computeNext() {
        if (!fetched) {
            hasValue = true;
            nextValue = initial;
            return;
        }
        // The assignment sets hasValue from the source before reading it. For example, initial 0
        // with addition over 1, 2 yields 0, then 1, then 3.
        if (hasValue = source.hasNext()) {
            T current = source.next();
            nextValue = accumulator.apply(nextValue, current);
        }
    }
}
