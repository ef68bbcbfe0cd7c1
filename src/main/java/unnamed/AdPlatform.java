/*
 * Declares what an ad platform supplies: supported version range, app id and asynchronous config
 * fetch.
 */
package unnamed;

import android.content.Context;

public interface AdPlatform extends ApplicationProvider {
    int getMinVersion(Context context);

    int getMaxVersion(Context context);

    String getAppId();

    void fetchConfig(Context context, LoadCallback2<Boolean> callback2);
}
