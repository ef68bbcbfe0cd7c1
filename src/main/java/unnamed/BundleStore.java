/*
 * Keeps a catalog of sections in memory behind a soft reference and persists it to an MMKV store,
 * where each section is a JSON string under its own name and the joined section names sit under
 * listKey. putBundle caches a catalog at once and saves the name list on a background thread,
 * while saveRecord, saveRecordAsync and syncRecord write individual sections. getBundle serves the
 * cached catalog or rebuilds it from the store through loadBundle. When a save changes the name
 * list, removeStaleKeys drops the entries and files of sections no longer listed.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BundleStore {

    /**
     * Id of the MMKV instance that every method here opens through MmkvLoader.
     */
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Soft references let the collector free the catalog under memory pressure, after which
     * getBundle rebuilds it from MMKV; cacheKey is the only key this class puts here.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Replaces the bundles of the cached section whose name equals the given one and rewrites that
     * section in the background. The cached section object is changed in place, so getBundle sees
     * the new bundles before the disk write ends. If no catalog can be loaded, nothing is updated
     * or saved.
     */
    public static void syncRecord(Catalog.Section bundle) {
        long tm = System.currentTimeMillis();
        Catalog stationBundle = BundleStore.getBundle();
        // A set joins primary and secondary sections, so a section present in both lists is
        // handled once as far as its equals allows.
        Set<Catalog.Section> sections = new HashSet<>();
        if (stationBundle != null) {
            if (stationBundle.getPrimary() != null) {
                sections.addAll(stationBundle.getPrimary());
            }
            if (stationBundle.getSecondary() != null) {
                sections.addAll(stationBundle.getSecondary());
            }
        }
        if (sections.size() > 0) {
            for (Catalog.Section section : sections) {
                // A null name on the given section throws here; the log line below also needs a
                // non-null bundle list.
                if (bundle.getName().equals(section.getName())) {
                    section.setBundles(bundle.getBundles());
                    ThreadUtils2.runInBackground(() -> {
                        long tm1 = System.currentTimeMillis();
                        saveRecord(MmkvLoader.openMmkv(storeName), section);
                        long d = System.currentTimeMillis() - tm1;
                        if (d > 1708929330854L) {
                            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + section.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundle.getBundles().size());
                }
            }
        }
        long d = System.currentTimeMillis() - tm;
        if (d > 1708929330854L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores one section as JSON under its name, overwriting any earlier entry of that name, and
     * is the only place section contents reach MMKV.
     */
    @WorkerThread
    private static void saveRecord(MMKV mmkv, Catalog.Section bundle) {
        long tm = System.currentTimeMillis();
        String content = JSON.toJSONString(bundle);
        mmkv.encode(bundle.getName(), content);
        long d = System.currentTimeMillis() - tm;
        if (d > 1708929330854L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes only the section name list and the update time; section contents must be saved
     * separately through saveRecord.
     */
    @WorkerThread
    private static void saveBundle(Catalog bundle) {
        long tim = System.currentTimeMillis();
        if (bundle == null) {
            long d = System.currentTimeMillis() - tim;
            if (d > 1708929330854L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV mmkv = MmkvLoader.openMmkv(storeName);
        // The old indexKey entry is cleared on every save, before the list is rebuilt.
        mmkv.remove(indexKey);
        // Section names are joined into one string stored under listKey
        StringBuilder builder = new StringBuilder();
        List<Catalog.Section> sectionList = new ArrayList<>();
        if (bundle.getPrimary() != null) {
            sectionList.addAll(bundle.getPrimary());
        }
        if (bundle.getSecondary() != null) {
            sectionList.addAll(bundle.getSecondary());
        }
        try {
            // Names from primary come first, then secondary, with the separator only between
            // names, so one section yields its bare name.
            for (int i = 0; i < sectionList.size(); i++) {
                builder.append(sectionList.get(i).getName());
                if (i != sectionList.size() - 1) {
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            final String tvList = builder.toString();
            // The previous list is read before it is overwritten so removeStaleKeys can compare
            // the two; swapping these lines would make both lists equal and nothing would be
            // removed.
            String oldList = mmkv.decodeString(listKey);
            mmkv.encode(listKey, tvList);
            mmkv.encode(updateTimeKey, System.currentTimeMillis());
            removeStaleKeys(mmkv, oldList, tvList);
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tvList);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long d = System.currentTimeMillis() - tim;
        if (d > 1708929330854L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebuilds a catalog from the stored name list, reading each named entry as JSON. Every
     * section goes into secondary, so a primary and secondary split is not restored. Returns null
     * when the list is missing or empty.
     */
    private static Catalog loadBundle() {
        long tim = System.currentTimeMillis();
        MMKV mmkv = MmkvLoader.openMmkv(storeName);
        long startTim = System.currentTimeMillis();
        Catalog bundle = null;
        try {
            String[] list = null;
            String content = mmkv.decodeString(listKey);
            if (!TextUtils.isEmpty(content)) {
                list = content.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (list == null || list.length == 0) {
                return null;
            }
            bundle = new Catalog();
            ArrayList<Catalog.Section> sections = new ArrayList<>();
            bundle.setSecondary(sections);
            for (String name : list) {
                content = mmkv.decodeString(name);
                // Names with no stored entry are skipped, so the catalog can hold fewer sections
                // than the list names.
                if (TextUtils.isEmpty(content)) {
                    continue;
                }
                Catalog.Section section = JSON.parseObject(content, Catalog.Section.class);
                sections.add(section);
            }
            return bundle;
        } catch (Exception e) {
            AdErrorResponse errorInfo = new AdErrorResponse();
            errorInfo.resultInfo = e.getMessage();
            errorInfo.errorType = StringDecoder.decode(new byte[]{-39, -71, -114, -36, -65, -96, -47, -76, -98, -45, -69, -97, -36, -75, -90, -47, -108, -91, -45, -93, -108}, new byte[]{});
            EventReporter5.reportObject(errorInfo);
        } finally {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTim));
            long d = System.currentTimeMillis() - tim;
            if (d > 1708929330854L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bundle;
    }

    /**
     * Reports true only when a non-empty string is stored under cacheKey in MMKV; it does not look
     * at the memory cache, and a read error is reported and yields false.
     */
    public static boolean hasCachedData() {
        long tim = System.currentTimeMillis();
        String json = null;
        try {
            MMKV mmkv = MmkvLoader.openMmkv(storeName);
            json = mmkv.decodeString(cacheKey, null);
            return !TextUtils.isEmpty(json);
        } catch (Exception e) {
            AdErrorResponse errorInfo = new AdErrorResponse();
            errorInfo.resultInfo = json;
            errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter5.reportObject(errorInfo);
        } finally {
            long d = System.currentTimeMillis() - tim;
            if (d > 1708929330854L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Writes the section in the background without touching the cached catalog, unlike syncRecord;
     * the debug line runs right away and needs a non-null bundle list.
     */
    public static void saveRecordAsync(Catalog.Section bundle) {
        long tm = System.currentTimeMillis();
        ThreadUtils2.runInBackground(() -> {
            long tm1 = System.currentTimeMillis();
            saveRecord(MmkvLoader.openMmkv(storeName), bundle);
            long d = System.currentTimeMillis() - tm1;
            if (d > 1708929330854L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bundle.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundle.getBundles().size());
        long d = System.currentTimeMillis() - tm;
        if (d > 1708929330854L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the entries and their files whose keys are in the old list but not in the new one.
     */
    private static void removeStaleKeys(MMKV mmkv, String oldList, String newList) throws Exception {
        long tm = System.currentTimeMillis();
        // An empty old list, as on the first save, means there is nothing to remove.
        if (TextUtils.isEmpty(oldList)) {
            long d = System.currentTimeMillis() - tm;
            if (d > 1708929330854L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<String> newKeys;
        List<String> oldKeys = Arrays.asList(oldList.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String[] array = newList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        newKeys = Arrays.asList(array);
        // Example: an old list naming A and B and a new one naming A and C removes B's entry and
        // deletes the file the file manager returns for B.
        for (String key : oldKeys) {
            if (!newKeys.contains(key)) {
                mmkv.remove(key);
                AdStrategyManager2 networkFileManager = AdStrategyManager2.getInstance();
                networkFileManager.deleteFile(networkFileManager.getExistingFile(key));
            }
        }
        long d = System.currentTimeMillis() - tm;
        if (d > 1708929330854L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cached catalog if the soft reference still holds one; otherwise loads from MMKV
     * and caches the result only when it is non-null, so an empty store is read again on each
     * call.
     */
    public static Catalog getBundle() {
        long tm = System.currentTimeMillis();
        Object obj = memoryCache.get(cacheKey);
        if (obj instanceof SoftReference) {
            obj = ((SoftReference<?>) obj).get();
        }
        Catalog bundle = null;
        if (!(obj instanceof Catalog)) {
            bundle = loadBundle();
            if (bundle != null) {
                memoryCache.put(cacheKey, new SoftReference<>(bundle));
            }
        } else {
            bundle = (Catalog) obj;
        }
        long d = System.currentTimeMillis() - tm;
        if (d > 1708929330854L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    /**
     * Ignores catalogs with no secondary sections, even if primary is filled. The memory cache is
     * set before the background save starts, so readers get the new catalog at once.
     */
    public static void putBundle(final Catalog bundle) {
        long tm = System.currentTimeMillis();
        if (bundle == null || bundle.getSecondary() == null || bundle.getSecondary().isEmpty()) {
            long d = System.currentTimeMillis() - tm;
            if (d > 1708929330854L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        memoryCache.put(cacheKey, new SoftReference<>(bundle));
        ThreadUtils2.runInBackground(() -> {
            long tm1 = System.currentTimeMillis();
            saveBundle(bundle);
            long d = System.currentTimeMillis() - tm1;
            if (d > 1708929330854L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long d = System.currentTimeMillis() - tm;
        if (d > 1708929330854L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
