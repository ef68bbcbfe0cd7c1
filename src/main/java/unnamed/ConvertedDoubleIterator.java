/*
 * Adapts an int iterator into a double iterator lazily. Each nextDouble pulls one int from the
 * wrapped iterator and passes it through the converter, and hasNext simply delegates.
 */
package unnamed;

/**
 * 对基础迭代器的转换
 */
public class ConvertedDoubleIterator extends PrimitiveIterators2.DoubleIterator {
    private final PrimitiveIterators2.IntIterator it;

    private final IntToDoubleConverter converter;

    public ConvertedDoubleIterator(PrimitiveIterators2.IntIterator it, IntToDoubleConverter converter) {
        this.it = it;
        this.converter = converter;
    }

    @Override
    public double nextDouble() {
        return converter.convert(it.nextInt());
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }
}
