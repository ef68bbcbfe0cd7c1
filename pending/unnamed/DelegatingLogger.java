package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DelegatingLogger implements LogAdapter {

    @NonNull
    private final StatusCallback2 delegate;

    public DelegatingLogger(@NonNull StatusCallback2 logger) {
        this.delegate = LogWrapper.wrap(logger);
    }

    public DelegatingLogger() {
        this.delegate = LoggerProvider.getInstance().getLogger();
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return true;
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        delegate.onFailure(priority, tag, message);
    }

}
