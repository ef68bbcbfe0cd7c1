/*
 * Sends ad requests through the request builder inherited from ApiClient3. requestAd builds its
 * URL with transformWithKey from two decoded strings, then configures a builder from
 * createCacheManager with the caller's JSON as parameters, the two listeners and method code 1,
 * and sends it encrypted. getSecretKey supplies the key the base class asks for, also taken from a
 * decoded constant. The request goes through the builder chain, and requestAd itself returns
 * nothing.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 百度请求
 */
public class BaiduAdRequest extends ApiClient3 {

    /**
     * Decoded once per instance when the object is built; no method shown here reads it.
     */
    private final String adSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public BaiduAdRequest(Context context) {
        super(context);
    }

    public void requestAd(@NonNull JSONObject jsonObject,
                          Result3.SuccessListener<JSONObject> successListener,
                          Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The request URL comes from transformWithKey applied to two decoded values rather than
        // from a stored field, so it is rebuilt on every call.
        String url = transformWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chain needs setUrl, setParams and both listeners set before build(); sendEncrypted
        // is the call that sends, and its result reaches the caller only through the listeners
        // passed in.
        createCacheManager()
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build().sendEncrypted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330418L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(int code, String message,
                            String slotId,
                            String requestId,
                            String adId,
                            Result3.SuccessListener<JSONObject> successListener,
                            Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330418L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides the base class's key lookup; the value is decoded on each call, not cached.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330418L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
