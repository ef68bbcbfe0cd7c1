/*
 * Flattens a source iterator into one long iterator by mapping each element to a LongStream with
 * mapper and draining that stream's iterator before pulling the next element. Elements whose
 * mapping is null or empty are passed over, and computeNext sets hasNextValue false once both the
 * source and the current stream are exhausted.
 */
package unnamed;

import com.annimon.stream.LongStream;
import com.annimon.stream.iterator.PrimitiveIterator;

import java.util.Iterator;

public class FlatMapIterator2<T> extends PrimitiveIterators.LongIterator {

    private final Iterator<? extends T> source;
    private final Transformer<? super T, ? extends LongStream> mapper;

    public FlatMapIterator2(Iterator<? extends T> source, Transformer<? super T, ? extends LongStream> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /**
     * Iterator of the stream now being drained; it stays null until the first non-null mapping.
     */
    private PrimitiveIterator.OfLong current;

    @Override
    public void computeNext() {
        if (current != null && current.hasNext()) {
            nextValue = current.next();
            hasNextValue = true;
            return;
        }
        while (source.hasNext()) {
            if (current == null || !current.hasNext()) {
                T t = source.next();
                LongStream mapResult = mapper.apply(t);
                if (mapResult != null)
                    current = mapResult.iterator();
            }
            if (current != null && current.hasNext()) {
                nextValue = current.next();
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }
}
