/*
 * Decides whether a log tag may be printed, using one process-wide instance whose enabled set
 * starts as a copy of a fixed default set. disableLogs rebuilds that set from the defaults minus
 * the given entries. isLoggable reports whether the tag contains the value of any enabled entry.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {

    private final Set<LogConfigE> enabledLogs = new HashSet<>();

    /**
     * Filled once in the static block; both the constructor and disableLogs copy from it, so it is
     * the upper bound on what can be enabled.
     */
    private static final Set<LogConfigE> defaultLogConfigs;

    static {
        defaultLogConfigs = new HashSet<>();
        defaultLogConfigs.add(LogConfigE.USER_TAG);
        defaultLogConfigs.add(LogConfigE.AD_LOAD);
        defaultLogConfigs.add(LogConfigE.AUTO_AD_LOAD);
        defaultLogConfigs.add(LogConfigE.HIGH_ECPM);
        defaultLogConfigs.add(LogConfigE.AD_SOURCE);
        defaultLogConfigs.add(LogConfigE.AD_STATIST_LOG);
        defaultLogConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultLogConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultLogConfigs.add(LogConfigE.NET_REQUEST);
        defaultLogConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        defaultLogConfigs.add(LogConfigE.WIND_CONTROL);
        defaultLogConfigs.add(LogConfigE.BEHAVIOR);
        defaultLogConfigs.add(LogConfigE.PUSH);
        defaultLogConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultLogConfigs.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultLogConfigs.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * INSTANCE is created when InstanceHolder is first initialized, which the JVM does once and
     * lazily, on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final LogFilter INSTANCE = new LogFilter();

        private InstanceHolder() {
        }

        public static LogFilter getInstance() {
            long apm_origin_method_start_time = System.currentTimeMillis();
            LogFilter instance = InstanceHolder.INSTANCE;
            long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
            if (apm_origin_method_result > 1708929331085L)
                System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }

    /**
     * Delegates to InstanceHolder.getInstance and adds its own elapsed-time check around the call.
     */
    public static LogFilter getInstance() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        LogFilter instance = InstanceHolder.getInstance();
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929331085L)
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    private LogFilter() {
        enabledLogs.addAll(defaultLogConfigs);
    }

    public void disableLogs(LogConfigE[] disabledLogs) {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // Clearing and refilling first means calls do not accumulate: disableLogs([PUSH]) followed
        // by disableLogs([NET_REQUEST]) leaves PUSH enabled again, and a null or empty array
        // restores every default.
        enabledLogs.clear();
        enabledLogs.addAll(defaultLogConfigs);
        if (disabledLogs != null) {
            for (LogConfigE disabledLog : disabledLogs) {
                // Entries outside the defaults are not present, so removing them has no effect.
                enabledLogs.remove(disabledLog);
            }
        }
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929331085L)
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isLoggable(String tag) {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // Null tags are rejected before the loop, so contains is never called on null.
        if (tag == null) {
            long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
            if (apm_origin_method_result > 1708929331085L)
                System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        for (LogConfigE config : enabledLogs) {
            // This is a substring match, not equality: a tag is loggable if any enabled entry's
            // value appears anywhere in it, so a value foo matches the tag my_foo_tag. Iteration
            // order does not matter, since the first match returns true.
            if (tag.contains(config.getValue())) {
                long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
                if (apm_origin_method_result > 1708929331085L)
                    System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929331085L)
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
}
