/*
 * Defines a one-boolean callback, with a helper that sends one value to two callbacks.
 */
package unnamed;

public interface BooleanCallback {
    void accept(boolean b);

    class Callbacks {
        private Callbacks() {
        }

        /**
         * 合并两个callback
         */
        public static BooleanCallback combine(final BooleanCallback callback1, final BooleanCallback callback2) {
            // Calls callback1 and then callback2 with the same value. If callback1 throws,
            // callback2 is not called, and a null argument fails only when accept runs.
            return new BooleanCallback() {
                @Override
                public void accept(boolean b) {
                    callback1.accept(b);
                    callback2.accept(b);
                }
            };
        }
    }

}
