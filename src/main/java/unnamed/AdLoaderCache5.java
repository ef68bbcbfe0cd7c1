/*
 * Deduplicates ad loads per scene id: the first request registered for a scene is marked as
 * loading and given a listener, while later requests for that scene queue in the scene's list in
 * pendingByKey instead of loading on their own. When the loading request finishes, its listener
 * pulls the remaining entries through takeWaiters and removeAndGetOthers, hands each one the
 * loaded AdLoader as a shared fallback or a failure callback, then drops the scene key.
 * cancelRequest takes the same removal path early and fails the waiters. The map and lists are
 * concurrent collections, and getInstance returns one shared instance.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoaderCache5 {

    /**
     * Returns the one instance created by InstanceHolder; the elapsed-time measurement around the
     * call only affects console output, never the returned value.
     */
    public static AdLoaderCache5 getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache5 adLoaderCache5 = InstanceHolder.get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330882L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLoaderCache5;
    }

    /**
     * Holder-class idiom: INSTANCE is built when the JVM first initializes this nested class,
     * which happens on the first get call, and class initialization guarantees a single
     * construction even when several threads race.
     */
    public static class InstanceHolder {
        private static final AdLoaderCache5 INSTANCE;

        static {
            INSTANCE = new AdLoaderCache5();
        }

        private InstanceHolder() {
        }

        public static AdLoaderCache5 get() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache5 adLoaderCache5 = INSTANCE;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return adLoaderCache5;
        }
    }

    // 挂起的请求，key为场景id
    private final Map<String, CopyOnWriteArrayList<LoadRequest>> pendingByKey = new ConcurrentHashMap<>();

    /**
     * Static accessor used by the anonymous listener in addRequest to remove a finished scene; it
     * returns the live map, not a copy, so removals through it change this cache's state directly.
     */
    public static Map getPendingMap(AdLoaderCache5 adLoaderCache5) {
        long startTime = System.currentTimeMillis();
        Map pendingByKey = adLoaderCache5.pendingByKey;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330882L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return pendingByKey;
    }

    /**
     * 是否不可复用
     */
    public boolean isNotUsable(AdPositionLoader request) {
        long startTime = System.currentTimeMillis();
        // Results traced through the checks below: a null request or null scene id gives true; a
        // missing or destroyed active loader gives true; a ready loader gives false; a live loader
        // that is not yet ready gives true.
        String sceneId = request != null ? request.getSceneId() : null;
        if (sceneId == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
        AdLoader loader = request.getActiveLoader();
        if (loader == null || loader.isDestroyed()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
        boolean loaded = loader.isReady();
        if (loaded) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        boolean isReady = loader.isReady();
        if (isReady) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330882L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * 添加请求，返回是否加入了已有的等待队列
     */
    public boolean addRequest(String sceneId, AdPositionLoader request) {
        // True only when the request was appended behind an existing non-empty list, meaning it
        // waits for another request's load. An empty scene id, the same object already queued, or
        // an equal entry that is still loading all give false without queuing, and the first
        // request for a scene also gives false once it is set up as the loader.
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(sceneId)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        CopyOnWriteArrayList<LoadRequest> requests;
        if (pendingByKey.containsKey(sceneId)) {
            requests = pendingByKey.get(sceneId);
            if (requests == null) {
                requests = new CopyOnWriteArrayList<>();
            }
        } else {
            requests = new CopyOnWriteArrayList<>();
            pendingByKey.put(sceneId, requests);
        }

        // Lookup and insertion wrapper; LoadRequest equality delegates to the wrapped
        // AdPositionLoader's equals, so contains and indexOf find an entry for an equal request
        // even when it is a different object.
        LoadRequest entry = new LoadRequest();
        LoadRequest.setRequest(entry, request);
        if (!requests.isEmpty()) {
            if (requests.contains(entry)) {
                int indexOf = requests.indexOf(entry);
                LoadRequest existing = requests.get(indexOf);
                // Same object already queued: nothing is added, and false tells the caller it did
                // not join a wait list.
                if (LoadRequest.getRequest(existing) == request) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708929330882L) {
                        System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return false;
                }
                // An equal but distinct request whose entry is the active loader is not queued
                // again; only the entry created on the first-request path below ever has loading
                // set to true.
                if (LoadRequest.isLoading(existing)) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708929330882L) {
                        System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return false;
                }
            }
            // Reached when no equal entry exists, or the equal one is neither identical nor
            // loading; the request now waits and is resolved by the scene loader's listener.
            requests.add(entry);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }

        // 第一个请求负责加载，加载结果分发给同场景的其他请求
        LoadRequest.setLoading(entry, true);
        // The listener is attached to this first request only; both callbacks first remove this
        // request's own entry via takeWaiters, so the list they iterate holds just the waiting
        // requests.
        request.addRequest(new RequestListener2(request) {
            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                List waiters = takeWaiters(AdLoaderCache5.this, request);
                // Null means the scene key is gone or its list was empty, for example after
                // cancelRequest already cleared it, so there is nobody to notify.
                if (waiters == null) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708929330881L) {
                        System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }

                // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added by
                // addRequest during this loop are not visited and cause no
                // ConcurrentModificationException.
                for (LoadRequest loadRequest : (List<LoadRequest>) waiters) {
                    LoadRequest.getRequest(loadRequest).getPositionListener().onAdFailed(message);
                }

                // Removing the key afterwards means the next addRequest for this scene finds no
                // list and becomes a new loader.
                getPendingMap(AdLoaderCache5.this).remove(request.getSceneId());
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330881L) {
                    System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                List waiters = takeWaiters(AdLoaderCache5.this, request);
                if (waiters == null) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708929330881L) {
                        System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }

                // On success the waiters reuse the first request's active loader: markShared is
                // called once and addSharedUse once per waiter, so with two waiters the loader
                // gets one markShared and two addSharedUse calls, and each waiter receives it as
                // its fallback loader.
                AdLoader loader = request.getActiveLoader();
                if (loader != null) {
                    loader.markShared();
                    for (LoadRequest loadRequest : (List<LoadRequest>) waiters) {
                        loader.addSharedUse();
                        LoadRequest.getRequest(loadRequest).setFallbackLoader(loader);
                    }

                    getPendingMap(AdLoaderCache5.this).remove(request.getSceneId());
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1708929330881L) {
                        System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }

                // No active loader to share, so the failure callback runs instead and any waiters
                // still in the list are reported as failed rather than left pending.
                onAdFailed(StringDecoder.decode(new byte[0], new byte[0]));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330881L) {
                    System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
        });
        // Appending the loading entry makes the list non-empty, which is what sends later
        // addRequest calls for this scene into the waiting branch above.
        request.markQueued();
        requests.add(entry);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330882L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // False here because this request performs the load itself rather than waiting.
        return false;
    }

    /**
     * 取消请求并通知其他流量位失败
     */
    public void cancelRequest(AdPositionLoader request) {
        // Nothing happens for a null request or one without a scene id. Otherwise the request's
        // own entry is removed, every remaining entry gets a failure callback, and the scene key
        // is removed even when there were no others, so the next request for the scene starts a
        // fresh load.
        long startTime = System.currentTimeMillis();
        String sceneId = request != null ? request.getSceneId() : null;
        if (sceneId != null) {
            List<LoadRequest> others = removeAndGetOthers(request);
            if (others != null) {
                for (LoadRequest loadRequest : others) {
                    LoadRequest.getRequest(loadRequest).getPositionListener().onAdFailed(StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            pendingByKey.remove(sceneId);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330882L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return;
    }

    /**
     * Static bridge so the anonymous listener can reach the private removeAndGetOthers of the
     * outer instance it was created in.
     */
    public static List takeWaiters(AdLoaderCache5 adLoaderCache5, AdPositionLoader request) {
        long startTime = System.currentTimeMillis();
        List others = adLoaderCache5.removeAndGetOthers(request);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330882L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return others;
    }

    /**
     * Returns the live scene list after removing the entry equal to request, or null when the
     * scene id is null, the key is absent, or its list is empty. The request must be non-null,
     * since getSceneId is called before any check. The returned list is empty when request was its
     * only entry.
     */
    private List<LoadRequest> removeAndGetOthers(AdPositionLoader request) {
        long startTime = System.currentTimeMillis();
        String sceneId = request.getSceneId();
        if (sceneId == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        boolean containsKey = pendingByKey.containsKey(sceneId);
        if (containsKey) {
            CopyOnWriteArrayList<LoadRequest> loadRequests = pendingByKey.get(sceneId);
            if (loadRequests != null && !loadRequests.isEmpty()) {
                LoadRequest entry = new LoadRequest();
                LoadRequest.setRequest(entry, request);
                // Matches via LoadRequest.equals, so the entry holding an equal AdPositionLoader
                // is taken out even though this wrapper is a new object.
                loadRequests.remove(entry);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330882L) {
                    System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return loadRequests;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330882L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * Entry stored in the per-scene lists, pairing a request with a flag that marks the entry
     * performing the load; the private constructor limits creation to the outer class.
     */
    public static class LoadRequest {

        private AdPositionLoader request;

        // 是否正在加载
        private boolean loading;

        private LoadRequest() {

        }

        /**
         * Static setter that returns the value it stored; addRequest ignores that return.
         */
        public static boolean setLoading(LoadRequest request, boolean loading) {
            long startTime = System.currentTimeMillis();
            request.loading = loading;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return loading;
        }

        @Override
        public boolean equals(Object other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330882L) {
                    System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return true;
            }
            if (!(other instanceof LoadRequest)) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330882L) {
                    System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
            LoadRequest loadRequest = (LoadRequest) other;
            // Equality and the hash below both delegate to the wrapped request, so an entry must
            // get its request through setRequest before it is compared or hashed; every list
            // lookup in this class depends on that.
            boolean result = request.equals(loadRequest.request);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int hashCode = request.hashCode();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return hashCode;
        }

        /**
         * Stores loader in the entry and returns it unchanged.
         */
        public static AdPositionLoader setRequest(LoadRequest request, AdPositionLoader loader) {
            long startTime = System.currentTimeMillis();
            request.request = loader;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return loader;
        }

        public static boolean isLoading(LoadRequest request) {
            long startTime = System.currentTimeMillis();
            boolean loading = request.loading;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return loading;
        }

        public static AdPositionLoader getRequest(LoadRequest request) {
            long startTime = System.currentTimeMillis();
            AdPositionLoader loader = request.request;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330882L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return loader;
        }
    }

    /**
     * Listener type that keeps the request it was created for in a public final field; addRequest
     * subclasses it anonymously to fan one load result out to that scene's waiters.
     */
    public static class RequestListener2 extends TimingAdListener {

        public final AdPositionLoader request;

        public RequestListener2(AdPositionLoader request) {
            this.request = request;
        }
    }
}
