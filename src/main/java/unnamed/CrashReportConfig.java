/*
 * Turns crash reporting on or off from a boolean in the default shared preferences. attach must
 * run first: it stores the context, loads the preferences, registers this object as a change
 * listener and, when the switch reads true, configures and starts the reporter through
 * initReporter. Later changes to that one key arrive in onSharedPreferenceChanged, which calls
 * initReporter again for true and calls disable on ReporterBuilder.getInstance() for false. The
 * report URI, interaction mode and extras come from public non-final getters that initReporter
 * reads on every run, so a subclass can change them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

/**
 * 崩溃报告运行时配置
 * <p>
 * 根据偏好设置中的开关初始化或停用崩溃上报
 */
public class CrashReportConfig implements SharedPreferences.OnSharedPreferenceChangeListener {

    /** 日志标签 */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ENDPOINT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String REPORT_SCHEME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String REPORT_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_UPLOAD_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ACTION_DISABLE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 上报开关的偏好键 */
    private static final String KEY_AUTO_REPORT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until attach runs; initReporter and the change handler read it, and both are reached
     * only after attach has set it.
     */
    private Context appContext = null;
    /**
     * Filled and registered in attach; the change handler reads from this field rather than from
     * its sharedPreferences argument.
     */
    public SharedPreferences preferences = null;

    private void initReporter() {
        AdLog.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Each run fetches the builder anew and sets all four values before start, so a repeated
        // call sends the current getter results again.
        ReporterBuilder builder = ReporterBuilder.getInstance();
        builder.setReportUri(getReportUri());
        builder.setInteractionMode(getInteractionMode());
        builder.setExtras(buildExtras());
        // The builder gets the application context, not the context passed to attach.
        builder.setContext(appContext.getApplicationContext());
        builder.start();
    }

    /**
     * getReportUri places this value between a decoded prefix and a decoded suffix, so overriding
     * it changes only the middle of the URI.
     */
    public String getEndpointPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always NOTIFICATION here; a subclass can override it to change what initReporter passes to
     * the builder.
     */
    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * A new empty Bundle on each call, so no extras are sent unless this is overridden.
     */
    public Bundle buildExtras() {
        return new Bundle();
    }

    public void attach(Context value) {
        this.appContext = value;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(value.getApplicationContext());
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        // 启动时，根据当前开关状态选择初始化
        boolean autoReport = false;
        // The default of true means a missing key leaves reporting on; any exception while
        // reading, such as a ClassCastException when the key holds another type, turns it off.
        try { autoReport = preferences.getBoolean(KEY_AUTO_REPORT, true); } catch (Exception e) { autoReport = false; }
        if (autoReport) {
            initReporter();
        } else {
            // With the switch off, attach only logs and the reporter is not started.
            AdLog.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Uri getReportUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getEndpointPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key, like any other key, makes equals false, so changes to unrelated preferences
        // are ignored.
        if (KEY_AUTO_REPORT.equals(key)) {
            Boolean autoReport = false;
            // Same default and exception rule as in attach, so a removed key counts as on.
            try { autoReport = preferences.getBoolean(KEY_AUTO_REPORT, true); } catch (Exception e) { autoReport = false; }
            if (Boolean.TRUE.equals(autoReport)) {
                // Called every time the key changes to true, so switching off and on again runs
                // the whole setup a second time.
                initReporter();
            } else {
                ReporterBuilder.getInstance().disable();
            }
        }
    }
}
