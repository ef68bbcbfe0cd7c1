/*
 * Builds request URLs from a mode-dependent key, a secret and a path, and sends two-field JSON
 * event reports through ApiRequest4. encrypt passes resolveKey(), getSecretKey() and the path to
 * DeviceInfoBuilder.buildUrl. Both posting methods fill a JSONObject, turn a decoded path into a
 * URL with encrypt, and execute a request built with method code 1 whose listeners only time
 * themselves. Most methods bracket their work with a pair of currentTimeMillis reads and print the
 * elapsed time only past a fixed threshold, which never changes what they return.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inherited context field, set through the superclass constructor, is what the posting methods
 * hand to ApiRequest4.newBuilder.
 */
public class ApiRequestClient extends ApiClient3 {
    public ApiRequestClient(Context context) {
        super(context);
    }

    /**
     * Both keys are fetched again on each call, so a mode change in the AppConfig2 component shows
     * up in the next URL built here.
     */
    @Override
    public String encrypt(String path) {
        long startTime = System.currentTimeMillis();
        String token = DeviceInfoBuilder.buildUrl(resolveKey(), getSecretKey(), path);
        long endTime = System.currentTimeMillis();
        // This threshold check, repeated throughout the class, only decides whether the elapsed
        // milliseconds get printed with a decoded suffix; the token is returned either way.
        if(endTime - startTime > 1708929330996L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * The secret is decoded again on every call instead of being cached; encrypt calls this once
     * per URL.
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708929330996L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    // Picks the key according to the configured mode.
    private String resolveKey() {
        long startTime = System.currentTimeMillis();
        String key;
        // The config component is looked up from ComponentRegistry on each call; mode 0 picks the
        // first decoded key and any other mode value picks the second. A null component would
        // throw NullPointerException at getMode.
        if((ComponentRegistry.getComponent(AppConfig2.class)).getMode() == 0) {
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            key = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708929330996L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Sends one event whose first field is EventLogHelper.describeType(eventCode) and whose second
     * field is content. If put throws JSONException it is only printed, and the request still goes
     * out with whatever fields were added before the failure. The outcome reaches only the
     * listeners below, never the caller.
     */
    public void postEventWithCode(String content, int eventCode) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();

        try{
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventLogHelper.describeType(eventCode));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint path goes through encrypt, so the URL carries whichever key the current
        // mode selects.
        String url = this.encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ApiRequest4) ApiRequest4.newBuilder(this.context).setUrl(url).setParams(jsonObject).setMethod(1).setSuccessListener(new Result3.SuccessListener() {
            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                this.trackTiming((JSONObject)response);
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1708929330996L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Receives the parsed response but reads nothing from it; it only times its own empty
            // body.
            public void trackTiming(JSONObject response) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1708929330996L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Result3.ErrorListener() {
            // The VolleyError is not inspected, and nothing is passed back to the caller or
            // retried.
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1708929330996L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build()).execute();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708929330996L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 这里给个默认value，实现code统一上报
     */
    public void postEvent(String content) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = this.encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((ApiRequest4) ApiRequest4.newBuilder(this.context).setUrl(url).setParams(jsonObject).setMethod(1).setSuccessListener(new Result3.SuccessListener() {
            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                this.trackTiming((JSONObject)response);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330996L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void trackTiming(JSONObject response) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330996L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330996L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build()).execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330996L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
