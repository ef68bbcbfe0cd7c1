/*
 * Defines a one-method predicate type and a Predicates factory of combinators. Each combinator
 * returns an anonymous ObjectPredicate that calls its wrapped predicates only when test runs.
 * Operands are evaluated in argument order. and, or, allOf and anyOf stop as soon as the result is
 * known, while xor always evaluates both. ofSafe and ofDefault adapt a ThrowingPredicate so that
 * failures become a fixed boolean.
 */
package unnamed;

import java.util.Arrays;

public interface ObjectPredicate<T> {
    class Predicates {
        /**
         * Private constructor: Predicates holds only static factories and is never instantiated.
         */
        private Predicates() {}

        /**
         * Any Throwable from the wrapped predicate, Errors included, is swallowed and
         * defaultResult returned. For example, if the predicate throws on null and defaultResult
         * is true, test(null) returns true.
         */
        public static <T> ObjectPredicate<T> ofSafe(ThrowingPredicate<? super T, Throwable> predicate, boolean defaultResult) {
            return new ObjectPredicate<T>() {
                @Override
                public boolean test(T t) {
                    try {
                        return predicate.test(t);
                    } catch (Throwable ignored) {
                    }

                    return defaultResult;
                }
            };
        }

        /**
         * Same as ofSafe with false, so any failure counts as a non-match.
         */
        public static <T> ObjectPredicate<T> ofDefault(ThrowingPredicate<? super T, Throwable> predicate) {
            return ofSafe(predicate, false);
        }

        public static <T> ObjectPredicate<T> xor(final ObjectPredicate<? super T> p0, final ObjectPredicate<? super T> p1) {
            return new ObjectPredicate<T>() {
                @Override
                public boolean test(T t) {
                    // Uses ^ rather than a short-circuit operator, so both predicates always run;
                    // the result is true only when exactly one of them matches.
                    return p0.test(t) ^ p1.test(t);
                }
            };
        }

        /**
         * The arguments are checked once, at construction: p0, p1 and the varargs array must be
         * non-null, and the varargs are passed to checkNotEmpty, so a call with only p0 and p1
         * hands it an empty list. Null elements inside the array are not checked.
         */
        public static <T> ObjectPredicate<T> allOf(final ObjectPredicate<? super T> p0, final ObjectPredicate<? super T> p1, final ObjectPredicate<? super T>... predicates) {
            Preconditions.checkNotNull(p0);
            Preconditions.checkNotNull(p1);
            Preconditions.checkNotNull(predicates);
            Preconditions.checkNotEmpty(Arrays.asList(predicates));

            return new ObjectPredicate<T>() {
                @Override
                public boolean test(T t) {
                    // Stops at the first false. For example, if p1 fails, no vararg predicate
                    // runs.
                    if (p0.test(t) && p1.test(t)) {
                        for (ObjectPredicate<? super T> predicate : predicates) {
                            if (!predicate.test(t)) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
            };
        }

        public static <T> ObjectPredicate<T> notNull() {
            return new ObjectPredicate<T>() {
                @Override
                public boolean test(T t) {
                    return t != null;
                }
            };
        }

        public static <T> ObjectPredicate<T> and(final ObjectPredicate<? super T> p0, final ObjectPredicate<? super T> p1) {
            return new ObjectPredicate<T>() {
                @Override
                public boolean test(T t) {
                    return p0.test(t) && p1.test(t);
                }
            };
        }

        public static <T> ObjectPredicate<T> anyOf(final ObjectPredicate<? super T> p0, final ObjectPredicate<? super T> p1, final ObjectPredicate<? super T>... predicates) {
            Preconditions.checkNotNull(p0);
            Preconditions.checkNotNull(p1);
            Preconditions.checkNotNull(predicates);
            Preconditions.checkNotEmpty(Arrays.asList(predicates));

            return new ObjectPredicate<T>() {
                @Override
                public boolean test(T t) {
                    // Stops at the first true: p0, then p1, then the varargs in order.
                    if (p0.test(t) || p1.test(t)) {
                        return true;
                    }
                    for (ObjectPredicate<? super T> predicate : predicates) {
                        if (predicate.test(t)) {
                            return true;
                        }
                    }
                    return false;
                }
            };
        }

        public static <T> ObjectPredicate<T> not(final ObjectPredicate<? super T> p0) {
            return new ObjectPredicate<T>() {
                @Override
                public boolean test(T t) {
                    return !p0.test(t);
                }
            };
        }

        public static <T> ObjectPredicate<T> or(final ObjectPredicate<? super T> p0, final ObjectPredicate<? super T> p1) {
            return new ObjectPredicate<T>() {
                @Override
                public boolean test(T t) {
                    return p0.test(t) || p1.test(t);
                }
            };
        }
    }

    boolean test(T t);
}
