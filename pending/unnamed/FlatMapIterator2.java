package unnamed;

import java.util.Iterator;

public class FlatMapIterator2<T> extends PrimitiveExtIterators.LongIterator {

    private final Iterator<? extends T> source;
    private final Transformer<? super T, ? extends FlatMapResult> mapper;

    public FlatMapIterator2(Iterator<? extends T> source, Transformer<? super T, ? extends FlatMapResult> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    private PrimitiveIterators2.LongIterator current;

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
                FlatMapResult mapResult = mapper.apply(t);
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
