/*
 * Tests an index together with a long value. Predicates.of adapts a single-value Predicate by
 * ignoring the index and testing only the value.
 */
package unnamed;

public interface IntLongPredicate {
    
    boolean test(int index, long value);

    class Predicates {

        private Predicates(){}
        

        public static IntLongPredicate of(Predicate predicate) {
            Preconditions.requireNonNull(predicate);
            return new IntLongPredicate() {
                @Override
                public boolean test(int index, long value) {
                    return predicate.test(value);
                }
            };
        }
    }
}
