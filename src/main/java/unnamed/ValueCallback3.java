package unnamed;

/**
 * A callback handed one value, answering a result (MainActivityCallback hands a page URL to the main screen).
 */
public interface ValueCallback3 {
    Object invoke(Object value);
}
