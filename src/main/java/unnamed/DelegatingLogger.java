/*
 * Adapts a logging FormatStrategy to the LogAdapter interface and passes every message straight to
 * it, with no filtering by priority or tag.
 */
package unnamed;

import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegatingLogger implements LogAdapter {

    @NonNull
    private final FormatStrategy delegate;

    public DelegatingLogger(@NonNull FormatStrategy logger) {
        // A null strategy fails here with NullPointerException rather than on the first log call.
        this.delegate = Objects.requireNonNull(logger);
    }

    public DelegatingLogger() {
        // Falls back to a pretty format strategy built with the builder's default settings.
        this.delegate = PrettyFormatStrategy.newBuilder().build();
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return true;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        delegate.log(priority, tag, message);
    }

}
