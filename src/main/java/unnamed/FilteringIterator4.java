/*
 * Wraps a source iterator so that each element is passed to the consumer just before it is
 * returned; nothing is skipped, and hasNext simply mirrors the source.
 */
package unnamed;

import java.util.Iterator;

/**
 * 迭代器，每个元素先交给消费者处理再返回
 * @param <T> 元素类型
 */
public class FilteringIterator4<T> extends AbstractPrefetchIterator<T> {
    private final Iterator<? extends T> source;
    private final ThrowingConsumer<? super T> consumer;

    public FilteringIterator4(Iterator<? extends T> source, ThrowingConsumer<? super T> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public T computeNext() {
        T element = source.next();
        consumer.accept(element);
        return element;
    }
}
