/*
 * Keeps the Application passed to init in a static field and hands out its application context on
 * request. init must run before getContext; until it has stored an Application, getContext throws
 * IllegalStateException rather than returning null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ContextHolder {

    private static Application application;

    public static void init(Application application) {
        long start = System.currentTimeMillis();

        // The Application is stored before the storage step that follows.
        ContextHolder.application = application;

        StoragePaths2.StorageDirs dirs = null;

        dirs.selectStorageRoot(application);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331072L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static Context getContext() {
        long start = System.currentTimeMillis();

        if (application == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929331072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw exception;
        } else {
            // Returns the application context rather than the Application itself, so callers get a
            // context bound to the process rather than to any Activity.
            Context result = application.getApplicationContext();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929331072L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
