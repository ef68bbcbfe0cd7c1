package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogcatLogger implements Logger3 {

    public static final String TAG = "NO_TAG";

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String content) {
        LogWrapper.checkNotNull(content);
        Log.println(priority, tag == null ? TAG : tag, content);
    }
}
