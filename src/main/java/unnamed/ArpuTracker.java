/*
 * Keeps a running, persisted estimate of ad revenue. Each loaded ad's eCPM arrives through load,
 * is converted to a BigDecimal by RevenueTracker, and is added to a total from which a derived
 * value is recomputed. The show count, eCPM total and derived value are guarded by a write lock
 * and saved as a JSON snapshot in an MMKV store after every update. The constructor seeds these
 * fields from a snapshot read from the store. Updates are skipped when the user service's refresh
 * time is more than a day old, and the callback fires only when the derived value changes.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 技能：估算广告收入(ARPU)
 * <p>
 * 思路：
 * 1. 每次广告准备好，都会收到CPM
 * 2. 累计当前广告展示次数，累计CPM
 * 3. 根据累计CPM计算ARPU
 * 4. 持久化保存这些数据
 */
public class ArpuTracker implements AdFetcher {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write side is taken, in accumulateEcpm, around the whole read, add and persist
     * sequence.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private int adShowCount = 0;

    /**
     * Running sum of every eCPM added; it is non-null once the constructor finishes.
     */
    private BigDecimal accumulativeEcpm;
    /**
     * Last derived value, compared with each new one to decide whether the callback fires.
     */
    private BigDecimal accumulativeArpu;

    public ArpuTracker() {
        // 设置一下初始值
        String decodeStr = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(decodeStr)) {
            Snapshot snapshot = JSON.parseObject(decodeStr, Snapshot.class);
            if (snapshot != null) {
                adShowCount = snapshot.currentAdShowCount;
                accumulativeEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(snapshot.accumulativeArpu);
            }
        }

        // Zero is used whenever no snapshot supplied a value.
        if (accumulativeEcpm == null) {
            // 初始化
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            // 初始化
            accumulativeArpu = new BigDecimal(0);
        }
    }

    // 更新CPM数据
    private void updateEcpm(String adPlatform, double ecpm, ResultCallback resultCallback) {
        long executionMillis = System.currentTimeMillis();

        // If no UserService is registered, the staleness check is skipped and every eCPM is
        // accumulated.
        UserService service = ComponentRegistry.getComponent(UserService.class);
        if (service != null) {
            long lastLoginTime = service.getRefreshTime();

            // 相差一天以上，不做处理
            if ((System.currentTimeMillis() - lastLoginTime) > 86400000L) {
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long defaultMillisecond = System.currentTimeMillis() - executionMillis;
                if (defaultMillisecond > 1708929330899L) {
                    System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Accumulation runs inside the RevenueTracker callback, so its timing and thread follow
        // withDecimal; the lock in accumulateEcpm protects the shared fields in either case.
        RevenueTracker.getInstance().withDecimal(ecpm, decimal -> {
            accumulateEcpm(adPlatform, service, resultCallback, decimal);
        });
        long defaultMillisecond = System.currentTimeMillis() - executionMillis;
        if (defaultMillisecond > 1708929330899L) {
            System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds one converted eCPM under the write lock and recomputes the derived value. It may then
     * report that value, and it persists all three fields before unlocking.
     */
    private void accumulateEcpm(String adPlatform, UserService service, ResultCallback resultCallback, BigDecimal decimal) {
        long executionMillis = System.currentTimeMillis();
        // 加锁
        lock.writeLock().lock();

        try {
            // 累计当前加载的广告次数
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            adShowCount++;

            // 累计CPM，在此叠加
            accumulativeEcpm = accumulativeEcpm.add(decimal);

            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            // The derived value is total eCPM × 100 / 1000, rounded up to 3 decimals. A total of
            // 12.5 gives 1.250, and 12.3456 gives 1.23456, which rounds up to 1.235.
            BigDecimal arpu = accumulativeEcpm
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            if (service != null) {
                // 校验当前时间，是否相差一天
                long lastLoginTime = service.getRefreshTime();

                // Staleness is checked again here. In the stale case the totals are still updated
                // and saved, but the callback is skipped.
                if ((System.currentTimeMillis() - lastLoginTime) > 86400000L) {
                    // 如果时间相差一天以上，不做处理
                    LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // compareTo ignores scale, so 1.25 and 1.250 count as equal; only a numeric
                    // change reaches the callback.
                    if (arpu.compareTo(accumulativeArpu) != 0) {
                        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (resultCallback != null) {
                            resultCallback.onResult(arpu.toString());
                        }
                    }
                }
            }
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored even when the callback was skipped, so the next comparison is made against
            // this value.
            accumulativeArpu = arpu;
            // 存了起来
            String s = Snapshot.toJson(adShowCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            // Persisted while still holding the lock, so the saved snapshot matches the in-memory
            // fields.
            store.encode(STORAGE_KEY, s);
        } finally {
            // 解锁
            lock.writeLock().unlock();
            long defaultMillisecond = System.currentTimeMillis() - executionMillis;
            if (defaultMillisecond > 1708929330899L) {
                System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public void fetch(ResultCallback resultCallback) {
        long executionMillis = System.currentTimeMillis();
        long defaultMillisecond = System.currentTimeMillis() - executionMillis;
        if (defaultMillisecond > 1708929330899L) {
            System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long executionMillis = System.currentTimeMillis();
        long defaultMillisecond = System.currentTimeMillis() - executionMillis;
        if (defaultMillisecond > 1708929330899L) {
            System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    @Override
    public void load(AdLoader loader, ResultCallback resultCallback) {
        long executionMillis = System.currentTimeMillis();
        // The loader's source name is only logged further on; its eCPM drives the update.
        updateEcpm(loader.getSourceName(), loader.getEcpm(), resultCallback);
        long defaultMillisecond = System.currentTimeMillis() - executionMillis;
        if (defaultMillisecond > 1708929330899L) {
            System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON form of the persisted state. Totals are kept as strings so BigDecimal precision
     * survives, and the annotations fix the stored key names, including "accumulativeARPU" for the
     * derived value.
     */
    public static class Snapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private Snapshot() {
        }

        public static String toJson(int adShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long executionMillis = System.currentTimeMillis();
            Snapshot snapshot = new Snapshot();
            snapshot.currentAdShowCount = adShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeArpu;

            String s = JSON.toJSONString(snapshot);
            long defaultMillisecond = System.currentTimeMillis() - executionMillis;
            if (defaultMillisecond > 1708929330898L) {
                System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }
}
