package unnamed;

public interface ThrowingFunction2<I, R, E extends Throwable> {
    R apply(I value) throws E;
}
