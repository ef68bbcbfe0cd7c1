package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * The app config answer (ConfigManager, JsonConfigParser.parseSettings): its status, the config's own fields and
 * the extra data handed to ExtraDataHandler.
 */
public class BaseModel2 {
    public int statusCode;
    public String url;
    public boolean ready;
    public String extraData;
    public String name;
    public boolean enabled;
    public int mode;
    public int level;
    public CacheStatus cacheStatus;
    public boolean locked;
    public String tag;
    public boolean active;
    public List<String> items;
    public long timeout;

    public boolean hasUrl() {
        return !TextUtils.isEmpty(url);
    }
}
