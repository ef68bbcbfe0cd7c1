/*
 * Lazily creates one shared instance with double-checked locking. The volatile field is tested
 * once without a lock, then again inside a lock on the class object, so only the first caller
 * constructs it. The constructor ignores its Context, so later calls with a different Context
 * still return the first instance. trace and flush run only the timing check.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ContextSingleton {

    private static volatile ContextSingleton instance;


    private ContextSingleton(Context context) {
    }

    public static ContextSingleton getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ContextSingleton.class) {
                try {
                    if (instance == null) {

                        instance = new ContextSingleton(context);

                    }
                } catch (Throwable e) {
                    // When construction throws, the elapsed-time check runs and the Throwable is
                    // rethrown, which leaves instance null so a later call tries again.
                    long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330699L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    throw e;
                }
            }
        }
        ContextSingleton result = instance;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330699L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }return result;
    }


    public void trace(String s) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330699L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void flush() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330699L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
