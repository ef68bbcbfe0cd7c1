package unnamed;

public interface IntLongFunction<R> {

  /**
   * Applies this function to the given arguments.
   *
   * @param value1 the first function argument
   * @param value2 the second function argument
   * @return the function result
   */

  R apply(int value1, long value2);

  class Adapters {
    /** Prevents instantiation. */
    private Adapters() {}

    /**
     * Adapts {@code function} to an equivalent {@code IntLongFunction}, ignoring the {@code int}
     * argument and applying it to the {@code long} argument.
     */
    public static <R> IntLongFunction<R> adapt(LongFunction<? extends R> function) {
      Preconditions.checkNotNull(function);
      return new IntLongFunction<R>() {
        @Override
        public R apply(int value1, long value2) {
          return function.apply(value2);
        }
      };
    }
  }
}
