/*
 * Turns a JSON object whose values are encrypted strings into readable data. Each value goes
 * through decryptString, which calls ConvertR.decryptByPrivate with one fixed key.
 * parseJsonToListMap splits each decrypted value into four fields per key via parseEntryFields.
 * reportConfig instead puts each decrypted value back into the root as a nested object and logs
 * the result. JSON errors are printed and swallowed rather than thrown, and each method prints its
 * elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedConfigUtil {

    /**
     * Every decryption call uses this key, which is decoded once when the class loads.
     */
    private static final String decryptKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns one list per root key, or an empty map when the input is null, empty or not a JSON
     * object, since only the root parse can throw here.
     */
    public static Map<String, List<String>>
    parseJsonToListMap(String jsonString) {
        long start = System.currentTimeMillis();
        Map<String, List<String>> result = new HashMap<>();

        if (TextUtils.isEmpty(jsonString)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330794L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }


        try {
            JSONObject root = new JSONObject(jsonString);

            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String base64 = root.optString(key);
                // A key whose value is empty, or whose value decrypts to null or empty, still gets
                // an entry holding an empty list.
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(base64)) {
                    String plainJson = decryptString(base64);
                    if (!TextUtils.isEmpty(plainJson)) {
                        List<String> fields = parseEntryFields(plainJson);
                        // A decrypted value that is not valid JSON adds nothing, because
                        // parseEntryFields then returns an empty list.
                        list.addAll(fields);
                    }
                }
                result.put(key, list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330794L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Logs the whole config with every value decrypted, and does nothing at all unless AdLog
     * reports that logging is enabled.
     */
    public static void reportConfig(String jsonString) {
        long start = System.currentTimeMillis();
        if (!AdLog.isLogEnabled()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330794L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }


        if (TextUtils.isEmpty(jsonString)) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330794L)
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        JSONObject root;
        try {
            root = new JSONObject(jsonString);
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String base64 = root.optString(key);
                if (!TextUtils.isEmpty(base64)) {
                    // Replace each encrypted value with its decrypted JSON object
                    String plainJson = decryptString(base64);
                    // A decrypted value that is not JSON throws here, and the catch replaces the
                    // whole root with an empty object, so the log then shows no entries at all.
                    JSONObject decryptedRoot = new JSONObject(plainJson);
                    root.put(key, decryptedRoot);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            root = new JSONObject();
        }

        String configJson = root.toString();
        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + configJson);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330794L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The result is whatever ConvertR returns for the value and key, so callers test it with
     * TextUtils.isEmpty before parsing.
     */
    public static String decryptString(String base64) {
        long start = System.currentTimeMillis();
        String s = ConvertR.decryptByPrivate(base64, decryptKey);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330794L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * Yields either exactly four strings in a fixed order, or none: a missing field becomes an
     * empty string, while JSON that does not parse leaves the list empty.
     */
    private static List<String> parseEntryFields(String json) {
        long start = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            String firstField = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String secondField = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String thirdField = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourthField = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            list.add(firstField);
            list.add(secondField);
            list.add(thirdField);
            list.add(fourthField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330794L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }
}
