/*
 * Keeps the last time, in milliseconds since the epoch, that each string key was written, in a
 * ConcurrentHashMap so threads can read and write without extra locking. Callers share one lazily
 * created instance through getInstance, though the public constructor also allows separate stores.
 * Each method also measures its own run time and prints it only above a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 简单缓存，记录各键最近一次写入的时间戳
 */
public class TimestampStore {

    private volatile static TimestampStore instance;
    private                Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public TimestampStore() {
    }

    /**
     * Double-checked locking: the volatile field makes the instance created inside the lock
     * visible to threads that then see it non-null without locking. A Throwable during creation is
     * rethrown after the timing check.
     */
    public static TimestampStore getInstance() {
        long timestampStart = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (TimestampStore.class) {
                    if (instance == null) {
                        instance = new TimestampStore();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - timestampStart;
                if (elapsed > 1708929330688L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long l1 = System.currentTimeMillis() - timestampStart;
        if (l1 > 1708929330689L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取时间戳
     */
    public long getTimestamp(String key) {
        // A null key and a key never stored both read as 0, so 0 cannot be told apart from a
        // missing entry.
        long timestamp = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1708929330689L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Long ts = timestamps.get(key);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1708929330689L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ts != null ? ts : 0;
    }

    /**
     * 缓存时间戳
     */
    public void putTimestamp(String key) {
        long timestamp = System.currentTimeMillis();
        // Null keys are skipped because ConcurrentHashMap rejects them; a repeated key overwrites
        // its earlier time.
        if (key != null) {
            timestamps.put(key, System.currentTimeMillis());
        }
        long l1 = System.currentTimeMillis() - timestamp;
        if (l1 > 1708929330689L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
