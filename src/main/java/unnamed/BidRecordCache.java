/*
 * Caches one bid record per integer key and persists the whole map as a JSON string in MMKV. The
 * single instance is created lazily through BidRecordCacheHolder, and its constructor loads stored
 * records before any caller can use it. recordBid inserts or replaces records, and markShowed
 * flags a stored record. toDisplayMap turns a live record into string pairs, or evicts it if it is
 * older than a day. Every change calls saveAsync, which serializes the full map away from the
 * caller's thread.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storedJsonKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A concurrent sorted map, because background saves iterate it while callers read and write it
     * on other threads.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    private final MMKV mmkvStore = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private void loadFromStorage(){
        long timestamp = System.currentTimeMillis();
        // A missing key yields the given default, which TextUtils.isEmpty treats as nothing
        // stored, so parsing is skipped.
        String json = mmkvStore.decodeString(storedJsonKey, "");
        if(!TextUtils.isEmpty(json)){
            LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            // The TypeReference keeps Integer keys and BidRecordBean values when parsing; a plain
            // parse would lose the generic types.
            Map<Integer, BidRecordBean> beans = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            // Loaded records are merged into the map; a null or empty result leaves it unchanged.
            if(beans != null && !beans.isEmpty()){
                bidRecords.putAll(beans);
            }
        }
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929330906L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BidRecordCache getInstance() {
        long timestamp = System.currentTimeMillis();
        // The holder class is initialized on first access, so the JVM's class-initialization lock
        // yields exactly one instance, and the constructor's storage read runs on the first
        // caller's thread.
        BidRecordCache instance2 = BidRecordCacheHolder.getInstance();
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929330906L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance2;
    }

    public final static class BidRecordCacheHolder {

        private final static BidRecordCache instance = new BidRecordCache();

        private BidRecordCacheHolder() {
        }

        public static BidRecordCache getInstance() {
            long timestamp = System.currentTimeMillis();
            BidRecordCache cache = instance;
            long l = System.currentTimeMillis() - timestamp;
            if(l > 1708929330906L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }

    /**
     * 请求时间超过24小时视为过期
     */
    private boolean isExpired(BidRecordBean bean){
        long timestamp = System.currentTimeMillis();
        // The limit is 24 * 3600_000 = 86,400,000 ms. A request 25 hours old is expired, while one
        // exactly 24 hours old is not, because the comparison is strict.
        boolean expired = System.currentTimeMillis() - bean.requestTime > 24 * 3600_000;
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929330906L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 按名称能否取到对应的适配器
     */
    private boolean isConfigPresent(){
        long timestamp = System.currentTimeMillis();
        boolean present = AdLoaderManager.createAdapterByName(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929330906L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return present;
    }

    private void saveToStorage(){
        long timestamp = System.currentTimeMillis();
        // The whole map is serialized each time and overwrites the single stored key, so a save
        // reflects the map as it is when the save runs, not when it was scheduled.
        String json = JSON.toJSONString(bidRecords);
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        mmkvStore.encode(storedJsonKey, json);
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929330906L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveAsync(){
        long timestamp = System.currentTimeMillis();
        // Serialization and the write are handed to ThreadUtils2.runInBackground instead of
        // running on the caller's thread; each call schedules its own full rewrite.
        ThreadUtils2.runInBackground(this::saveToStorage);
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929330906L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markShowed(String showSessionId, String sourceSessionId, int bidId){
        long timestamp = System.currentTimeMillis();
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + showSessionId);
        // Only an existing record whose sourceSessionId matches the given one is flagged; an
        // unknown id or a null sourceSessionId changes nothing and triggers no save.
        BidRecordBean bidRecord = bidRecords.get(bidId);
        if(bidRecord != null && sourceSessionId != null && sourceSessionId.equals(bidRecord.sourceSessionId)){
            // The bean is mutated in place, so the map already holds the change and saveAsync only
            // persists it.
            bidRecord.isShowed = true;
            saveAsync();
        }
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929330906L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordBid(boolean isNewSession, String pageSessionId, String showSessionId, String sourceKey, String sourcePos, int bidPrice, double ecpm, String sourcePlatform, boolean isShowed, long requestTime){
        long timestamp = System.currentTimeMillis();
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourcePos + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourcePlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + isNewSession + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowed + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // Without both showSessionId and sourcePos the call only logs and stores nothing.
        if(showSessionId != null && sourcePos != null){
            BidRecordBean bidRecord = bidRecords.get(bidPrice);
            // The stored record is serialized for the log only when logging is enabled, which
            // avoids the JSON work otherwise.
            if(bidRecord != null && LogHelper.isEnabled()){
                LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecord));
            }
            // A new record replaces the stored one when there is none, when it has expired, when
            // it belongs to another page session, or when its ecpm is lower. Example: a stored
            // ecpm of 2.0 in the same session stays when 1.5 or 2.0 arrives and is replaced by
            // 3.0. isNewSession is only logged.
            if(bidRecord == null || isExpired(bidRecord) || !pageSessionId.equals(bidRecord.sessionId) || bidRecord.ecpm < ecpm){
                bidRecords.put(bidPrice, new BidRecordBean(pageSessionId, showSessionId, sourceKey, sourcePos, bidPrice, ecpm, sourcePlatform, isShowed, requestTime));
                saveAsync();
            }
            long l = System.currentTimeMillis() - timestamp;
            if(l > 1708929330906L){
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929330906L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ArrayMap<String, String> toDisplayMap(int bidPrice, boolean isNewSession){
        long timestamp = System.currentTimeMillis();
        // The method returns null both when no record exists and when the record has expired.
        BidRecordBean bidRecord = bidRecords.get(bidPrice);
        ArrayMap<String, String> displayMap = null;
        if(bidRecord != null){
            if(!isExpired(bidRecord)){
                displayMap = new ArrayMap<>();
                // sourceType is matched against four fixed values, each writing its own entry; any
                // other value, including null, falls to the last branch.
                if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)){
                    displayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)){
                    displayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)){
                    displayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecord.sourceType)){
                    displayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    displayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The price string is (ecpm + price factor) * 100, truncated to int. Example: ecpm
                // 1.5 with factor 0.25 gives 175, and 1.237 with factor 0 gives 123.
                displayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((bidRecord.ecpm + ConfigManager2.obtainInstance().getPriceFactor().doubleValue()) * 100));
                // These two entries each pick one of two constant values, from isNewSession and
                // from the record's isShowed flag.
                displayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isNewSession ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                displayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecord.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Expired records are evicted on read and the removal is persisted, so they don't
                // come back from storage.
                bidRecords.remove(bidPrice);
                saveAsync();
            }
        }
        long l = System.currentTimeMillis() - timestamp;
        if(l > 1708929330906L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayMap;
    }

    /**
     * Private so that instances come only from the holder; loading happens here, before the
     * instance is handed out.
     */
    private BidRecordCache() {
        loadFromStorage();
    }
}
