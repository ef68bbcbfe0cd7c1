/*
 * Function from a long to R that may throw a checked E.
 */
package unnamed;

public interface ThrowingFunction<R, E extends Throwable> {
    R apply(long j) throws E;
}
