/*
 * Persists ad configuration and ad display counters as fastjson text in MMKV stores and keeps two
 * small in-process tables beside them. Whole-app configs, the high-eCPM config, the source id list
 * and the three counter objects share one store, per-position configs live in a second store keyed
 * by position id, and a string map in a third. Most readers open the store on each call, parse the
 * JSON and, on failure, report the raw text through EventReporter5 instead of throwing. Writers
 * swallow exceptions, and the counter writers and the async position writer serialize on another
 * thread, so a read right after such a save can still return the old value. Local catalog calls
 * are forwarded to BundleStore.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {
    private static final String positionStoreId = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String mainStoreId = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String adConfigKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String lastUpdateTimeKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String sourceCacheId = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String adSourceListKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String highEcpmKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String adPositionCacheKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String typeShowCountsKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String sourceShowCountsKey = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String defaultStoreId = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * In-process set of keys filled by saveKey and queried by isKeyRegistered. It is never written
     * to MMKV, so it starts empty in every new process.
     */
    private static final Set<String> registeredKeys = new HashSet<>();
    /**
     * In-memory fallback for position configs, filled only by putPositionConfig and read only by
     * getPositionConfig when the store has no usable entry. Like registeredKeys, it is not
     * persisted.
     */
    private static final Map<String, PositionConfigBean> positionConfigMemory = new HashMap<>();

    /**
     * Answers from the in-process set only, so a key saved in an earlier process reads as
     * unregistered.
     */
    public static boolean isKeyRegistered(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean contains = registeredKeys.contains(key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return contains;
    }

    /**
     * Adding the same key twice has no further effect because the backing collection is a set.
     */
    public static void saveKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        registeredKeys.add(key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * A null config, or one whose positionAdTypeConfigs list is null or empty, is dropped without
     * touching the store, so an earlier good config and its timestamp stay in place.
     */
    public static void saveAdConfig(AdConfig2 config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config != null) {
            List<AdConfig2.AdSlotConfig> items = config.positionAdTypeConfigs;
            // Only non-empty data is persisted, together with the time of the write
            if (items != null && !items.isEmpty()) {
                try {
                    MMKV openMmkv = MmkvLoader.openMmkv(mainStoreId);
                    String jSONString = JSON.toJSONString(config);
                    openMmkv.encode(adConfigKey, jSONString);
                    // The timestamp is written after the config, so getLastUpdateTime moves only
                    // when a config write got that far; a failure while serializing skips both
                    // writes.
                    openMmkv.encode(lastUpdateTimeKey, System.currentTimeMillis());
                } catch (Exception unused) {
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns null when nothing was saved or the text cannot be parsed; in the parse-failure case
     * the raw stored string goes into the error report so the bad payload can be inspected.
     */
    public static AdConfig2 getAdConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 adConfig2 = null;
        String str = null;
        try {
            str = MmkvLoader.openMmkv(mainStoreId).decodeString(adConfigKey, null);
            adConfig2 = JSON.parseObject(str, AdConfig2.class);
        } catch (Exception e) {
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.mmkv = str;
            adErrorResponse.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter5.reportObject(adErrorResponse);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adConfig2;
    }

    /**
     * Reads the timestamp written by saveAdConfig; MMKV's decodeLong gives 0 when the key was
     * never written, so callers see 0 before the first successful save.
     */
    public static long getLastUpdateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV openMmkv = MmkvLoader.openMmkv(mainStoreId);
        long decodeLong = openMmkv.decodeLong(lastUpdateTimeKey);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return decodeLong;
    }

    /**
     * Null or empty input is ignored. The value is decrypted here and the plain result is what
     * gets stored, so getAdSourceConfigs can parse it without decrypting again.
     */
    public static void saveEncryptedValue(String encryptedValue) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encryptedValue)) {
            try {
                MMKV openMmkv = MmkvLoader.openMmkv(mainStoreId);
                // If decryption throws, the catch below swallows it and the previously stored list
                // is kept.
                String decryptString = EncryptedConfigUtil.decryptString(encryptedValue);
                openMmkv.encode(adSourceListKey, decryptString);
            } catch (Exception unused) {
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Never returns null: a missing or unparsable list yields an empty map, and a failure partway
     * through the loop leaves the entries added so far.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> hashMap = new HashMap<>();
        try {
            List<AdSourceIDConfig> parseArray = JSON.parseArray(MmkvLoader.openMmkv(mainStoreId).decodeString(adSourceListKey), AdSourceIDConfig.class);
            if (parseArray != null) {
                // Index the configs by upper-cased platform name
                for (AdSourceIDConfig adSourceIDConfig : parseArray) {
                    String platform = adSourceIDConfig.platform;
                    if (platform != null) {
                        // Keys are upper-cased, so callers must look up with upper-case names; two
                        // entries whose platforms differ only in case, such as "abc" and "ABC",
                        // both land on "ABC" and the later one in the list wins. Entries with a
                        // null platform are skipped.
                        hashMap.put(platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return hashMap;
    }

    /**
     * Same read pattern as getAdConfig: null when absent or unparsable, with the raw text reported
     * on a parse error.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        String str = null;
        try {
            str = MmkvLoader.openMmkv(mainStoreId).decodeString(highEcpmKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(str, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.mmkv = str;
            adErrorResponse.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter5.reportObject(adErrorResponse);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * Unlike saveAdConfig there is no null or emptiness check; whatever fastjson produces for the
     * argument overwrites the stored value, and any exception is swallowed.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionAdSourcesConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            MMKV openMmkv = MmkvLoader.openMmkv(mainStoreId);
            String jSONString = JSON.toJSONString(highEcpmPositionAdSourcesConfigBean);
            openMmkv.encode(highEcpmKey, jSONString);
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Builds a fresh object stamped with the current time when nothing is stored, the text is
     * empty or parsing fails, and fills in a missing map, so callers can update counts without
     * null checks. A fresh object is not written back until savePositionShowCounts is called.
     */
    @NonNull
    public static PositionShowCounts getPositionShowCounts() {
        long currentTimeMillis = System.currentTimeMillis();
        PositionShowCounts positionShowCounts = null;
        String str = null;
        try {
            str = MmkvLoader.openMmkv(mainStoreId).decodeString(adPositionCacheKey);
            // The empty check skips parsing for an absent or blank value, so the normal first-run
            // case produces no error report.
            if (!TextUtils.isEmpty(str)) {
                positionShowCounts = JSON.parseObject(str, PositionShowCounts.class);
            }
        } catch (Exception e) {
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.mmkv = str;
            adErrorResponse.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter5.reportObject(adErrorResponse);
        }
        if (positionShowCounts == null) {
            PositionShowCounts positionShowCounts2 = new PositionShowCounts();
            positionShowCounts2.creationTime = System.currentTimeMillis();
            positionShowCounts2.positionCounts = new ConcurrentHashMap<>();
            positionShowCounts = positionShowCounts2;
        }
        // A stored object can parse without its map, for example when the JSON lacks that field,
        // so this repair is needed even when parsing worked.
        if (positionShowCounts.positionCounts == null) {
            positionShowCounts.positionCounts = new ConcurrentHashMap<>();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return positionShowCounts;
    }

    /**
     * Returns before the write happens. The Runnable captures the object itself and serializes it
     * only when it runs, so changes made to it after this call but before the task runs are also
     * saved.
     */
    public static void savePositionShowCounts(final PositionShowCounts showCounts) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.executeTimed(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                try {
                    MmkvLoader.openMmkv(mainStoreId).encode(adPositionCacheKey, JSON.toJSONString(showCounts));
                } catch (Exception unused) {
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1708929330853L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same fallback and repair as getPositionShowCounts, but without the empty-string check, so an
     * absent value goes straight to fastjson.
     */
    public static SourceShowCounts getSourceShowCounts() {
        long currentTimeMillis = System.currentTimeMillis();
        SourceShowCounts sourceShowCounts = null;
        String str = null;
        try {
            str = MmkvLoader.openMmkv(mainStoreId).decodeString(sourceShowCountsKey);
            sourceShowCounts = JSON.parseObject(str, SourceShowCounts.class);
        } catch (Exception e) {
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.mmkv = str;
            adErrorResponse.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter5.reportObject(adErrorResponse);
        }
        if (sourceShowCounts == null) {
            SourceShowCounts sourceShowCounts2 = new SourceShowCounts();
            sourceShowCounts2.creationTime = System.currentTimeMillis();
            sourceShowCounts2.todaySourceCounts = new ConcurrentHashMap<>();
            sourceShowCounts = sourceShowCounts2;
        }
        if (sourceShowCounts.todaySourceCounts == null) {
            sourceShowCounts.todaySourceCounts = new ConcurrentHashMap<>();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sourceShowCounts;
    }

    /**
     * Same deferred write as savePositionShowCounts, under the source counts key.
     */
    public static void saveSourceShowCounts(final SourceShowCounts sourceShowCounts) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.executeTimed(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                try {
                    MmkvLoader.openMmkv(mainStoreId).encode(sourceShowCountsKey, JSON.toJSONString(sourceShowCounts));
                } catch (Exception unused) {
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1708929330853L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * All three maps are guaranteed non-null on return, whether the object was parsed, partly
     * parsed or newly created.
     */
    public static TypeShowCounts getTypeShowCounts() {
        long currentTimeMillis = System.currentTimeMillis();
        TypeShowCounts typeShowCounts = null;
        String str = null;
        try {
            str = MmkvLoader.openMmkv(mainStoreId).decodeString(typeShowCountsKey);
            typeShowCounts = JSON.parseObject(str, TypeShowCounts.class);
        } catch (Exception e) {
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.mmkv = str;
            adErrorResponse.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter5.reportObject(adErrorResponse);
        }
        // A newly created object gets all three maps and the current time as its creationTime.
        if (typeShowCounts == null) {
            TypeShowCounts typeShowCounts2 = new TypeShowCounts();
            typeShowCounts2.creationTime = System.currentTimeMillis();
            typeShowCounts2.todayTypeCounts = new ConcurrentHashMap<>();
            typeShowCounts2.todayExcludeBingomobiCounts = new ConcurrentHashMap<>();
            typeShowCounts2.totalTypeCounts = new ConcurrentHashMap<>();
            typeShowCounts = typeShowCounts2;
        }
        if (typeShowCounts.todayTypeCounts == null) {
            typeShowCounts.todayTypeCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCounts.totalTypeCounts == null) {
            typeShowCounts.totalTypeCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCounts.todayExcludeBingomobiCounts == null) {
            typeShowCounts.todayExcludeBingomobiCounts = new ConcurrentHashMap<>();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return typeShowCounts;
    }

    /**
     * Deferred write like the other counter savers; the object is serialized on the worker thread,
     * not at call time.
     */
    public static void saveTypeShowCounts(final TypeShowCounts typeShowCounts) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.executeTimed(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                try {
                    MmkvLoader.openMmkv(mainStoreId).encode(typeShowCountsKey, JSON.toJSONString(typeShowCounts));
                } catch (Exception unused) {
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1708929330853L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Looks only at the stored position config, never the in-memory fallback. It returns null when
     * no config is stored or when getLimitStg() is non-empty; for example a stored config with an
     * empty limitStg and stgId "s1" yields "s1".
     */
    public static String getStgId(String adpositionId) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = getPositionConfigFromStore(adpositionId);
        if (positionConfig == null || !TextUtils.isEmpty(positionConfig.getLimitStg())) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708929330852L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        String stgId = positionConfig.getStgId();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708929330852L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return stgId;
    }

    // Prefers the stored config and falls back to the in-memory one
    public static PositionConfigBean getPositionConfig(String adPositionId) {
        // The memory table is consulted only when the store lookup returns null, which also covers
        // a stored value that failed to parse.
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigFromStore = getPositionConfigFromStore(adPositionId);
        if (positionConfigFromStore != null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708929330852L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return positionConfigFromStore;
        }
        PositionConfigBean positionConfigBean = positionConfigMemory.get(adPositionId);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708929330852L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return positionConfigBean;
    }

    /**
     * Reads the position store with the position id itself as the key; a missing key gives null
     * without parsing and without an error report.
     */
    public static PositionConfigBean getPositionConfigFromStore(String adPositionId) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        String str = null;
        try {
            str = MmkvLoader.openMmkv(positionStoreId).decodeString(adPositionId, null);
            if (str != null) {
                positionConfigBean = JSON.parseObject(str, PositionConfigBean.class);
            }
        } catch (Exception e) {
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.adposId = adPositionId;
            adErrorResponse.mmkv = str;
            adErrorResponse.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            // The report also carries the position id, so a bad entry can be traced to its
            // position.
            EventReporter5.reportObject(adErrorResponse);
        }
        if (positionConfigBean != null) {
            // Only configs that came from the store are flagged this way; configs returned from
            // the memory table are passed back unchanged.
            positionConfigBean.setConfigFromCache(true);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return positionConfigBean;
    }

    /**
     * Synchronous write under the position id. The JSON is logged at debug level before writing,
     * and a failure in serializing or writing is swallowed.
     */
    public static void savePositionConfig(String adPositionId, PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            MMKV openMmkv = MmkvLoader.openMmkv(positionStoreId);
            String jSONString = JSON.toJSONString(config);
            LogHelper.logDebug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + jSONString);
            openMmkv.encode(adPositionId, jSONString);
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Serializes and writes on a background thread, so the config object is read when the task
     * runs, not at call time.
     */
    public static void savePositionConfigAsync(final String adPositionId, final PositionConfigBean config, final Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                try {
                    MmkvLoader.openMmkv(positionStoreId).encode(adPositionId, JSON.toJSONString(config));
                } catch (Exception unused) {
                } finally {
                    // The callback runs on the main thread even when saving failed
                    ThreadUtils2.postToMainThread(callback);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708929330853L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Fills only the in-memory fallback; nothing is written to MMKV, and a stored entry for the
     * same id still takes precedence in getPositionConfig.
     */
    public static void putPositionConfig(String adPositionId, PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        positionConfigMemory.put(adPositionId, config);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Forwards the whole catalog to BundleStore; nothing here touches the MMKV stores.
     */
    public static void saveLocalConfig(Catalog invisibleConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        BundleStore.putBundle(invisibleConfigBean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static Catalog getLocalConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        Catalog bundle = BundleStore.getBundle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bundle;
    }

    /**
     * Passes through BundleStore.hasCachedData, so its meaning depends wholly on that call.
     */
    public static boolean isLocalConfigReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasCachedData = BundleStore.hasCachedData();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return hasCachedData;
    }

    /**
     * Forwards one section to BundleStore.syncRecord, while updateLocalConfigItem forwards to
     * BundleStore.saveRecordAsync instead.
     */
    public static void saveLocalConfigItem(Catalog.Section item) {
        long currentTimeMillis = System.currentTimeMillis();
        BundleStore.syncRecord(item);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void updateLocalConfigItem(Catalog.Section item) {
        long currentTimeMillis = System.currentTimeMillis();
        BundleStore.saveRecordAsync(item);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330853L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns null when nothing is stored or the text cannot be parsed; the TypeReference makes
     * fastjson build a HashMap with String values rather than a generic JSON object.
     */
    public static Map<String, String> getStringMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> map = null;
        String str = null;
        try {
            // The store id doubles as the key of the map inside that store
            String storeId = sourceCacheId;
            str = MmkvLoader.openMmkv(storeId).decodeString(storeId, null);
            map = JSON.parseObject(str, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            AdErrorResponse adErrorResponse = new AdErrorResponse();
            adErrorResponse.mmkv = str;
            adErrorResponse.errorType = StringDecoder.decode(new byte[0], new byte[0]);
            EventReporter5.reportObject(adErrorResponse);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return map;
    }

    /**
     * Overwrites the whole map in one value; there is no merge with what was stored before.
     */
    public static void saveStringMap(Map<String, String> sourceMap) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            String storeId = sourceCacheId;
            MmkvLoader.openMmkv(storeId).encode(storeId, JSON.toJSONString(sourceMap));
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330852L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The JSONField names fix the stored JSON keys, so Java fields can be renamed freely, but
     * changing a name attribute stops earlier saved data from being read into that field.
     */
    public static class SourceShowCounts {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceCounts;
    }

    /**
     * Counts keyed by Integer type values, split into today's counts, today's counts under the
     * exclusion named by the field, and all-time totals.
     */
    public static class TypeShowCounts {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeCounts;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayExcludeBingomobiCounts;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeCounts;
    }

    /**
     * Per-position counts keyed by position id; creationTime is set to the current time when
     * getPositionShowCounts has to build a new object.
     */
    public static class PositionShowCounts {

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
