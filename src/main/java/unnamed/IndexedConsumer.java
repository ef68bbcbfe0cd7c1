/*
 * Callback that takes a position and a value, with factories that adapt a plain ThrowingConsumer
 * or pair an IntObserver with one.
 */
package unnamed;

public interface IndexedConsumer<T> {
    void accept(int index, T value);

    class IndexedConsumers {

        private IndexedConsumers() {
        }

        /**
         * The returned consumer discards the index and passes only the value on.
         */
        public static <T> IndexedConsumer<T> fromConsumer(ThrowingConsumer<? super T> consumer) {
            Preconditions.checkNotNull(consumer);
            return new IndexedConsumer<T>() {
                @Override
                public void accept(int index, T value) {
                    consumer.accept(value);
                }
            };
        }

        /**
         * Either listener may be null and is then skipped. When both are present, each call sends
         * the index to successListener first and then the value to failureListener.
         */
        public static <T> IndexedConsumer<T> combine(IntObserver successListener, ThrowingConsumer<? super T> failureListener) {
            return new IndexedConsumer<T>() {
                @Override
                public void accept(int index, T value) {
                    if (successListener != null) {
                        successListener.onNext(index);
                    }
                    if (failureListener != null) {
                        failureListener.accept(value);
                    }
                }
            };
        }
    }
}
