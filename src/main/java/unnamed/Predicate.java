/*
 * Defines a test on a primitive long, plus a helper class that builds new predicates from existing
 * ones: negate, and, or, xor, and wrappers that turn a ThrowingLongPredicate into a Predicate.
 * Each helper returns a new anonymous instance that calls its inputs on every test and keeps no
 * state of its own.
 */
package unnamed;

public interface Predicate {
    boolean test(final long p0);

    public static class Predicates {
        private Predicates() {
        }

        public static Predicate negate(final Predicate predicate) {
            return new Predicate() {
                @Override
                public boolean test(final long value) {
                    return !predicate.test(value);
                }
            };
        }

        /**
         * Any throwable from the wrapped test, including an Error, makes the result false.
         */
        public static Predicate ofThrowing(final ThrowingLongPredicate<Throwable> predicate) {
            return safeTest(predicate, false);
        }

        public static Predicate and(final Predicate predicateA, final Predicate predicateB) {
            return new Predicate() {
                @Override
                public boolean test(final long value) {
                    // Short-circuits, so predicateB is not called when predicateA returns false.
                    return predicateA.test(value) && predicateB.test(value);
                }
            };
        }

        public static Predicate xor(final Predicate predicateA, final Predicate predicateB) {
            return new Predicate() {
                @Override
                public boolean test(final long value) {
                    // Both sides always run, since ^ does not short-circuit. The result is true
                    // only when exactly one side is true.
                    return predicateA.test(value) ^ predicateB.test(value);
                }
            };
        }

        public static Predicate or(final Predicate predicateA, final Predicate predicateB) {
            return new Predicate() {
                @Override
                public boolean test(final long value) {
                    // Short-circuits, so predicateB runs only when predicateA returns false.
                    return predicateA.test(value) || predicateB.test(value);
                }
            };
        }

        public static Predicate safeTest(final ThrowingLongPredicate<Throwable> predicate, final boolean defValue) {
            return new Predicate() {
                @Override
                public boolean test(final long value) {
                    // Catching Throwable turns any failure into defValue. For example, with
                    // defValue true, a test that throws for 5 reports true for 5.
                    try {
                        return predicate.test(value);
                    }
                    catch (Throwable throwable) {
                        return defValue;
                    }
                }
            };
        }
    }
}
