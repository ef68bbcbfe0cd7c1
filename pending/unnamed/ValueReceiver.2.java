package unnamed;

public interface ValueReceiver<T> {
    void receive(T arg);
}
