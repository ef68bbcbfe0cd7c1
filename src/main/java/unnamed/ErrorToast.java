/*
 * Shows a short toast describing an error. For a Volley error the text comes from the exception
 * type; otherwise it comes from a supplied message, with a fallback when that text is blank. The
 * toast is shown directly on the main thread and is handed to UiThreadUtils from any other thread.
 * The return value reports whether the exception was a Volley error, not whether a toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

public class ErrorToast {
    public static boolean showError(Context context, Exception ex) {
        return showErrorToast(context, ex, null);
    }

    /**
     * Accepts any object, but only an Exception is forwarded; anything else, including null,
     * behaves like a call with no exception.
     */
    public static boolean showErrorOf(Context context, Object obj) {
        return showErrorToast(context, (obj != null && obj instanceof Exception ? (Exception) obj : null), null);
    }

    public static boolean showErrorToast(final Context context, Exception ex, String errorMsg) {
        // With no context nothing is shown and false is returned, even for a Volley error.
        if (context == null) {
            return false;
        }

        boolean isVolleyError = false;
        // For any Volley error, type-specific text replaces errorMsg, so a caller's message
        // survives only for null or non-Volley exceptions. CommonServerError is the one case that
        // uses the exception's own message.
        if (ex != null && ex instanceof VolleyError) {
            isVolleyError = true;
            if (ex instanceof CommonServerError) {
                errorMsg = ex.getMessage();
            } else if (ex instanceof TimeoutError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (ex instanceof ServerError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (ex instanceof ParseError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (ex instanceof NetworkError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (ex instanceof AuthFailureError) {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // Null or whitespace-only text falls back to a default; this includes a CommonServerError
        // whose message is null.
        if (errorMsg == null || TextUtils.isEmpty(errorMsg.trim())) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeToast(context, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a final local so the anonymous Runnable can capture it.
            final String text = errorMsg;
            UiThreadUtils.runImmediately(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeToast(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return isVolleyError;
    }
}
