// Stand-in for Umeng's MobclickAgent (not served; the vendor's analytics service is not rebuilt).
package com.umeng.analytics;

public class MobclickAgent {
    public static PageMode pageCollectionMode;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageCollectionMode = mode;
    }
}
