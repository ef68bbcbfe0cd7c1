/*
 * Supplies the AdPlatform hooks with fixed or borrowed answers: both version bounds are -1,
 * setApplication defers to BaseApplicationHolder, and fetchConfig reports an error instead of
 * loading anything. getAppId returns the current city of the user held by the UserService
 * component, or null when no user info exists. Each method times itself and prints the elapsed
 * milliseconds only past a fixed constant.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class TimedInitializer extends BaseApplicationHolder implements AdPlatform {
    @Override
    public int getMinVersion(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // -1 is returned unconditionally, exactly as in getMaxVersion.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getMaxVersion(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    @Override
    public String getAppId() {
        long start = System.currentTimeMillis();
        // The value returned as the app id is the user's current city, not a separate identifier.
        UserInfo user = ComponentRegistry.getComponent(UserService.class).getUserInfo();
        if (user != null) {
            String city = user.getCurrentCity();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330964L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return city;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void fetchConfig(Context context, LoadCallback2<Boolean> resultCallback) {
        long start = System.currentTimeMillis();
        // No config is ever fetched: a non-null callback only receives onError with a decoded
        // message, and a null callback means nothing is reported at all.
        if (resultCallback != null) {
            resultCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
