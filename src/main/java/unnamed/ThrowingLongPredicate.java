package unnamed;

/**
 * A predicate that receives one long as argument and may throw an exception of type
 * {@code E}.
 */
public interface ThrowingLongPredicate<E extends Throwable> {
    /**
     * Returns {@code true} if the input argument matches the predicate.
     *
     * @param e the input argument
     * @return {@code true} if the input argument matches the predicate, otherwise {@code
     * false}
     * @throws E if an exception occurs when executing the predicate.
     */
    boolean test(long e) throws E;
}
