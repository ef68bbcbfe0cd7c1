/*
 * Abstract callback that receives one value of type T.
 */
package unnamed;

public abstract class ValueCallback7<T> {
    public abstract void accept(T value);
}
