package unnamed;

public interface ValueReceiver<T> {
    void accept(T t);
}
