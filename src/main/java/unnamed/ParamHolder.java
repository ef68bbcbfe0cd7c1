/*
 * Holds a key and a string-to-string map. The map is stored as given, not copied, so the caller
 * and this holder share it.
 */
package unnamed;

import java.util.Map;

public class ParamHolder {
    private final String key;
    private final Map<String, String> params;
    public ParamHolder(String key, Map<String, String> params) {
        this.key = key;
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getKey() {
        return key;
    }
}
