/*
 * Groups runs of consecutive elements with equal keys, computed by keyFunction and compared with
 * equals, into lists. A one-element lookahead held in peeked and hasPeeked lets each run stop
 * without losing the first element of the next run. Equal keys that are not adjacent give separate
 * groups: keys A, A, B, A give [A, A], [B], [A].
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * 同じキーを持つ連続した要素をリストにまとめます.
 */
public class GroupingIterator<T, K> extends AbstractPrefetchIterator<List<T>> {

    private final Iterator<? extends T> source;
    private final Transformer<? super T, ? extends K> keyFunction;
    private T peeked;
    private boolean hasPeeked;

    public GroupingIterator(Iterator<? extends T> source, Transformer<? super T, ? extends K> keyFunction) {
        this.source = source;
        this.keyFunction = keyFunction;
    }

    private T takeNext() {
        T next = peekNext();
        hasPeeked = false;
        return next;
    }

    private T peekNext() {
        if (!hasPeeked) {
            peeked = source.next();
            hasPeeked = true;
        }
        return peeked;
    }

    @Override
    public List<T> computeNext() {
        K key = keyFunction.apply(peekNext());
        List<T> body = new ArrayList<>();
        // The first element is always taken, so each group has at least one item. A null key
        // throws NullPointerException at the equals call once a second element exists.
        do {
            body.add(takeNext());
        } while (source.hasNext() && key.equals(keyFunction.apply(peekNext())));

        return body;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || source.hasNext();
    }
}
