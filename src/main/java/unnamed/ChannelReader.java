/*
 * Reads channel parameters stored as a JSON object in an APK signing block entry with ID
 * 0x71777777. readFileContent fetches the raw string, and readJsonMap turns the object into a
 * string map. readChannelInfo then splits the "channel" value off from the remaining extras.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {
    public static final String CHANNEL_KEY = "channel";

    private ChannelReader() {

    }

    public static Map<String, String> readJsonMap(File file) {
        try {
            String content = readFileContent(file);
            // A file without that block entry yields null content, and the method returns null
            // instead of an empty map.
            if (content == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(content);
            Iterator<?> keys = jsonObject.keys();
            Map<String, String> keyValueMap = new HashMap<String, String>();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                // Any JSONException, including from malformed content, discards the whole map and
                // returns null rather than a partial result.
                String value = jsonObject.getString(key);
                keyValueMap.put(key, value);
            }
            return keyValueMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ParamHolder readChannelInfo(File file) {
        Map<String, String> map = readJsonMap(file);
        if (map == null) {
            return null;
        }
        String channel = map.get(CHANNEL_KEY);
        // The key is removed so the extras map carries only the other parameters. channel is null
        // when the key was absent.
        map.remove(CHANNEL_KEY);
        return new ParamHolder(channel, map);
    }

    public static String readFileContent(File file) {
        return ApkSigningBlockReader.readString(file, 0x71777777);
    }
}
