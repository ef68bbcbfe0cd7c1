/*
 * Combines the elements of two iterators pairwise with a BiFunction, stopping when the shorter one
 * runs out.
 */
package unnamed;

import com.annimon.stream.function.BiFunction;

import java.util.Iterator;

public class ZipIterator<F, S, R> extends AbstractPrefetchIterator<R> {
    private final Iterator<? extends F> firstIterator;
    private final Iterator<? extends S> secondIterator;
    private final BiFunction<? super F, ? super S, ? extends R> combiner;

    public ZipIterator(Iterator<? extends F> firstIterator, Iterator<? extends S> secondIterator, BiFunction<? super F, ? super S, ? extends R> combiner) {
        this.firstIterator = firstIterator;
        this.secondIterator = secondIterator;
        this.combiner = combiner;
    }

    @Override
    public boolean hasNext() {
        // With lengths 3 and 5 this gives 3 results and leaves the last two of the second unread;
        // && skips the second hasNext once the first is exhausted.
        return firstIterator.hasNext() && secondIterator.hasNext();
    }

    @Override
    public R computeNext() {
        // Advances both iterators exactly once per result, keeping them aligned.
        return combiner.apply(firstIterator.next(), secondIterator.next());
    }
}
