/*
 * Loads a picture URL into a StreamResult, must run off the main thread, and signals failure by
 * throwing IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

public interface UrlLoader {

    @NonNull
            @WorkerThread
            StreamResult load(@NonNull String picUrl) throws IOException;
}
