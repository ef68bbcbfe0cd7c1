/*
 * Maps an int index to a result. The Factory wraps a ThrowingFunction so that any Throwable it
 * raises yields a fixed fallback instead.
 */
package unnamed;

public interface SafeIntFunction<R> {
  R apply(int index);

  class Factory {

    private Factory() {
    }

    public static <R> SafeIntFunction<R> withFallback(final ThrowingFunction<? extends R, Throwable> function, final R fallback) {
      return new SafeIntFunction<R>() {
        @Override
        public R apply(int index) {
          try {
            return function.apply(index);
          } catch (Throwable throwable) {
            // Catches every Throwable, errors included, and returns the fallback. withNullFallback
            // sets that fallback to null.
            return fallback;
          }
        }
      };
    }

    public static <R> SafeIntFunction<R> withNullFallback(final ThrowingFunction<? extends R, Throwable> function) {
      return withFallback(function, null);
    }
  }
}
