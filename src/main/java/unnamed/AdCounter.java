/*
 * Counts ad loads whose loader reports type 6 or 4, keeping the running total both in memory and
 * in an MMKV store obtained from MmkvCache. The total starts from the value read from MMKV when
 * the object is created. Each counted load increments it under the write lock, reports it to the
 * callback as a decimal string and then writes it back. fetch does no work and getPriority returns
 * 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounter implements AdFetcher {

    // 日志标签字符串
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String prefsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 写入MMKV时使用的计数键名字符串
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 读写锁，用于保护计数的并发更新
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // MMKV对象，用于存储和读取广告数量信息
    private final MMKV store = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    // 当前广告数量，初始化为MMKV中保存的值
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void fetch(ResultCallback callback) {
        long startMs = System.currentTimeMillis();
        // 空实现
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330901L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        // 返回优先级，此处设定为5
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330901L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }

    @Override
    public void load(AdLoader adLoader, ResultCallback callback) {
        long startMs = System.currentTimeMillis();
        // A null loader ends the call without touching the count or invoking the callback.
        if (adLoader == null) {
            // 如果广告加载器为空，直接返回
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708929330901L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loads of any other type are ignored, and the callback is not invoked for them.
        int adType = adLoader.getAdType();
        // 仅对类型为6或4的广告计数
        if (adType == 6 || adType == 4) {
            // 写锁，保证线程安全
            lock.writeLock().lock();
            // Inside the lock the order is increment, log, callback, persist. If onResult throws,
            // the in-memory count stays incremented but encode is never reached, so the stored
            // value lags by one.
            try {
                // 增加广告数量计数
                count++;
                String adId = adLoader.getAdId();
                // 写入日志，记录广告ID和当前广告数量
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // 通知回调广告展示次数已更改
                callback.onResult(String.valueOf(count));
                // 将新的广告数量保存到MMKV中
                store.encode(countKey, count);
            } catch (Throwable e) {
                // 写锁解锁
                lock.writeLock().unlock();
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1708929330901L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The catch releases the write lock before rethrowing, so a failing callback or
                // store call does not leave the lock held; the normal path releases it just below,
                // which amounts to try/finally.
                throw e;
            }
            // 写锁解锁
            lock.writeLock().unlock();
        }
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330901L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
