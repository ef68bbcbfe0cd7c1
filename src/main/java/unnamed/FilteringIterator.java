/*
 * Wraps an IntIterator and yields only the ints the IntPredicate accepts, looking ahead one value.
 * hasNext pulls from source via advance until a match or exhaustion, then caches the result.
 * nextInt hands out the cached value and clears hasPeeked, so the next call looks ahead again.
 * Example: source 1, 2, 3, 4 with an even test gives 2, then 4, then NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

//基础数据类型 int 的 迭代器 过滤
public class FilteringIterator extends PrimitiveIterators2.IntIterator {
    //源迭代器
    private final PrimitiveIterators2.IntIterator source;
    //过滤对象
    private final IntPredicate predicate;
    //是否有下一个值
    private boolean hasNextValue;
    //下一个值
    private int nextValue;
    //是否已经预取了下一个值
    private boolean hasPeeked;

    /**
     * Neither argument is checked, so a null source or predicate fails only at the first hasNext
     * or nextInt.
     */
    public FilteringIterator(PrimitiveIterators2.IntIterator source, IntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    //从迭代器中取出符合过滤条件的值
    private void advance() {
        //是否有下一个元素
        while (this.source.hasNext()) {
            //取出下一个元素
            nextValue = source.nextInt();
            //是否满足过滤条件
            if (predicate.test(nextValue)) {
                //有下一个值
                hasNextValue = true;
                return;
            }
        }
        //没有下一个值
        hasNextValue = false;
    }

    @Override
    public int nextInt() {
        //尚未预取
        if (!hasPeeked) {
            // hasNext has already set hasNextValue through advance, so this assignment just
            // repeats its result.
            hasNextValue = hasNext();
        }
        //是否有下一个
        if (!hasNextValue) {
            // 迭代结束 没有下一个
            throw new NoSuchElementException();
        }
        //取出后需要重新预取
        hasPeeked = false;
        //返回下一个
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        //尚未预取
        if (!hasPeeked) {
            // advance consumes source values, so hasPeeked keeps repeated hasNext calls from
            // skipping a cached match.
            advance();
            //设置已预取
            hasPeeked = true;
        }
        //返回是否有下一个
        return hasNextValue;
    }

}
