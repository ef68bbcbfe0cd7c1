/*
 * Logger adapter that passes every message, whatever its priority or tag, unchanged to a
 * FormatStrategy. The default strategy is a PrettyFormatStrategy built with default settings.
 */
package unnamed;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogWriter implements LogAdapter {
    @NonNull
    private final FormatStrategy delegate;

    public LogWriter() {
        this.delegate = PrettyFormatStrategy.newBuilder().build();
    }

    public LogWriter(@NonNull FormatStrategy statusCallback) {
        // A null strategy fails here, at construction, instead of at the first log call.
        this.delegate = Objects.requireNonNull(statusCallback);
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        // No filtering is done here; every message is forwarded.
        return true;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        delegate.log(priority, tag, message);
    }
}
