package unnamed;

import android.os.Looper;

/** Guards the image loader's calls that must come from the main thread. */
public final class MainThreadChecker {
    private MainThreadChecker() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }
}
