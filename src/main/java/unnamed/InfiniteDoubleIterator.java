/*
 * Produces an endless sequence of doubles drawn from a supplier. Because hasNext is always true,
 * callers must limit how many they take.
 */
package unnamed;

public class InfiniteDoubleIterator extends PrimitiveIterators2.DoubleIterator
{
    private final DoubleSupplier source;

    public InfiniteDoubleIterator(DoubleSupplier source)
    {
        this.source = source;
    }

    @Override
    public double nextDouble()
    {
        return source.getValue();
    }

    @Override
    public boolean hasNext()
    {
        return true;
    }
}
