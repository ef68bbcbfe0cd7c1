/*
 * Integer predicate with static combinators that wrap other predicates in anonymous instances. The
 * wrapped predicates are evaluated again on every test call. not, and, or and xor combine existing
 * predicates. safe and safeWithDefault turn a predicate that may throw into a plain one.
 */
package unnamed;

public interface IntPredicate {
    
    boolean test(int value);

    class Predicates {
        private Predicates(){}

        public static IntPredicate not(IntPredicate predicate) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    return !predicate.test(value);
                }
            };
        }
        public static IntPredicate safe(ThrowingIntPredicate<Throwable> predicate) {
            // Any throw from the wrapped predicate makes the test return false.
            return safeWithDefault(predicate, false);
        }

        public static IntPredicate and(IntPredicate predicate1, IntPredicate predicate2){
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    // && short-circuits, so predicate2 runs only when predicate1 returns true.
                    return predicate1.test(value) && predicate2.test(value);
                }
            };
        }

        public static IntPredicate xor(IntPredicate predicate1, IntPredicate predicate2){
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    // Unlike and/or, both predicates always run. The result is true when exactly
                    // one of them is true.
                    boolean b = predicate1.test(value);
                    return predicate2.test(value) ^ b;
                }
            };
        }

        public static IntPredicate or(IntPredicate predicate1, IntPredicate predicate2){
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    // predicate2 is consulted only when predicate1 returns false.
                    return predicate1.test(value) || predicate2.test(value);
                }
            };
        }

        // Returns defaultValue when the wrapped predicate throws
        public static IntPredicate safeWithDefault(ThrowingIntPredicate<Throwable> predicate, final boolean defaultValue){
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    try {
                        return predicate.test(value);
                    } catch (Throwable throwable) {
                        return defaultValue;
                    }
                }
            };
        }
    }
}
