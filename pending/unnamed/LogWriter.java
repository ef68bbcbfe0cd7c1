package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogWriter implements LogAdapter {
    @NonNull
    private final StatusCallback2 delegate;

    public LogWriter() {
        this.delegate = LogProvider.getInstance().getCallback();
    }

    public LogWriter(@NonNull StatusCallback2 statusCallback) {
        this.delegate = LogWrapper.checkNotNull(statusCallback);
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
