/*
 * Holds a nullable enabled flag, where null means unset, and a string tag compared by equality.
 */
package unnamed;

import android.text.TextUtils;

public class ToggleState2 {

    // 当前状态
    public Boolean enabled;
    // 标记
    public String tag;

    public boolean hasEnabledValue() {
        return enabled != null;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A null or empty argument never matches, even when the stored tag is also empty.
     */
    public boolean matchesTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        return TextUtils.equals(this.tag, tag);
    }

    /**
     * An unset flag reads as false; hasEnabledValue tells that case apart from an explicit false.
     */
    public boolean isEnabled() {
        if (enabled != null) {
            return enabled;
        }
        return false;
    }
}
