package unnamed;

/** Interface for a function of two integers to a result */
public interface IntPairFunction<R> {

  R apply(int first, int second);

  final class IntPairFunctions {
    private IntPairFunctions() {}

    public static <R> IntPairFunction<R> fromIntMapper(final SafeIntFunction<? extends R> mapper) {
      Preconditions.checkNotNull(mapper);
      return new IntPairFunction<R>() {
        @Override
        public R apply(int first, int second) {
          return mapper.apply(second);
        }
      };
    }
  }
}
