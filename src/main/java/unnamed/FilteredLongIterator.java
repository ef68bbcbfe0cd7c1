/*
 * Yields only the longs from a source iterator that pass a predicate, reading one step ahead.
 * hasNext pulls source elements until one passes, caches it in pending and sets peeked; nextLong
 * returns that cached value and clears peeked, so the next call reads from the source again.
 * Calling hasNext several times in a row consumes nothing extra.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteredLongIterator extends PrimitiveIterators2.LongIterator {
    // 源迭代器
    private final PrimitiveIterators2.LongIterator source;
    // 过滤谓词
    private final  Predicate filter;
    // 是否有待处理元素
    private boolean hasPending;
    // 待处理元素
    private long pending;
    // 是否已预读
    private boolean peeked;

    public FilteredLongIterator(PrimitiveIterators2.LongIterator source , Predicate filter){
        this.source = source;
        this.filter = filter;
    }

    //预读下一个
    private void advance() {
        // 遍历源迭代器
        while(source.hasNext()) {
            // pending also keeps values that fail the filter; only hasPending says whether it
            // holds a valid element.
            long e = pending = source. nextLong();
            if(filter.test(e )) {
                hasPending = true;
                return;
            }
        }
        hasPending = false;
    }

    @Override
    public long nextLong(){
        // If nothing was peeked, hasNext runs advance and sets peeked, so nextLong also works
        // without a prior hasNext.
        if(!peeked)
            hasPending = hasNext();
        if(!hasPending)
            throw new NoSuchElementException();
        // Example: source 1, 2, 3 and an even filter; hasNext reads 1 and 2, nextLong returns 2,
        // then hasNext reads 3, finds no match and returns false.
        peeked = false;
        return pending;
    }

    @Override
    public boolean hasNext() {
        if(!peeked){
            advance();
            peeked = true;
        }
        return hasPending ;
    }
}
