/*
 * Passes the context to AppReporter when it is attached or detached, and offers a private helper
 * that starts an activity of a given class as a new task. The class holds no fields of its own.
 * Each method times its own body around the single call it makes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLifecycleHandler extends BaseApplicationHolder implements ContextListener {

    /**
     * Reuses the caller's intent when one is given, so extras already on it are kept, and creates
     * a new one only for null. The class is then set and setFlags replaces every existing flag
     * with NEW_TASK instead of adding to them.
     */
    private void startActivity(Context context, Class<?> cls, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        if (intent == null)
            intent = new Intent();
        intent.setClass(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //start activity
        PackageUtils.startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAttached(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AppReporter.sendCustomInfo(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDetached(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AppReporter.sendPreferredInfo(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
