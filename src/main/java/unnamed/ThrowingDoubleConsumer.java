/*
 * Consumer of a double value that may throw the exception type E.
 */
package unnamed;

public interface ThrowingDoubleConsumer<E extends Throwable> {

  void accept(double t) throws E;

}
