/*
 * Parses a response string as JSON, and when its action field matches one expected value and it
 * carries a data object, copies many of that object's fields into Intent extras and starts a web
 * activity in a new task. canHandle returns true only once startActivity has returned. A
 * non-matching action, a missing data object, bad JSON and any exception while launching all give
 * false. PushPayloadHelper adds the whole data object and the type value after the individual
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 打开网页页面
 */
public class WebPageHandler extends ChainHandler {

    /**
     * Checking and acting happen in one call, so a true result means the activity launch has
     * already happened.
     */
    @Override
    public boolean canHandle(Context context, String response) {
        long startTime = System.currentTimeMillis();
        try {
            // Text that is not a JSON object throws here and ends in the catch, which returns
            // false.
            JSONObject jsonObject = new JSONObject(response);
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject gives null when the key is missing or its value is not an object, and
            // the condition below then rejects the response.
            JSONObject dataJsonObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && dataJsonObject != null) {
                // optInt yields 0 when the key is missing or not numeric, so the extra is always
                // present.
                int intParam = dataJsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intParam);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Read once and reused for two extras and for addExtras, so all three carry the
                // same value.
                String type = dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                // Missing boolean keys fall back to the given default, true here and false in
                // several below, so absent flags are not uniformly false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                // Missing string keys give an empty string from optString, not null.
                String firstExtra = dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String secondExtra = dataJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExtra);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtra);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
                // Android rejects startActivity from a non-Activity context without it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // optBoolean without a default yields false when the key is missing.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dataJsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The whole data object is attached as well, so the activity can read fields not
                // copied one by one above.
                PushPayloadHelper.putJsonExtra(intent, dataJsonObject);
                PushPayloadHelper.addExtras(intent,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), type
                );
                // The target is set explicitly, so the activity is not resolved from an action
                // string.
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330904L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330904L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when the action does not match, the data object is absent, or an exception was
        // caught.
        return false;
    }
}
