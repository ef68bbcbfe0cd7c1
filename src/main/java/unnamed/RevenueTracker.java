/*
 * Keeps a per-day tally of shown ads and their summed eCPM, persisted in MMKV, and reports a
 * derived ARPU. load pulls the source id and eCPM from an AdLoader, wraps the eCPM in a BigDecimal
 * and runs updateStats under a write lock. That step resets the tally when the stored day is not
 * today, adds the new eCPM, recomputes ARPU, may notify the callback and writes the stats back as
 * JSON. One shared instance is created lazily through InstanceHolder, and its constructor restores
 * the last saved stats.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements AdFetcher {
    private final static String cacheKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private final static String dateKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private final static String statsKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private final static String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Only the write lock is used, in updateStats, so stat updates run one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Every day comparison formats the current time with this pattern; it is used only inside
     * updateStats' locked section, which keeps the non-thread-safe formatter from being shared
     * across concurrent calls.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}), Locale.getDefault());
    private final MMKV storage = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}));
    /**
     * These four fields mirror the persisted record: restored in the constructor, rewritten at the
     * end of each updateStats.
     */
    private BigDecimal totalRevenue;
    private BigDecimal lastArpu;
    private int adShowCount = 0;
    private String lastShowDate;

    public interface DecimalCallback {
        void onDecimal(BigDecimal decimal);
    }

    // The stored day is written only once, on the first call
    private boolean isFirstShowDay() {
        long start = System.currentTimeMillis();
        String cacheDay = storage.getString(dateKey, null);
        // Returns true when no day was stored yet (after storing today) or when the stored day
        // equals today; since nothing else writes dateKey, every call on any later day returns
        // false.
        if (TextUtils.isEmpty(cacheDay)) {
            storage.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        } else {
            boolean equals = cacheDay.equals(dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return equals;
        }
    }

    private boolean isSameDay(String cacheDay) {
        long start = System.currentTimeMillis();
        // A null or empty day counts as a different day, so a tracker with no restored date resets
        // its tally on the first update.
        if (TextUtils.isEmpty(cacheDay)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        } else {
            boolean equals = cacheDay.equals(dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return equals;
        }
    }

    private void trackRevenue(String source, double ecpm, AdFetcher.ResultCallback resultCallback) {
        long start = System.currentTimeMillis();
        // withDecimal runs the lambda synchronously, so the update has finished when trackRevenue
        // returns.
        withDecimal(ecpm, decimal -> {
            updateStats(source, resultCallback, decimal);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static RevenueTracker getInstance() {
        long start = System.currentTimeMillis();
        // The holder idiom defers creating the instance, and its MMKV read, until the first call,
        // and class initialization guarantees a single instance across threads.
        RevenueTracker tracker = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tracker;
    }

    public static class InstanceHolder {
        private static final RevenueTracker instance = new RevenueTracker();

        private InstanceHolder() {
        }

        public static RevenueTracker getInstance() {
            long start = System.currentTimeMillis();
            RevenueTracker tracker = instance;
            long elapsed = System.currentTimeMillis()-start;
            if (elapsed > 1708929330896L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return tracker;
        }
    }

    /**
     * Applies one ad show to the daily tally; every read and write of the tally fields happens
     * while the write lock is held.
     */
    private void updateStats(String source, AdFetcher.ResultCallback resultCallback, BigDecimal ecpm) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + source);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + ecpm);
            // lastShowDate is set on each update, so this resets the tally only on the first show
            // of a new day or after starting with no saved date.
            if (!isSameDay(lastShowDate)) {
                adShowCount = 0;
                totalRevenue = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + adShowCount);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + totalRevenue.toString());
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + lastArpu.toString());
            adShowCount += 1;
            totalRevenue = totalRevenue.add(ecpm);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + adShowCount);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + totalRevenue.toString());
            // ARPU is the total times 100 over 1000, kept to 3 decimals and rounded up; a total of
            // 12.345 gives 1234.5/1000 = 1.2345, rounded to 1.235.
            BigDecimal arpu = totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + arpu.toString());
            // The callback can fire only while isFirstShowDay holds, so reports stop once the day
            // stored there has passed.
            if (isFirstShowDay()) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                // compareTo ignores scale, so 0.000 against a reset value of 0 counts as unchanged
                // and sends no callback; the callback receives the ARPU as a string.
                if (arpu.compareTo(lastArpu) != 0) {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (resultCallback != null) {
                        resultCallback.onResult(arpu.toString());
                    }
                }
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
            // The new ARPU becomes the baseline for the next comparison whether or not the
            // callback fired.
            lastArpu = arpu;
            lastShowDate = dateFormat.format(System.currentTimeMillis());
            // The whole tally is saved after every show, so a restart resumes from the latest
            // count, total, ARPU and day.
            String data = EcpmRecord.toJson(adShowCount, totalRevenue.toString(), lastArpu.toString(), lastShowDate);
            storage.putString(statsKey, data);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public void withDecimal(double ecpm, DecimalCallback callback) {
        long start = System.currentTimeMillis();
        // BigDecimal.valueOf uses the double's decimal string form, so 0.1 becomes exactly 0.1
        // rather than its binary expansion.
        callback.onDecimal(BigDecimal.valueOf(ecpm));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * fetch never invokes resultCallback; results come only through load.
     */
    @Override
    public void fetch(AdFetcher.ResultCallback resultCallback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 10;
    }

    @Override
    public void load(AdLoader adLoader, AdFetcher.ResultCallback resultCallback) {
        long start = System.currentTimeMillis();
        // A null loader is ignored and the callback is not called.
        if (null == adLoader) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        trackRevenue(adLoader.getSourceId(), adLoader.getEcpm(), resultCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the ARPU from the latest update, or the restored or zero value before any update.
     */
    public BigDecimal getLastArpu() {
        long start = System.currentTimeMillis();
        BigDecimal copy = lastArpu;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return copy;
    }

    /**
     * Restores the saved record if one parses; otherwise count stays 0, the date stays null and
     * both amounts fall back to zero below.
     */
    private RevenueTracker() {
        String cacheEcpm = storage.getString(StringDecoder.decode(new byte[]{},new byte[]{}), null);
        if (!TextUtils.isEmpty(cacheEcpm)) {
            EcpmRecord ecpmRecord = JSON.parseObject(cacheEcpm, EcpmRecord.class);
            if (null != ecpmRecord) {
                adShowCount = ecpmRecord.currentAdShowCount;
                totalRevenue = new BigDecimal(ecpmRecord.accumulativeEcpm);
                lastArpu = new BigDecimal(ecpmRecord.accumulativeArpu);
                lastShowDate = ecpmRecord.cacheDayArpu;
            }
        }
        // Guarantees non-null amounts so updateStats can add and compare without checks.
        if (null == totalRevenue) {
            totalRevenue = new BigDecimal(0);
        }
        if (null == lastArpu) {
            lastArpu = new BigDecimal(0);
        }
    }

    /**
     * Persisted form of the tally; the annotations fix the JSON keys, so renaming the Java fields
     * does not change the stored layout.
     */
    public static class EcpmRecord {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private EcpmRecord() {
        }

        /**
         * Builds a record from the given values and returns it as a JSON string, with amounts kept
         * as strings to preserve their exact decimal digits.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long start = System.currentTimeMillis();
            EcpmRecord ecpmRecord = new EcpmRecord();
            ecpmRecord.currentAdShowCount = currentAdShowCount;
            ecpmRecord.accumulativeEcpm = accumulativeEcpm;
            ecpmRecord.accumulativeArpu = accumulativeArpu;
            ecpmRecord.cacheDayArpu = cacheDayArpu;
            String jsonstr = JSON.toJSONString(ecpmRecord);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330896L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return jsonstr;
        }
    }
}
