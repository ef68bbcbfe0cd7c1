/*
 * Keeps a running count that is loaded from an MMKV store when the instance is built and, on each
 * fetch, incremented, handed to the callback as a decimal string and written back to the store.
 * Counting is skipped when a registered UserService reports a refresh time more than a day old.
 * When no UserService is registered, the count advances on every fetch. The write lock serialises
 * the increment, the callback and the save, so concurrent fetches on one instance each report a
 * distinct value. getPriority returns the fixed value 10030.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdClickCounter implements AdFetcher {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Read only once, at construction, defaulting to 0 when the store has no entry; after that the
     * in-memory value is written to the store but never reloaded from it.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void fetch(ResultCallback callback) {
        long nanoTime = System.currentTimeMillis();
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        if (userService != null) {
            // The refresh time is treated as epoch milliseconds and compared with now against
            // 86,400,000 ms; a refresh 25 hours old exits here without calling the callback,
            // leaving count and the store unchanged.
            long lastLoginTime = userService.getRefreshTime();
            // 登录时间超过1天，不进行存储了
            if (System.currentTimeMillis() - lastLoginTime > 86400 * 1000) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - nanoTime;
                if (elapsed > 1708929330900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        lock.writeLock().lock();
        try {
            // Example: a stored count of 4 becomes 5, the callback receives "5", then 5 is saved.
            // The callback runs while the lock is held, so if it throws, the new value stays in
            // memory but is not saved.
            this.count++;
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            callback.onResult(String.valueOf(count));
            store.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - nanoTime;
            if (elapsed > 1708929330900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getPriority() {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10030;
    }

    @Override
    public void load(AdLoader loader, ResultCallback callback) {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330900L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
