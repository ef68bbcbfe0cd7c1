/*
 * Produces seed, f(seed), f(f(seed)) and so on without end; hasNext is always true, so a consumer
 * must limit how many elements it takes.
 */
package unnamed;

import com.annimon.stream.function.UnaryOperator;

/**
 * 迭代器实现
 * 从初始值开始,无限迭代生成元素
 *
 * @param <T> 元素类型
 */
public class IterateIterator<T> extends AbstractPrefetchIterator<T> {
    
    /**
     * 下一个元素
     */
    private T nextValue;
    
    /**
     * 生成下一个的函数
     */
    private final UnaryOperator<T> function;

    /**
     * 构造函数
     *
     * @param initialSeed 初始种子
     * @param nextFunction 生成下一个元素的函数
     */
    public IterateIterator(T initialSeed, UnaryOperator<T> nextFunction) {
        this.function = nextFunction;
        this.nextValue = initialSeed;
    }

    @Override
    public T computeNext() {
        T current = nextValue;
        // The next value is computed eagerly. Example: seed 1 and x -> x * 2 returns 1 and stores
        // 2, then returns 2 and stores 4. An exception from the function therefore surfaces while
        // returning the previous element.
        nextValue = function.apply(current);
        return current;
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
