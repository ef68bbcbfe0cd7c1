/*
 * A Toast subclass whose static helper uses reflection to replace a Toast's internal handler with
 * a SafeHandler built around the original. The static block resolves both private fields once. If
 * that fails, they stay null, and each later hookHandler call fails inside its try, prints the
 * stack and leaves the toast unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {
    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);

            // The handler field is looked up on the declared type of the first field, so the
            // second lookup works only if the first one succeeded.
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public SafeToast(Context context) {
        super(context);
    }

    // Wraps the toast's internal handler in a SafeHandler
    public static void hookHandler(Toast toast) {
        // Elapsed time is measured around the reflective swap and printed only when it exceeds a
        // fixed threshold.
        long start = System.currentTimeMillis();
        try {
            Object tn = tnField.get(toast);
            Handler originHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(originHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long spend = (System.currentTimeMillis() - start);
        if (spend > 1708929331114L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
