/*
 * Flattens a source iterator into one int sequence by mapping each source element to an IntStream
 * and producing that stream's ints in order. Each computeNext call sets the inherited nextValue
 * and hasNextValue for one step.
 */
package unnamed;

import com.annimon.stream.IntStream;
import com.annimon.stream.function.Function;
import com.annimon.stream.iterator.PrimitiveIterator;

import java.util.Iterator;

public class FlatMapIterator<T> extends PrimitiveIterators.IntIterator {
    private final Iterator<? extends T> sourceIterator;
    private final Function<? super T, ? extends IntStream> mapper;
    private PrimitiveIterator.OfInt currentIterator;

    public FlatMapIterator(Iterator<? extends T> sourceIterator, Function<? super T, ? extends IntStream> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        if (currentIterator == null || !currentIterator.hasNext()) {
            // Pulls source elements until one yields a non-empty stream. A null stream leaves the
            // old exhausted iterator in place, and an empty stream is skipped the same way. For
            // example, if a maps to an empty stream and b maps to 7 and 8, the first call skips a
            // and yields 7, the next call yields 8, and the third sets hasNextValue false.
            while (sourceIterator.hasNext()) {
                if (currentIterator == null || !currentIterator.hasNext()) {
                    T nextElement = sourceIterator.next();
                    IntStream intStream = mapper.apply(nextElement);
                    if (intStream != null) {
                        currentIterator = intStream.iterator();
                    }
                }
                if (currentIterator != null && currentIterator.hasNext()) {
                    nextValue = currentIterator.next();
                    hasNextValue = true;
                    return;
                }
            }
            hasNextValue = false;
            return;
        }
        // The current stream still has ints, so the next one is taken without advancing the
        // source.
        nextValue = currentIterator.next();
        hasNextValue = true;
    }
}
