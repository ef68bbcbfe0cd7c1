/*
 * A consumer of long values, with helpers in Consumers that chain two consumers or wrap a throwing
 * consumer so that its errors are ignored or sent to a fallback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LongConsumer {
    void accept(long value);

    class Consumers {
        private Consumers() {
        }

        @NonNull
        public static LongConsumer ignoreErrors(@NonNull final ThrowingLongConsumer<Throwable> consumer) {
            // With no fallback, any Throwable from the wrapped consumer is dropped.
            return onErrorThen(consumer, null);
        }

        @NonNull
        public static LongConsumer andThen(@NonNull final LongConsumer consumer1, @NonNull final LongConsumer consumer2) {
            return new LongConsumer() {
                @Override
                public void accept(long v) {
                    // consumer1 runs first; if it throws, consumer2 is skipped and the exception
                    // propagates.
                    consumer1.accept(v);
                    consumer2.accept(v);
                }
            };
        }

        @NonNull
        public static LongConsumer onErrorThen(@NonNull final ThrowingLongConsumer<Throwable> initialConsumer,
                                         @Nullable final LongConsumer errorConsumer) {
            return new LongConsumer() {
                @Override
                public void accept(long value) {
                    try {
                        initialConsumer.accept(value);
                    } catch (Throwable e) {
                        // The fallback receives the same value, not the exception.
                        if (null != errorConsumer)
                            errorConsumer.accept(value);
                    }
                }
            };
        }
    }
}
