package unnamed;

/**
 * An operator that takes a long value and returns a long value.
 */
public interface LongOperator {

    /**
     * A class containing an identity operator.
     */
    class Identity {

        private Identity() {
        }

        /**
         * Returns an operator that will always return its input value.
         *
         * @return An operator returning its input value
         */
        public static LongOperator identity() {
            return new LongOperator() {
                @Override
                public long applyAsLong(long value) {
                    return value;
                }
            };
        }

    }

    /**
     * Performs an operation on a long value as input and returns another long as result
     *
     * @param value input argument of the function
     * @return the result of the operator
     */
    long applyAsLong(long value);
}
