/*
 * Decides whether the install prompt should be shown, using a day counter, a per-day count and a
 * last date stored in session preferences, together with a JSON list of rules. The rule entry
 * whose lastLetter equals the device id's last character supplies two selectors. When
 * autoIncreasing is set, the counters are first advanced and saved, and then matchesRule compares
 * the selectors with the counters. Missing or unreadable data, an unmatched device, a failed date
 * interval or any exception makes the answer false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class InstallRuleChecker {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Checks the stored counters against the rule that matches the last character of the device id,
     * updating the counters first when autoIncreasing is set.
     */
    public static boolean shouldShowPrompt(boolean autoIncreasing) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        // get counter info
        int firstDayCount = sessionPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int dcount = sessionPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String lastDate = sessionPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // get rules
        String rulesJson = sessionPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String counterInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDayCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + dcount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String rulesInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + rulesJson;

        // Stored defaults of -1 or empty strings mean the counters or rules were never saved, so
        // nothing is shown.
        if (TextUtils.isEmpty(lastDate) || firstDayCount == -1 || dcount == -1 || TextUtils.isEmpty(rulesJson)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {
            List<CountEntry> entries = JSON.parseArray(rulesJson, CountEntry.class);
            if (entries == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            String deviceId = DeviceInfo.getDeviceId(AppHelper.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // The id is non-empty here, so this takes its final character. For example, an id
            // ending in "7" selects the entry whose lastLetter is "7".
            String lastKey = deviceId.substring(deviceId.length() - 1);
            Integer entryV1 = null;
            Integer entryV2 = null;
            // Only the first matching entry is used; later entries with the same lastLetter are
            // ignored.
            for (CountEntry entry : entries) {
                // lastLetter: the device id's last character; firstDay, firstTime: matchesRule's x (day rule) and y (within the day)
                if (!lastKey.equals(entry.lastLetter)) continue;
                entryV1 = entry.firstDay;
                entryV2 = entry.firstTime;
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String matchInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.lastLetter
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryV1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryV2;
                break;
            }
            // No matching entry, or a match with a missing firstDay or firstTime, yields false.
            if (entryV1 == null || entryV2 == null) return false;

            /// start to comparing
            String currentDate = DateUtils2.formatDate(new Date());
            int dayDiff = DateUtils2.getInterval(currentDate, lastDate);

            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String dateInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDate
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayDiff;
            // A result of -1 from the interval is treated as a failed comparison.
            if (dayDiff == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // dayDiff is raised by one before the comparison. If it equals the stored day counter,
            // the per-day count grows; otherwise the day counter is replaced and the count
            // restarts at 1. Example: with stored values 2 and 3, an interval of 1 becomes 2,
            // which matches, so the count becomes 4; an interval of 2 becomes 3, so the counter
            // becomes 3 and the count 1. Both values are saved with commit2 before the rule check.
            if (autoIncreasing) {
                if (firstDayCount == ++dayDiff) {
                    ++dcount;
                } else {
                    sessionPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayDiff);
                    firstDayCount = dayDiff;
                    dcount = 1;
                }
                sessionPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dcount);
                sessionPrefs.commit2();

            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String updatedInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + dcount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDayCount;
            }

            // Without autoIncreasing, the rule sees the counters exactly as read from preferences.
            boolean result = matchesRule(entryV1, entryV2, firstDayCount, dcount);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
            return result;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * x constrains a and y constrains b, and both conditions must hold together: 0 means greater
     * than 1, 1 means exactly 1, and 2 means any value. All nine pairs from 0 to 2 are handled;
     * any other x or y returns false. Example: x=1, y=0 with a=1, b=3 gives true, while a=2 gives
     * false.
     */
    public static boolean matchesRule(int x, int y, int a, int b) {
        if (x == 0 && y == 0) {///rule1
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return (a > 1 && b > 1);
        }
        if (x == 0 && y == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return (a > 1 && b == 1);
        }
        if (x == 0 && y == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return a > 1;
        }

        if (x == 1 && y == 0) {///rule2
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return (a == 1 && b > 1);
        }
        if (x == 1 && y == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return (a == 1 && b == 1);
        }
        if (x == 1 && y == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return a == 1;
        }

        if (x == 2 && y == 0) {///rule3
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return b > 1;
        }
        if (x == 2 && y == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return b == 1;
        }

        if (x == 2 && y == 2) {///rule4
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }
}
