/*
 * Declares a single abstract hook taking a context, a string and update info.
 */
package unnamed;

import android.content.Context;

public abstract class AdActionHandler {
    public abstract void handle(Context context, String str, UpdateInfo updateInfo);
}
