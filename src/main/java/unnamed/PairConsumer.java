/*
 * A callback that takes two arguments, plus a helper that chains two such callbacks.
 */
package unnamed;

public interface PairConsumer<T extends Object, U extends Object> {
  public void accept(T param1, U param2);

  public static class PairConsumers {
    private PairConsumers() {}

    /**
     * The returned consumer hands each pair to first and then to second with the same arguments.
     * If first throws, second is not called.
     */
    public static <T extends Object, U extends Object> PairConsumer<T, U> andThen(
        final PairConsumer<? super T, ? super U> first, final PairConsumer<? super T, ? super U> second) { return new PairConsumer<T, U>() {
          @Override public void accept(T t, U u) {
            first.accept(t, u);
            second.accept(t, u);
          }
        }; }
  }
}
