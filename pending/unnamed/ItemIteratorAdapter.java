package unnamed;

public class ItemIteratorAdapter extends PrimitiveIterators2.IntIterator
{
    private final IntGenerator source;

    public ItemIteratorAdapter(final IntGenerator source) {
        this.source = source;
    }

    @Override
    public int nextInt() {
        return this.source.next();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
