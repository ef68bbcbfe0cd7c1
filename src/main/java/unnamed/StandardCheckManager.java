/*
 * Keeps a fixed list of three check items in a lazily created singleton and, in debug mode only,
 * shows a dialog listing them when not all are checked. showStandardCheck must be called at least
 * twice: the first call records the elapsed-real-time clock, and a later call more than 20 seconds
 * afterwards reads a persisted flag, shows the dialog if needed and persists the flag so later
 * runs skip it. Other code marks items done through completeItem and queries them by their order
 * index.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 规范检查管理器,未全部通过时弹窗列出检查项
 */
public class StandardCheckManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile StandardCheckManager instance;

    /**
     * -1 means the first showStandardCheck call has not happened yet; afterwards it holds the
     * elapsedRealtime value from that call.
     */
    private long lastCheckTime = -1;
    /**
     * Once true, showStandardCheck returns at once for the rest of the process.
     */
    private boolean handled = false;

    private List<CheckItem> items = new ArrayList<>();

    /**
     * Orders are assigned 0, 1, 2 while item ids are 1, 2, 3, so lookups by order differ from the
     * ids by one; all items start unchecked.
     */
    private StandardCheckManager() {
        int order = 0;
        items.add(new CheckItem(1, order++,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));

        items.add(new CheckItem(2, order++,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));

        items.add(new CheckItem(3, order++,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));

    }

    public static StandardCheckManager getInstance() {
        if (instance == null) {
            synchronized (StandardCheckManager.class) {
                if (instance == null) {
                    instance = new StandardCheckManager();
                }
            }
        }
        return instance;
    }

    public static void showStandardCheck(Activity activity) {
        if (!AppBootstrap.isDebugMode()) {
            return;
        }

        if (getInstance().handled) {
            return;
        }

        // 首次调用只记录时间,20秒后再次调用时才检查并弹窗
        if (getInstance().lastCheckTime <= 0) {
            getInstance().lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            // Example: a first call at 5000 ms and a call at 25000 ms give exactly 20000, which is
            // skipped; a call at 25001 ms passes.
            if (SystemClock.elapsedRealtime() - getInstance().lastCheckTime > 20 * 1000) {
                PrefsStore prefs = new PrefsStore(activity.getApplicationContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The persisted flag becomes handled, so when an earlier run already completed the
                // check this process stops checking.
                getInstance().handled = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!getInstance().handled) {
                    // Set before the dialog is built, so calls made while it is shown return
                    // early.
                    getInstance().handled = true;
                    if (!getInstance().isAllChecked()) {
                        new CheckStandardDialog(activity).showContent(buildSummary());
                    }
                    // Saved whether or not the dialog appeared, so a run where every item passed
                    // also suppresses later checks.
                    prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        }

    }

    /**
     * Returns true when no item has the given order, so unknown indices count as passed.
     */
    public static boolean isItemChecked(int order) {
        for (CheckItem item : getInstance().items) {
            if (CheckItem.getOrder(item) == order) {
                return CheckItem.isChecked(item);
            }
        }
        return true;
    }

    /**
     * Marks only the first item with the given order; an unknown order changes nothing.
     */
    public static void completeItem(int order) {
        for (CheckItem item : getInstance().items) {
            if (CheckItem.getOrder(item) == order) {
                item.markChecked();
                break;
            }
        }
    }

    public boolean isAllChecked() {
        for (CheckItem item : getInstance().items) {
            if (!CheckItem.isChecked(item)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Joins each item's text with newlines, none before the first entry or after the last.
     */
    public static String buildSummary() {
        getInstance();

        StringBuffer buffer = new StringBuffer();
        int i = 0;
        for (CheckItem item : getInstance().items) {
            if (i != 0) {
                buffer.append("\n");
            }
            i++;
            buffer.append(item.toString());
        }

        return buffer.toString();
    }

    public interface Status {
        int PENDING = 0;
        int PASSED = 1;
        int FAILED = 2;
    }

    /**
     * Check entry whose checked flag only goes from false to true, through markChecked.
     */
    public static class CheckItem {
        private int itemId;
        private int order;
        private String title;
        private String description;
        private boolean checked;

        public CheckItem(int itemId, int order, String title, String description, boolean checked) {
            this.itemId = itemId;
            this.order = order;
            this.title = title;
            this.description = description;
            this.checked = checked;
        }

        public static int getOrder(CheckItem item) {
            return item.order;
        }

        public static boolean isChecked(CheckItem item) {
            return item.checked;
        }

        public void markChecked() {
            this.checked = true;
        }

        /**
         * Builds the id, a decoded separator, the title, another separator and a decoded status
         * marker chosen by checked; an unchecked item also adds its description on a new indented
         * line.
         */
        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            buffer.append(this.itemId);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(this.title);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(this.checked
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!this.checked) {
                buffer.append("\n ");
                buffer.append(this.description);
            }
            return buffer.toString();
        }
    }
}
