/*
 * A callback with a single method that receives one value of type T, so a lambda can implement it.
 */
package unnamed;

public interface ValueCallback5<T> {
    void accept(T value);
}
