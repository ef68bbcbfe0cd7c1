/*
 * Holds an error code and message. fromVolleyError maps a YGServerError to its own error code and
 * message, and maps every other error to code -1 with a blank message. Both fields stay mutable
 * through the setters.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/**
 * 请求错误（处理volley错误）
 */
public class RequestError {

    private int code;
    private String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A null argument fails the instanceof test, so it also yields code -1 rather than throwing.
     */
    public static RequestError fromVolleyError(VolleyError e) {
        long s0 = System.currentTimeMillis();
        if(e instanceof YGServerError) {  // for server error
            YGServerError serverError = (YGServerError) e;
            // The message comes from getMessage on the Volley error and may be null.
            RequestError requestError = new RequestError(serverError.getErrorCode(), e.getMessage());
            long s1 = System.currentTimeMillis();
            long d = s1 - s0;
            if (d > 1708929331103L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestError;
        }

        // other error
        RequestError requestError = new RequestError(-1, "");
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929331103L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestError;
    }

    public int getCode() {
        long s0 = System.currentTimeMillis();
        int p1 = code;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929331103L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    /**
     * Lets callers overwrite the code after creation; no range is enforced.
     */
    public void setCode(int code) {
        long s0 = System.currentTimeMillis();
        this.code = code;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929331103L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long s0 = System.currentTimeMillis();
        String p1 = message;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929331103L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p1;
    }

    public void setMessage(String message) {
        long s0 = System.currentTimeMillis();
        this.message = message;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929331103L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
