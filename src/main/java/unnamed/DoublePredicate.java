package unnamed;

import com.annimon.stream.function.ThrowableDoublePredicate;

/**
 * A predicate that accepts a double and returns a boolean.
 */
public interface DoublePredicate {

    /**
     * Tests the given double value.
     * 
     * @param d the double value to test
     * @return true if the value matches the predicate, false otherwise
     */
    boolean test(double d);

    // Utility class for creating DoublePredicate instances
    class DoublePredicates {
        // Private constructor to prevent instantiation
        private DoublePredicates() {
        }

        // Create a predicate that returns the opposite of the input predicate
        public static DoublePredicate negate(DoublePredicate predicate) {
            return new DoublePredicate() {
                @Override
                public boolean test(double d) {
                    return !predicate.test(d);
                }
            };
        }

        // Create a predicate from a throwable predicate (catches exceptions, returns false)
        public static DoublePredicate fromThrowableTest(ThrowableDoublePredicate<Throwable> test) {
            return catchErrors(test, false);
        }

        // Create a predicate that is true when both input predicates are true
        public static DoublePredicate and(DoublePredicate first, DoublePredicate second) {
            return new DoublePredicate() {
                @Override
                public boolean test(double d) {
                    return first.test(d) && second.test(d);
                }
            };
        }

        // Create a predicate that is true when exactly one of the input predicates is true
        public static DoublePredicate xor(DoublePredicate first, DoublePredicate second) {
            return new DoublePredicate() {
                @Override
                public boolean test(double d) {
                    boolean firstMatch = first.test(d);
                    return second.test(d) ^ firstMatch;
                }
            };
        }

        // Create a predicate that is true when either input predicate is true
        public static DoublePredicate or(DoublePredicate first, DoublePredicate second) {
            return new DoublePredicate() {
                @Override
                public boolean test(double d) {
                    return first.test(d) || second.test(d);
                }
            };
        }

        // Create a predicate that returns defaultValue when the test throws
        public static DoublePredicate catchErrors(final ThrowableDoublePredicate<Throwable> test, final boolean defaultValue) {
            return new DoublePredicate() {
                @Override
                public boolean test(double d) {
                    try {
                        return test.test(d);
                    } catch (Throwable unused) {
                        return defaultValue;
                    }
                }
            };
        }
    }
}
