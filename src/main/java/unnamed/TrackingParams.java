/*
 * Picks name, url and type out of a string map by comparing each key with three decoded key
 * strings; keys that match none are ignored, and a key that is absent leaves its field null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 追踪参数
 */
public class TrackingParams{

    // 追踪的广告名称
    private String name;
    // 追踪的Url
    private String url;
    // 追踪类型
    private String type;

    public TrackingParams(Map<String, String> params) {
        // A null map leaves all three fields null.
        if (params == null) return;
        for (Map.Entry<String, String> entry: params.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.name = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.url = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.type = entry.getValue();
            }
        }

    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Concatenates decoded literal pieces around name, type and url in that order; a null
        // field appears as the text "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
