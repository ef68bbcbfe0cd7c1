/*
 * One-value callback interface in which receive only forwards its argument to accept.
 */
package unnamed;

public interface ValueReceiver<T> {
    void accept(T t);

    default void receive(T arg) {
        accept(arg);
    }
}
