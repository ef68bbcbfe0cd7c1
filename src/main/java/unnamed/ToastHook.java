/*
 * Swaps the Handler inside a Toast's inner object for a ForwardingHandler that wraps the original,
 * using reflection on fields found once when the class loads. hookHandler must run on each Toast
 * to be wrapped, before it is shown.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Replaces the Handler held by a Toast's inner object with a {@link ForwardingHandler}
 * that wraps the original one.
 */
public class ToastHook extends Toast {
    private static Field toastInnerField;
    private static Field innerHandlerField;

    static {
        // Any lookup failure is swallowed and leaves the fields null, so later hookHandler calls
        // fail inside their own try block.
        try {
            toastInnerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastInnerField.setAccessible(true);
            innerHandlerField = toastInnerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The handler field is looked up on the declared type of the inner field, not on
            // Toast.
            innerHandlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastHook(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast){
        try {
            // If the static lookup failed, this throws; the exception is printed and the Toast is
            // left unchanged.
            Object inner = toastInnerField.get(toast);
            Handler originHandler = (Handler) innerHandlerField.get(inner);
            // The original handler is kept inside the wrapper rather than replaced outright.
            innerHandlerField.set(inner, new ForwardingHandler(originHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
