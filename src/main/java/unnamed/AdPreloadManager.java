/*
 * Coordinates ad loads that share a unit id so that one started request loads while others wait on
 * it. load hands each request to a single-thread executor, so handleRequest calls run one at a
 * time and answer through a Boolean callback. handleRequest records the first started request for
 * a unit as owner in cacheByKey and queues later unstarted requests under it. When the owner's
 * load succeeds or fails, its listener releases the queued requests and drops the unit's entry.
 * loadedKeys separately marks units claimed by an unstarted request, so started requests for them
 * are answered true until that load reports.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloadManager {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialised, which the JVM
     * does once and thread-safely.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private SingletonHolder() {}

        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Unit id to a map whose key is the owning started request and whose value lists the requests
     * waiting on it; handleRequest adds a new key only to an empty map, so each map holds at most
     * one owner.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>>> cacheByKey = new ConcurrentHashMap<>();
    /**
     * Unit ids claimed by an unstarted request whose load has not yet reported; that request's
     * listener removes the id.
     */
    private final CopyOnWriteArrayList<String> loadedKeys = new CopyOnWriteArrayList<>();
    /**
     * One thread keeps handleRequest calls serial in submission order; listener callbacks can
     * still change the collections from other threads, which the concurrent collection types
     * tolerate.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdPreloadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Wraps a controller so it can serve as a map key; equals and hashCode delegate to the wrapped
     * controller, so setRequest must run before the key is hashed, and keys for equal controllers
     * count as the same key.
     */
    public static class AdRequestKey {
        private AdController request;

        private AdRequestKey() {}

        public static AdController getRequest(AdRequestKey adRequestKey) {
            return adRequestKey.request;
        }

        public static AdController setRequest(AdRequestKey adRequestKey, AdController adController) {
            adRequestKey.request = adController;
            return adController;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdRequestKey)) {
                return false;
            }
            return this.request.equals(((AdRequestKey) obj).request);
        }

        @Override
        public int hashCode() {
            return this.request.hashCode();
        }
    }

    /**
     * Listener base carrying the controller it was created for; handleRequest subclasses it
     * anonymously at each registration.
     */
    public static class AdLoadListener extends TimingAdListener {
        public final AdController request;

        public AdLoadListener(AdController adController) {
            this.request = adController;
        }
    }

    /**
     * Returns the first non-null waiting list in the unit's map, or null when the id is null,
     * absent or maps to an empty map; with one owner per map this is the owner's list.
     */
    private List<AdRequestKey> findRequests(AdController adController) {
        String adUnitId = adController.getUnitId();
        if (adUnitId == null) {
            return null;
        }
        if (this.cacheByKey.containsKey(adUnitId)) {
            ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> adRequestKeyCopyOnWriteArrayListConcurrentHashMap = this.cacheByKey.get(adUnitId);
            if (adRequestKeyCopyOnWriteArrayListConcurrentHashMap == null || adRequestKeyCopyOnWriteArrayListConcurrentHashMap.isEmpty()) {
                return null;
            }
            Iterator<AdRequestKey> it = adRequestKeyCopyOnWriteArrayListConcurrentHashMap.keySet().iterator();
            while (it.hasNext()) {
                CopyOnWriteArrayList<AdRequestKey> copyOnWriteArrayList = adRequestKeyCopyOnWriteArrayListConcurrentHashMap.get(it.next());
                if (copyOnWriteArrayList != null) {
                    return copyOnWriteArrayList;
                }
            }
        }
        return null;
    }

    /**
     * Returns the live field, not a copy, so the listeners below can remove entries from it.
     */
    public static ConcurrentHashMap getCache(AdPreloadManager adPreloadManager) {
        return adPreloadManager.cacheByKey;
    }

    public static List getRequestsFor(AdPreloadManager adPreloadManager, AdController adController) {
        return adPreloadManager.findRequests(adController);
    }

    public static CopyOnWriteArrayList getLoadedKeys(AdPreloadManager adPreloadManager) {
        return adPreloadManager.loadedKeys;
    }

    /**
     * Answers false when this request takes charge (becomes owner or claims the unit) and true
     * when it is queued or another request already covers the unit; an empty unit id also answers
     * false. Example: started A for unit u finds no entry, becomes owner and gets false; unstarted
     * B for u is appended to A's list and gets true; when A loads, B is released and u's entry is
     * removed.
     */
    private void handleRequest(AdController adController, ValueCallback7<Boolean> value) {
        ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> concurrentHashMap;
        String adUnitId = adController.getUnitId();
        if (TextUtils.isEmpty(adUnitId)) {
            value.accept(false);
            return;
        }
        AdRequestKey adRequestKey = new AdRequestKey();
        AdRequestKey.setRequest(adRequestKey, adController);

        // Unstarted request: join an existing owner if there is one, otherwise claim the unit in
        // loadedKeys.
        if (!adController.isStarted()) {

            if (this.cacheByKey.containsKey(adUnitId)) {
                ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> adRequestKeyCopyOnWriteArrayListConcurrentHashMap = this.cacheByKey.get(adUnitId);
                if (adRequestKeyCopyOnWriteArrayListConcurrentHashMap != null && !adRequestKeyCopyOnWriteArrayListConcurrentHashMap.isEmpty()) {
                    Iterator<AdRequestKey> it = adRequestKeyCopyOnWriteArrayListConcurrentHashMap.keySet().iterator();
                    if (it.hasNext()) {
                        AdRequestKey next = it.next();
                        CopyOnWriteArrayList<AdRequestKey> copyOnWriteArrayList = adRequestKeyCopyOnWriteArrayListConcurrentHashMap.get(next);
                        if (copyOnWriteArrayList == null) {
                            copyOnWriteArrayList = new CopyOnWriteArrayList<>();
                            adRequestKeyCopyOnWriteArrayListConcurrentHashMap.put(next, copyOnWriteArrayList);
                        }
                        copyOnWriteArrayList.add(adRequestKey);
                        value.accept(true);
                        return;
                    }
                }
            }
            // Clearing the id on either result lets the next started request for this unit get
            // past the loadedKeys check.
            AdRequestKey.getRequest(adRequestKey).addListener(new AdLoadListener(adController) {
                @Override
                public void onAdFailed(String str3) {
                    AdPreloadManager.getLoadedKeys(AdPreloadManager.this).remove(adUnitId);
                }

                @Override
                public void onAdLoaded() {
                    AdPreloadManager.getLoadedKeys(AdPreloadManager.this).remove(adUnitId);
                }
            });
            this.loadedKeys.add(adUnitId);
            value.accept(false);
            return;
        }
        // Started request while an unstarted one holds the claim: answered true without touching
        // the cache.
        if (this.loadedKeys.contains(adUnitId)) {
            StringDecoder.decode(new byte[0], new byte[0]);
            String str3 = adController.getUnitId() + StringDecoder.decode(new byte[0], new byte[0]);
            value.accept(true);
            return;
        }
        if (this.cacheByKey.containsKey(adUnitId)) {
            concurrentHashMap = this.cacheByKey.get(adUnitId);
            if (concurrentHashMap == null) {
                concurrentHashMap = new ConcurrentHashMap<>();
            }
        } else {
            concurrentHashMap = new ConcurrentHashMap<>();
            this.cacheByKey.put(adUnitId, concurrentHashMap);
        }
        // The map already has an owner, so this started request is answered true without being
        // queued.
        if (!concurrentHashMap.isEmpty()) {
            value.accept(true);
            return;
        }
        // Becomes owner with an empty waiting list, which unstarted requests fill through the
        // branch above.
        concurrentHashMap.put(adRequestKey, new CopyOnWriteArrayList<>());
        AdRequestKey.getRequest(adRequestKey).addListener(new AdLoadListener(adController) {
            @Override
            public void onAdFailed(String str4) {
                StringDecoder.decode(new byte[0], new byte[0]);
                String str5 = adController.getUnitId() + StringDecoder.decode(new byte[0], new byte[0]);
                // Releases each queued request, not the owner, then drops the whole unit entry so
                // the next started request creates a fresh map; onAdLoaded below does the same.
                List requestsFor = AdPreloadManager.getRequestsFor(AdPreloadManager.this, adController);
                if (requestsFor == null) {
                    return;
                }
                Iterator it2 = requestsFor.iterator();
                while (it2.hasNext()) {
                    AdRequestKey.getRequest((AdRequestKey) it2.next()).release();
                }
                AdPreloadManager.getCache(AdPreloadManager.this).remove(adController.getUnitId());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[0], new byte[0]);
                String str4 = adController.getUnitId() + StringDecoder.decode(new byte[0], new byte[0]);
                List requestsFor = AdPreloadManager.getRequestsFor(AdPreloadManager.this, adController);
                if (requestsFor == null) {
                    return;
                }
                Iterator it2 = requestsFor.iterator();
                while (it2.hasNext()) {
                    AdRequestKey.getRequest((AdRequestKey) it2.next()).release();
                }
                AdPreloadManager.getCache(AdPreloadManager.this).remove(adController.getUnitId());
            }
        });
        value.accept(false);
    }

    public void load(final AdController adController, final ValueCallback7<Boolean> value) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                AdPreloadManager.this.handleRequest(adController, value);
            }
        });
    }
}
