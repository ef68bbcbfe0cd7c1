/*
 * Callback receiving a non-null AdParams2 record when a header starts.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Observable2 {
    void onHeaderStarted(@NonNull AdParams2 record);
}
