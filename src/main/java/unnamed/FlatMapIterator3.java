/*
 * Lazily flattens a source iterator: each source element is passed to the mapper, which returns an
 * annimon Stream, and that stream's elements are handed out in order before the next source
 * element is mapped. computeNext fills the inherited nextValue and hasValue fields and keeps the
 * current stream open while it still has elements. A drained stream is closed before the next
 * source element is taken, and the last one once the source runs out.
 */
package unnamed;

import com.annimon.stream.Stream;

import java.util.Iterator;

public class FlatMapIterator3<T, R> extends LazyIterator2<R> {
    private final Iterator<? extends T> sourceIterator;
    private final Transformer<? super T, ? extends Stream<? extends R>> mapper;

    private Stream<? extends R> currentClosable;
    private Iterator<? extends R> currentIterator;

    public FlatMapIterator3(Iterator<? extends T> sourceIterator,
                            Transformer<? super T, ? extends Stream<? extends R>> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // 1. 当前迭代器还有元素
        if (currentIterator != null && currentIterator.hasNext()) {
            nextValue = currentIterator.next();
            hasValue = true;
            return;
        }

        // 2. 尝试获取下一个可迭代对象
        while (sourceIterator.hasNext()) {
            if (currentIterator == null || !currentIterator.hasNext()) {
                // 关闭上一个资源
                if (currentClosable != null) {
                    currentClosable.close();
                    currentClosable = null;
                }

                T sourceItem = sourceIterator.next();
                Stream<? extends R> newClosable = mapper.apply(sourceItem);
                // A null stream from the mapper is skipped: the old, already drained iterator
                // stays, so the loop pulls the next source element.
                if (newClosable != null) {
                    currentIterator = newClosable.iterator();
                    currentClosable = newClosable;
                }
            }

            // A mapped stream may be empty, in which case the loop moves on instead of signalling
            // the end.
            if (currentIterator != null && currentIterator.hasNext()) {
                nextValue = currentIterator.next();
                hasValue = true;
                return;
            }
        }

        // 3. 数据源耗尽
        hasValue = false;
        // 关闭最后一个资源
        if (currentClosable != null) {
            currentClosable.close();
            currentClosable = null;
        }
    }
}
