/*
 * Keeps one long value in PrefsStore with an in-memory copy. Reads go back to storage only when
 * that copy is more than 30000 ms behind the current time.
 */
package unnamed;

/**
 * 持久化的时间戳, 读取时最多每30秒从存储刷新一次
 */
public class LastTimestampStore {
    private static final int timeoutMs = 30000;
    private final PrefsStore prefs;
    private long cachedTimestamp = 0;

    public LastTimestampStore(){
        this.prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getTimestamp(){
        long timestamp = System.currentTimeMillis();
        // 距上次读取超过30秒才重新从存储读取
        if(System.currentTimeMillis() - cachedTimestamp > timeoutMs){
            cachedTimestamp = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timestampValue = cachedTimestamp;
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929331001L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestampValue;
    }

    public void setTimestamp(long timestamp){
        long timestamp2 = System.currentTimeMillis();
        prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        // Writes through to storage and updates the copy, so the next getTimestamp needs no read.
        cachedTimestamp = timestamp;
        long l = System.currentTimeMillis() - timestamp2;
        if(l > 1708929331001L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDefaultTimeout(){
        long timestamp = System.currentTimeMillis();
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929331001L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30000;
    }
}
