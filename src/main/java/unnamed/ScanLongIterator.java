/*
 * Emits a running fold over a source of longs: first the seed, then each accumulated value.
 * computeNext fills the inherited nextValue and hasNextValue fields and uses the inherited fetched
 * flag to tell the first call apart from later ones.
 */
package unnamed;

public class ScanLongIterator extends PrimitiveIterators.LongIterator {

    // 底层迭代器
    private final PrimitiveIterators2.LongIterator source;
    // 累加函数
    private final LongBinaryOp accumulator;
    // 初始值
    private final long seed;
    /**
     * 构造函数
     * @param source 底层迭代器
     * @param seed 初始值
     * @param accumulator 累加函数
     */
    public ScanLongIterator(PrimitiveIterators2.LongIterator source,  long seed ,LongBinaryOp accumulator) {
        this.source = source;
        this.seed = seed;
        this.accumulator = accumulator;
    }

    // 首个元素为初始值，之后每个元素为上一结果与源元素的累加
    @Override
    public void computeNext() {
        if (!fetched) {
            hasNextValue = true;
            nextValue = seed;
        }
        else if (hasNextValue = source.hasNext()) {
            long current = source.next();
            // Folds onto the previous output. Example: seed 0, source 1, 2, 3 and addition give 0,
            // 1, 3, 6.
            nextValue = accumulator.apply(nextValue, current);
        }
    }
}
