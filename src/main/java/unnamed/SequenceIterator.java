package unnamed;

/**
 * Endless int iterator yielding firstValue, f(firstValue), f(f(firstValue)) and so on; hasNext is
 * always true.
 */
public class SequenceIterator extends PrimitiveIterators2.IntIterator {

  private final IntTransformer f;
  private int next;

  public SequenceIterator(int firstValue, IntTransformer f) {
    this.f = f;
    next = firstValue;
  }

  @Override
  public int nextInt() {
    int result = next;
    next = f.apply(next);
    return result;
  }

  @Override
  public boolean hasNext() {
    return true;
  }
}
