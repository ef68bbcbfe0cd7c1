/*
 * Static helpers that show, hide and query the soft keyboard through the InputMethodManager system
 * service, which each call fetches from the given Context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 共同封装了4个软键盘的操作，方便调用
 */
public class KeyboardUtils {

    /**
     * 显示软键盘
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flags 0 asks the input method to show the keyboard for the given view.
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Hiding uses the view's window token, so the view should be attached to a window, or the
        // token is null.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 如果软键盘存在则隐藏
     */
    public static void hideKeyboardIfActive(Context context, View view) {
        // Goes through isKeyboardActive first, which tolerates a null manager, and only then
        // hides.
        if (isKeyboardActive(context)) {
            hideKeyboard(context, view);
        }
    }

    /**
     * 判断软键盘是否存在
     */
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns false when the service lookup gives null; the no-argument isActive reports
        // whether the input method is active at all, not for one view.
        return inputMethodManager != null && inputMethodManager.isActive();
    }


}
