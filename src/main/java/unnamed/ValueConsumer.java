package unnamed;

/**
 * Takes one value (IMainBusinessService.getResultCallback).
 */
public abstract class ValueConsumer<T> {
    public abstract void accept(T value);
}
