package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback5 {
    /**
     * Called when task complete.
     *
     * @param task task data.
     */
    void onResult(@Nullable Sample task);
}
