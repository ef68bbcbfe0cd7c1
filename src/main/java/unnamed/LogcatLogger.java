/*
 * Log strategy that writes each message to Android logcat at the given priority. A fixed tag is
 * used when no tag is passed.
 */
package unnamed;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogcatLogger implements LogStrategy {

    public static final String TAG = "NO_TAG";

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String content) {
        // Null content throws NullPointerException before anything is written.
        Objects.requireNonNull(content);
        Log.println(priority, tag == null ? TAG : tag, content);
    }
}
