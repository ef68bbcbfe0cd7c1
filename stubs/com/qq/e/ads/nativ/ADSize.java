// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;
    final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
