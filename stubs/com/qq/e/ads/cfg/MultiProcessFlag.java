// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private static boolean multiProcess;

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean v) {
        multiProcess = v;
    }
}
