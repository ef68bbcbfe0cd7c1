/*
 * Declares a consumer whose accept throws no checked exception. The Consumers helpers wrap a
 * ThrowableConsumer by catching anything it throws, or chain two consumers.
 */
package unnamed;

import com.annimon.stream.function.ThrowableConsumer;

public interface ThrowingConsumer<Item> {

    void accept(Item item);

    class Consumers {
        private Consumers() {
        }

        public static <Item> ThrowingConsumer<Item> ofErrorHandler(ThrowableConsumer<? super Item, Throwable> handler) {
            // With no fallback, any Throwable from the handler is silently swallowed.
            return ofCatching(handler, null);
        }

        public static <Item> ThrowingConsumer<Item> andThen(ThrowingConsumer<? super Item> first,
                                                            ThrowingConsumer<? super Item> second) {
            return new ThrowingConsumer<Item>() {
                @Override
                public void accept(Item item) {
                    // Runs first and then second on the same item; if first throws, second never
                    // runs.
                    first.accept(item);
                    second.accept(item);
                }
            };
        }

        public static <T> ThrowingConsumer<T> ofCatching(ThrowableConsumer<? super T, Throwable> handler,
                                                         ThrowingConsumer<? super T> fallback) {
            return new ThrowingConsumer<T>() {
                @Override
                public void accept(T item) {
                    // The null check runs on every accept rather than when the wrapper is built,
                    // and it sits outside the try, so its failure propagates.
                    Preconditions.checkNotNull(handler);
                    try {
                        handler.accept(item);
                    } catch (Throwable e) {
                        // The fallback receives the original item, not the caught Throwable;
                        // because the catch covers Throwable, Errors also trigger it, and an
                        // exception from the fallback itself propagates.
                        if (fallback != null) fallback.accept(item);
                    }
                }
            };
        }
    }
}
