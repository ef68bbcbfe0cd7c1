/*
 * Turns an exception into a short toast message and reports whether the exception was a Volley
 * error. showErrorWithMessage chooses the text. A YGServerError shows its own message. Timeout,
 * server and parse errors each have a specific string resource, and other Volley errors get the
 * generic network-error string. Any other input keeps the caller's text. A null or blank result
 * falls back to the generic string. The toast is shown directly on the main thread, or posted
 * there from other threads. showError and showErrorOf wrap it without a message.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToaster {
    
    // Shows a toast for the error; returns true when the exception is a Volley error
    public static boolean showErrorWithMessage(final Context context, final Exception ex, final String str) {
        final long startTime = System.currentTimeMillis();
        long elapsed;
        // With no context, nothing can be shown, so it returns false at once, even for a Volley
        // error.
        if (context == null) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331088L) {
                final String print = "" + elapsed + StringDecoder.decode(new byte[0], new byte[0]);
                System.out.println(print);
            }
            return false;
        }
        boolean net_profile_failed;
        String message = str;
        // The caller's str survives only when ex is not a Volley error; any Volley error replaces
        // it with a mapped message.
        if (ex != null && ex instanceof VolleyError) {
            // Tested first, so its own message wins even if YGServerError is also one of the later
            // Volley subtypes.
            if (ex instanceof YGServerError) {
                // This message may be null or blank; the checks below replace either case with the
                // generic string.
                message = ((YGServerError)ex).getMessage();
            }
            else if (ex instanceof TimeoutError) {
                message = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            }
            else if (ex instanceof ServerError) {
                message = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            }
            else if (ex instanceof ParseError) {
                message = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            }
            else if (ex instanceof NetworkError) {
                message = context.getString(R.string.yg_sdk_net_work_error);
            }
            else if (ex instanceof AuthFailureError) {
                message = context.getString(R.string.yg_sdk_net_work_error);
            }
            else {
                message = context.getString(R.string.yg_sdk_net_work_error);
            }
            net_profile_failed = true;
        }
        else {
            net_profile_failed = false;
        }
        String trim = message;
        // For example, showError with an IOException passes a null str. The message stays null
        // here and becomes the generic network-error string, and the method returns false.
        if (message == null) {
            trim = context.getString(R.string.yg_sdk_net_work_error);
        }
        String trim2 = trim;
        if (trim != null) {
            trim2 = trim;
            // A message of only spaces trims to empty and is replaced. A message with other text
            // is shown as is, not trimmed.
            if (TextUtils.isEmpty(trim.trim())) {
                trim2 = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // On the main thread the toast is shown at once. Other threads post it to the main thread,
        // so this method returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeToast(context, trim2, 0).show();
        }
        else {
            // Copied into a final local so the anonymous Runnable can capture it.
            final String finalTrim = trim2;
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    final long runStartTime = System.currentTimeMillis();
                    if (context != null) {
                        ToastHelper.makeToast(context, finalTrim, 0).show();
                    }
                    final long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1708929331088L) {
                        final String print = "" + runElapsed + StringDecoder.decode(new byte[0], new byte[0]);
                        System.out.println(print);
                    }
                }
            });
        }
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331088L) {
            final String print2 = "" + elapsed + StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(print2);
        }
        return net_profile_failed;
    }
    
    /**
     * The same as showErrorWithMessage with no caller text. A Volley error gets its mapped
     * message, and anything else gets the generic string.
     */
    public static boolean showError(final Context context, final Exception ex) {
        final long startTime = System.currentTimeMillis();
        final boolean showErrorWithMessage = showErrorWithMessage(context, ex, null);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331088L) {
            final String print = "" + elapsed + StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(print);
        }
        return showErrorWithMessage;
    }
    
    public static boolean showErrorOf(final Context context, final Object o) {
        final long startTime = System.currentTimeMillis();
        // Objects that are not Exceptions, including Throwables that are not Exceptions, go in as
        // null. They show the generic string and return false.
        final boolean showErrorWithMessage = showErrorWithMessage(context, (o != null && o instanceof Exception) ? ((Exception)o) : null, null);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331088L) {
            final String print = "" + elapsed + StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(print);
        }
        return showErrorWithMessage;
    }
}
