/*
 * Lazily yields each element of the source once, remembering every returned value in a HashSet.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DistinctIterator<T> extends LazyIterator2<T>{

    private final Iterator<? extends T> source;
    private final Set<T> elements;

    public DistinctIterator(Iterator<? extends T> source) {
        this.source = source;
        elements = new HashSet<T>();
    }

    @Override
    public void computeNext() {
        // skip values that were already returned once
        while (hasValue = source.hasNext()) {
            nextValue = source.next();
            // add returns false for a seen value, so the loop keeps pulling until a new value or
            // the end.
            if (elements.add(nextValue))
                break;
        }
    }
}
