/*
 * Tests an int and may throw a checked exception of type E.
 */
package unnamed;

public interface ThrowingIntPredicate<E extends Throwable> {
    public boolean test(int input) throws E;
}
