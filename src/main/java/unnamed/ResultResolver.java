/*
 * A single-method callback that turns a TouchInfo of type T into a value of that same type.
 */
package unnamed;

public interface ResultResolver<T> {
    T resolve(TouchInfo<T> touchInfo);
}
