package unnamed;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.function.DoubleFunction;
import com.annimon.stream.iterator.PrimitiveIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * FlatMapDoubleIterator 表示扁平化映射 DoubleIterator 的迭代器，继承自 PrimitiveIterators2.DoubleIterator，实现了对 DoubleStream 元素进行映射并扁平化的功能。
 */
public class FlatMapDoubleIterator extends PrimitiveIterators2.DoubleIterator {
    private final PrimitiveIterators2.DoubleIterator sourceIterator;  // 原始 DoubleIterator
    private final DoubleFunction<? extends DoubleStream> mapper;  // 映射函数，将 double 映射为 DoubleStream
    private PrimitiveIterator.OfDouble currentIterator;  // 当前正在迭代的 DoubleIterator
    private DoubleStream currentSequence;  // 当前正在迭代的 DoubleStream

    public FlatMapDoubleIterator(PrimitiveIterators2.DoubleIterator iterator, DoubleFunction<? extends DoubleStream> mapper) {
        this.sourceIterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public double nextDouble() {
        if (currentIterator == null)
            throw new NoSuchElementException();  // 如果当前 DoubleIterator 为空，则抛出 NoSuchElementException
        return currentIterator.nextDouble();  // 调用当前 DoubleIterator 的 nextDouble() 方法获取下一个 double
    }

    @Override
    public boolean hasNext() {
        Iterator iterator = currentIterator;
        if (iterator != null && iterator.hasNext()) {
            return true;  // 如果当前 DoubleIterator 不为空且还有下一个元素，则返回 true
        }

        while (sourceIterator.hasNext()) {
            if (currentSequence != null) {
                currentSequence.close();  // 如果当前正在迭代的 DoubleStream 不为空，则关闭该 DoubleStream
                currentSequence = null;
            }
            double next = sourceIterator.nextDouble();  // 获取原始 DoubleIterator 的下一个元素
            DoubleStream result = mapper.apply(next);  // 使用映射函数将 double 映射为 DoubleStream
            if (result == null) {
                continue;  // 如果映射结果为空，则继续循环
            }
            currentSequence = result;  // 更新当前正在迭代的 DoubleStream

            if (currentSequence.iterator().hasNext()) {
                currentIterator = currentSequence.iterator();  // 更新当前 DoubleIterator
                return true;  // 返回 true 表示还有下一个元素
            }
        }

        if (currentSequence != null) {
            currentSequence.close();  // 如果当前正在迭代的 DoubleStream 不为空，则关闭该 DoubleStream
            currentSequence = null;
        }

        return false;  // 没有更多的元素，返回 false
    }
}
