/*
 * Adapts throwing double consumers into DoubleConsumer and chains two consumers; the nested holder
 * has a private constructor and only static factories.
 */
package unnamed;

public interface DoubleConsumer {
  void accept(double value);

  class DoubleConsumers {
    private DoubleConsumers() {}
    /**
     * Any Throwable from the wrapped consumer is discarded, since no fallback is given.
     */
    public static DoubleConsumer ofThrowing(ThrowingDoubleConsumer<Throwable> throwingDoubleConsumer) {
      return acceptOrFallback(throwingDoubleConsumer, null);
    }
    /**
     * consumer2 runs only after consumer1 returns normally; an exception from consumer1 propagates
     * and skips it.
     */
    public static DoubleConsumer andThen(DoubleConsumer consumer1, DoubleConsumer consumer2) {
      return new DoubleConsumer() {
        @Override
        public void accept(double value) {
          consumer1.accept(value);
          consumer2.accept(value);
        }
      };
    }

    /**
     * The fallback receives the same value after a throw; an exception thrown by the fallback
     * itself propagates to the caller.
     */
    public static DoubleConsumer acceptOrFallback(ThrowingDoubleConsumer<Throwable> throwingDoubleConsumer, DoubleConsumer fallbackDoubleConsumer) {
      return new DoubleConsumer() {
        @Override
        public void accept(double value) {
          try {
            throwingDoubleConsumer.accept(value);
          } catch (Throwable e) {
            if (fallbackDoubleConsumer != null) {
              fallbackDoubleConsumer.accept(value);
            }
          }
        }
      };
    }
  }
}
