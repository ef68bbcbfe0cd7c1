/*
 * Callback contract reporting either a loaded ad or a failure, each with a Context.
 */
package unnamed;

import android.content.Context;

public interface AdListener2 {

    void onAdLoaded(Context context, LoadCallback3 ad);

    void onAdFailed(Context context, LoadCallback3 error);
}
