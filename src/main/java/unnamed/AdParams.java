/*
 * Turns a string map into ad fields. Three map keys supply the name, payload and type. The payload
 * is then split on a separator and each piece is matched against a prefix, which fills the click,
 * image, icon and description values. A null map or a missing payload ends construction early. Any
 * field whose key or prefix is absent stays null, and the getters only read what the constructor
 * stored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class AdParams {

    private String imageUrl;
    private String iconUrl;
    private String desc;
    private String payload;
    private String clickUrl;
    private String name;
    private String type;

    /**
     * showLog is only forwarded to cleanValue, where true turns on trimming of the leading and
     * trailing markers around each extracted value.
     */
    public AdParams(Map<String, String> param, boolean showLog) {
        if (param == null)
            return;
        Set<String> keySet = param.keySet();
        for (String key : keySet) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{})))
                name = param.get(key);
            else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{})))
                payload = param.get(key);
            else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{})))
                type = param.get(key);
        }
        if (payload == null)
            return;
        // String.split takes a regular expression and drops trailing empty pieces, so a payload
        // that ends with the separator yields no empty last piece.
        String[] split = payload.split(StringDecoder.decode(new byte[]{23}, new byte[]{}));
        // Within one piece only the first matching prefix is used. When a later piece starts with
        // the same prefix, its value overwrites the earlier one.
        for (String s : split) {
            if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                clickUrl = cleanValue(extractValue(StringDecoder.decode(new byte[]{}, new byte[]{}), s), showLog);
            else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                imageUrl = cleanValue(extractValue(StringDecoder.decode(new byte[]{}, new byte[]{}), s), showLog);
            else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                iconUrl = cleanValue(extractValue(StringDecoder.decode(new byte[]{}, new byte[]{}), s), showLog);
            else if (s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                desc = cleanValue(extractValue(StringDecoder.decode(new byte[]{}, new byte[]{}), s), showLog);
        }
    }

    /**
     * Returns everything after the first prefix.length() characters. It relies on source starting
     * with prefix, which the caller has just checked with startsWith.
     */
    private String extractValue(String prefix, String source) {
        return source.substring(prefix.length(), source.length());
    }

    /**
     * With showLog false the value is returned untouched. Otherwise a leading marker is removed
     * with replaceFirst, which reads that marker as a regex, and when the value ends with the
     * closing marker exactly one character is cut. Null or empty values come back as they are.
     */
    private String cleanValue(String value, boolean showLog) {
        if (!showLog) {
            return value;
        }
        if (!TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getPayload() {
        return payload;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Only the icon URL, name, type and payload appear here; the click URL, image URL and
        // description are not included.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + iconUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                name + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                type + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                payload + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
