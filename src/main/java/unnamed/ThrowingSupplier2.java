/*
 * Generic supplier whose get may throw the checked exception type E.
 */
package unnamed;

public interface ThrowingSupplier2<T, E extends Throwable> {

	T get() throws E;

}
