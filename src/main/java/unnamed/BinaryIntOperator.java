package unnamed;

/**
 * An operation on two {@code int} operands that produces an {@code int} result.
 */
public interface BinaryIntOperator {

    /**
     * Applies this operator to the given operands.
     *
     * @param operand1 the first operand
     * @param operand2 the second operand
     * @return the operator result
     */
    int apply(int operand1, int operand2);
}
