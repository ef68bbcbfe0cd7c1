/*
 * A yes-or-no test on a value that may throw the exception type E.
 */
package unnamed;

public interface ThrowingPredicate <T, E extends Throwable>
{
    boolean test(T o) throws E;
}
