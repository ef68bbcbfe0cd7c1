/*
 * Adapts a one-int IntPredicate to the two-int IntPairChecker form; the adapter tests only level
 * and ignores target.
 */
package unnamed;

public interface IntPairChecker {
    boolean test(int target, int level);

    class Factory {
        private Factory() {
        }

        /**
         * 根据传入的IntPredicate创建一个IntPairChecker实现
         *
         * @param intPredicate IntPredicate实现
         * @return IntPairChecker实现
         */
        public static IntPairChecker of(IntPredicate intPredicate) {
            // A null predicate is checked here, when the checker is created, rather than on its
            // first test.
            Preconditions.checkNotNull(intPredicate);
            return new IntPairChecker() {
                @Override
                public boolean test(int target, int level) {
                    return intPredicate.test(level);
                }
            };
        }
    }
}
