/*
 * Declares a reset that takes a Context and a fetch that delivers a boolean flag through a
 * callback.
 */
package unnamed;

import android.content.Context;

public interface DailyStatusGate {

    void reset(Context context);

    void fetchFlag(SuccessCallback<Boolean> callback);
}
