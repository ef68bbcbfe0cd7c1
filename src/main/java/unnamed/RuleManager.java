/*
 * Keeps the ad display rules that apply to the current user, with one instance shared through
 * SingletonHolder. Rule JSON passed to updateRules is parsed at once into an in-memory map keyed
 * by ad placement, and is then written to an MMKV store on a background task. When the map is
 * still null, getRules reloads it from that store under cacheKey. canShow looks up a placement's
 * rule and checks the days since the user's start time and a stored counter against the rule's
 * limits. Parsing is skipped while the device id is empty, which leaves the map as it was (null on
 * first use), so canShow returns false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleManager {
    /**
     * MMKV key under which the raw rule JSON is saved and read back, so the rules outlast a
     * restart.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag;
    /**
     * Obtained from MmkvCache once, in the private constructor, and used for both reads and writes
     * of the rule JSON.
     */
    private final MMKV store;
    /**
     * Null means not loaded yet, and getRules reloads from the store whenever it finds null; a
     * successful parse replaces the whole map, so placements missing from newer JSON disappear.
     */
    private Map<String, AdRule> rules;
    private static final String unusedTag;

    /**
     * Private so that only SingletonHolder builds the instance; rules starts null so that the
     * first getRules call reads the store.
     */
    private RuleManager() {
        this.rules = null;
        this.store = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The instance is created when SingletonHolder is first initialised, and JVM class
     * initialisation makes that happen once even across threads.
     */
    public static RuleManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Any exception from bad JSON or group matching is swallowed; if one is thrown partway through
     * the loop, the entries added before it stay in the new map.
     */
    private void parseRules(String str) {
        if (TextUtils.isEmpty(DeviceInfo.getDeviceId(AppHelper.getApplication()))) {
            return;
        }
        if (str != null) {
            try {
                List<AdRule> listParseArray = JSON.parseArray(str, AdRule.class);
                if (listParseArray != null) {
                    // The map is replaced before any rule is matched, so JSON where no group
                    // matches gives an empty map and canShow then refuses every placement.
                    this.rules = new HashMap();
                    for (AdRule rule : listParseArray) {
                        String[] groups = rule.getUserGroups();
                        int length = groups.length;
                        // a rule applies when any of its user groups matches the current user
                        for (int index = 0; index < length; index++) {
                            String groups_Kv = groups[index];
                            if (CodeChecker.containsCurrentCode(groups_Kv)) {
                                // When several rules share a placement, the last matching rule in
                                // the array wins; a rule that matches several groups is simply put
                                // again under the same key.
                                rules.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Map<String, AdRule> getRules() {
        if (this.rules == null) {
            // With nothing stored this yields "", and while rules stays null every call reads the
            // store and parses again.
            String string = this.store.decodeString(cacheKey, "");
            parseRules(string);
        }
        return this.rules;
    }

    /**
     * Runs on the TaskExecutor thread, and write errors are dropped.
     */
    private void saveRules(String str) {
        try {
            this.store.encode(cacheKey, str);
        } catch (Exception unused) {
        }
    }

    /**
     * Null or empty input is ignored and the current rules stay. Parsing runs on the calling
     * thread so canShow sees new rules right away, and the text is saved even when the parse was
     * skipped, so a later reload can retry it.
     */
    public void updateRules(final String str) {
        if (!TextUtils.isEmpty(str)) {
            parseRules(str);
            TaskExecutor.getInstance().execute(() -> {
                saveRules(str);
            });
        }
    }

    /**
     * Checks the rule of the given placement: the ad may show while the days since the user's
     * start time are below the rule's day limit and the counter has not passed its count limit
     * (-1 means no count limit).
     */
    public boolean canShow(String key) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg2 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null map, an empty map and an unknown placement each lead to false.
        Map<String, AdRule> rules = getRules();
        if (rules == null) {
            String msg3 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg4 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else if (rules.isEmpty()) {
            String msg3 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg4 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else if (!rules.containsKey(key)) {
            String msg3 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg4 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            AdRule adRule = rules.get(key);
            if (adRule != null) {
                String msg3 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
                String str = adRule.dayAndTimes;
                try {
                    // dayAndTimes holds the day limit and the count limit
                    String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // dayAndTimes must split into at least two integer parts; a missing part or a
                    // non-number throws and ends in the catch, which returns false.
                    int dayLimit = Integer.parseInt(split[0]);
                    int countLimit = Integer.parseInt(split[1]);
                    String msg7 = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayLimit;
                    String msg8 = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + countLimit;
                    UserInfo userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                    // Without user info, both ends of the day range are the current time.
                    long currentTimeMillis = System.currentTimeMillis();
                    if (userInfo != null) {
                        currentTimeMillis = userInfo.ctime;
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long daysBetweenCalendar = DateUtils2.daysBetweenCalendar(currentTimeMillis, currentTimeMillis2);
                    String msg9 = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetweenCalendar + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The day check uses >=, so with dayLimit 7 day 6 passes and day 7 is refused,
                    // whatever the count limit is.
                    if (daysBetweenCalendar >= dayLimit) {
                        String msg10 = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetweenCalendar;
                        String msg11 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    } else if (countLimit == -1) {
                        String msg10 = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + countLimit;
                        String msg11 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return true;
                    } else {
                        long counter = SettingsManager.getCounter();
                        String msg11 = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + counter + StringDecoder.decode(new byte[]{}, new byte[]{});
                        long maxCount = countLimit;
                        // The count check uses <=, so countLimit 3 allows counters 0 to 3 and
                        // refuses 4.
                        if (counter <= maxCount) {
                            String msg12 = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount;
                            String msg13 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                        String msg12 = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetweenCalendar;
                        String msg13 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                } catch (Exception e) {
                    String msg5 = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String msg6 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                String msg3 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg4 = key + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
    }

    static {
        unusedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // logTag is the decoded prefix followed by the simple class name.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + RuleManager.class.getSimpleName();
    }

    /**
     * One entry of the rule JSON array, mapped by fastjson through the JSONField names.
     */
    public static class AdRule {
        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Returns null when the userGroup field is absent; otherwise returns its pieces split on
         * the decoded separator.
         */
        public String[] getUserGroups() {
            String str = this.userGroup;
            if (str != null) {
                return str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static final class SingletonHolder {
        private static final RuleManager instance = new RuleManager();

        private SingletonHolder() {
        }

        public static RuleManager getInstance() {
            return instance;
        }
    }
}
