// Stand-in for Umeng's crash callback (not served): adds the app's text to a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
