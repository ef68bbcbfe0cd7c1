/*
 * Creates toasts and shows text through one shared Toast kept in a static field. showToast and
 * showShortToast post their work through UiThreadUtils.runOnMainThread. There the shared toast is
 * created once under a lock on the class, then its text is replaced and it is shown again, so
 * every message goes through the same toast object. makeToast and makeToastFromResource instead
 * return a new toast on each call and leave the shared one alone. On SDK 25 every created toast is
 * passed to SafeToast.hookHandler, and each method prints its own elapsed time only above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastHelper {
    /**
     * Null until setCurrentToast is called or until the first showToast or showShortToast run
     * creates it.
     */
    private static Toast currentToast;

    /**
     * Replaces the shared toast and returns the argument, so creating and storing fit in one
     * expression.
     */
    public static Toast setCurrentToast(Toast currentToast) {
        long time = System.currentTimeMillis();
        ToastHelper.currentToast = currentToast;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331115L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return currentToast;
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long time = System.currentTimeMillis();
        // A new toast on each call; it is not stored as the shared toast.
        Toast result = Toast.makeText(context, text, duration);
        // An equality check, so only API level 25 gets the hook and later levels do not.
        if (android.os.Build.VERSION.SDK_INT == 25) {
            SafeToast.hookHandler(result);
        }
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331115L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static Toast getCurrentToast() {
        long time = System.currentTimeMillis();
        Toast toast = currentToast;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331115L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return toast;
    }

    public static void showToast(final Context context, final String toast, final boolean longDuration) {
        long time = System.currentTimeMillis();
        UiThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long time2 = System.currentTimeMillis();
                // Double-checked creation: the unlocked check skips the lock once the toast
                // exists, and the locked check keeps two runs from both creating it.
                if(getCurrentToast() == null) {
                    try {
                        synchronized(ToastHelper.class) {
                            if (getCurrentToast() == null) {
                                // Built from the application context with empty text. longDuration
                                // matters only here: if a first call with false created a
                                // LENGTH_SHORT toast, a later call with true still shows for the
                                // short duration.
                                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (android.os.Build.VERSION.SDK_INT == 25) {
                                    SafeToast.hookHandler(getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // The failure path only logs timing and rethrows. If makeText failed, the
                        // shared toast stays null, so the next call tries to create it again.
                        long elapsedTime2 = System.currentTimeMillis() - time2;
                        if (elapsedTime2 > 1708929331114L)
                            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        throw e;
                    }
                }
                // The text is set on each call before show, replacing the empty placeholder or the
                // previous message.
                getCurrentToast().setText(toast);
                getCurrentToast().show();
                long elapsedTime2 = System.currentTimeMillis() - time2;
                if (elapsedTime2 > 1708929331114L)
                    System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, false);
        // Measures only the runOnMainThread call, not necessarily the toast work inside it.
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331114L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Toast makeToastFromResource(Context context, @StringRes int resource, int duration) {
        long time = System.currentTimeMillis();
        // getText keeps any styling from the resource, and going through makeToast applies the SDK
        // 25 hook as well.
        Toast toast = makeToast(context, context.getResources().getText(resource), duration);
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331115L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return toast;
    }

    public static void showShortToast(final Context context, final String toast) {
        long time = System.currentTimeMillis();
        UiThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long time2 = System.currentTimeMillis();
                if(getCurrentToast() == null) {
                    try {
                        synchronized(ToastHelper.class) {
                            if (getCurrentToast() == null) {
                                // When this method creates the shared toast it uses LENGTH_LONG.
                                // Once the toast exists, it keeps the duration it was created
                                // with, whichever show method created it.
                                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (android.os.Build.VERSION.SDK_INT == 25) {
                                    SafeToast.hookHandler(getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long elapsedTime2 = System.currentTimeMillis() - time2;
                        if (elapsedTime2 > 1708929331114L)
                            System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        throw e;
                    }
                }
                getCurrentToast().setText(toast);
                getCurrentToast().show();
                long elapsedTime2 = System.currentTimeMillis() - time2;
                if (elapsedTime2 > 1708929331114L)
                    System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, false);
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331114L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
