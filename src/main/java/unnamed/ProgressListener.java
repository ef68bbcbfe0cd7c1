/*
 * Callback reporting progress, as progress out of total, for an item identified by a key and its
 * view.
 */
package unnamed;

import android.view.View;

/**
 * 进度回调Listener
 */
public interface ProgressListener {
    void onProgressUpdate(String key, View view, int progress, int total);
}
