/*
 * Callback that receives one result as a pair of an integer and a string.
 */
package unnamed;

import android.util.Pair;

public interface ResultCallback6 {
    void onResult(Pair<Integer, String> result);
}
