/*
 * Adapts a MainActivity to ValueCallback3: each invoke casts its argument to String, hands it to
 * handleResult, and returns null.
 */
package unnamed;

import com.syvetor.main.MainActivity;

public final class MainActivityCallback implements ValueCallback3 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object string) {
        this.activity.handleResult((String) string);
        return null;
    }
}
