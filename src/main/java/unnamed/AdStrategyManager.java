/*
 * Loads ad strategy catalogs through a shared requester and converts them for success listeners,
 * and tracks whether the first strategy load has finished. The constructor links the store back to
 * this manager, and the remote source is built on that same store. A response to loadStrategies
 * moves state out of idle and drains the queued whenReady callbacks. The cached JSON and file
 * loads finish only after the store's asynchronous table resolution calls back.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.annimon.stream.function.Consumer;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean LOG_ENABLED = false;

    private final AdStrategyRequester requester = new AdStrategyRequester(
            AppBootstrap.getApplication());
    /**
     * Guarded by synchronizing on the list itself; each entry fires at most once, because the list
     * is cleared after notification.
     */
    private final List<Consumer<Boolean>> pendingCallbacks = new ArrayList<>();
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    /**
     * Goes from idle to loaded on any successful load, and from idle to failed only on a first
     * error; a later error never downgrades loaded back to failed.
     */
    private int state = STATE_IDLE;

    private final AdStrategyManager2 store;
    private final DownloadCache remoteSource;

    public static AdStrategyManager2 getStore(AdStrategyManager adStrategyManager) {
        AdStrategyManager2 store = adStrategyManager.store;
        return store;
    }

    public static final class SingletonHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private SingletonHolder() {}

        public static AdStrategyManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdStrategyManager getInstance() {
        AdStrategyManager adStrategyManager = SingletonHolder.getInstance();
        return adStrategyManager;
    }

    public AdStrategyManager() {
        store = AdStrategyManager2.getInstance();
        // The store must exist before the DownloadCache is built, since the cache is constructed
        // around it.
        store.setLoader(this);
        remoteSource = new DownloadCache(store);
    }


    public void loadCachedStrategy(Result3.SuccessListener<Catalog> l, Result3.ErrorListener errorListener) {
        requester.requestStrategyJson(cache -> {

            handleCachedJson(l, cache);


        }, errorListener );
    }

    /**
     * The result's secondary list first receives the sections parsed by fastjson from one array,
     * then the resolved sections from a second array, so its order is parsed sections first and
     * resolved ones after.
     */
    private void handleCachedJson(Result3.SuccessListener<Catalog> l, JSONObject cache) {

        Catalog catalog = new Catalog();
        ArrayList<Catalog.Section> secondary = new ArrayList<>();
        catalog.setSecondary(secondary);

        List<Catalog.Section> primary = JSON.parseArray(cache.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Section.class);
        secondary.addAll(primary);

        JSONArray strategyArray = cache.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener is called only from this asynchronous consumer, after resolution has added
        // its sections.
        store.resolveJsonTables(strategyArray, processed -> {
            secondary.addAll(processed);
            if(l != null) {
                l.onResponse(catalog);
            }
        });

    }

    public void loadFileStrategy(Result3.SuccessListener<Catalog> l, Result3.ErrorListener errorListener) {
        requester.requestStrategyFile(new Result3.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse>() {
            @Override
            public void onResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {

                handleFileResponse(l, response);


            }
        }, errorListener);
    }


    private void handleFileResponse(Result3.SuccessListener<Catalog> l,
                                    AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {

        Catalog convert = FileResponseConverter.toCatalog(response);
        ArrayList<Catalog.Section> secondary = new ArrayList<>();
        List<Catalog.Section> primary = convert.getPrimary();
        secondary.addAll(primary);

        // Every primary section is stored before the secondary sections are resolved.
        for (Catalog.Section section : primary) {
            store.storeTable(section);
        }

        ArrayList<Catalog.Section> resolveStrategies = convert.getSecondary();

        // The combined list (primary sections, then resolved ones) replaces the converter's
        // secondary list just before the listener sees the catalog.
        store.resolveTables(resolveStrategies, processed -> {
            secondary.addAll(processed);
            convert.setSecondary(secondary);
            if (l != null) {
                l.onResponse(convert);
            }
        });


    }


    public void refreshStrategy(String url, String key) {

        // A fetch error is ignored; on success the store processes the strategy for the same url
        // and key.
        remoteSource.fetch(url, key, new LoadCallback2<String>() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onSuccess(String message) {

                AdStrategyManager.getStore(AdStrategyManager.this).processStrategy(url, key);

            }
        });

    }


    public void loadStrategies(final LoadCallback2<Catalog> callback) {
        requester.requestStrategy(new Result3.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse>() {
            @Override
            public void onResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
                onLoadSuccess(callback, response);
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoadError(callback, error);
            }
        });
    }


    /**
     * The state is set before callbacks are drained, so a whenReady call made during notification
     * runs at once instead of queuing.
     */
    private void onLoadSuccess(LoadCallback2 callback2, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        state = STATE_LOADED;
        callback2.onSuccess(AdAutoStrategyConverter.convertResponse(response));
        notifyPendingCallbacks(true);
    }

    /**
     * Example: first error sets failed and notifies false; a later success sets loaded, but the
     * queue is already empty.
     */
    private void onLoadError(LoadCallback2 callback2, VolleyError error) {
        callback2.onError(error.getMessage());
        if (state == STATE_IDLE) {
            state = STATE_FAILED;
        }
        notifyPendingCallbacks(false);
    }

    /**
     * Each queued callback is posted to the main thread rather than run here, so it never runs
     * while this lock is held.
     */
    private void notifyPendingCallbacks(boolean success) {
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (final Consumer<Boolean> callback : pendingCallbacks) {
                ThreadUtils2.postToMainThread(() -> {
                    callback.accept(success);
                });
            }
            pendingCallbacks.clear();
        }

    }

    /**
     * Only works before notification; once a callback is posted, removing it has no effect.
     */
    public void removeCallback(Consumer<Boolean> consumer) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(consumer);
        }

    }

    /**
     * True after a failure too; use whenReady to learn whether loading succeeded.
     */
    public boolean isReady() {
        boolean b = state != STATE_IDLE;
        return b;
    }

    // Callbacks registered before the first load finishes are queued until it does.
    public void whenReady(final Consumer<Boolean> callback) {
        // An already finished state is answered at once on the caller's thread with true only for
        // loaded; otherwise the callback waits for the main-thread post from
        // notifyPendingCallbacks.
        synchronized (pendingCallbacks) {
            int current = state;
            if (current != STATE_IDLE) {
                callback.accept(current == STATE_LOADED);
            } else {
                LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        }
    }

    public void fetchRemote(String url, String key, LoadCallback2<String> callback) {
        remoteSource.fetch(url, key, callback);
    }

    /**
     * Unlike fetchRemote, this passes no callback, so the caller gets no result.
     */
    public void saveRemote(String url, String key) {
        remoteSource.refresh(url, key);
    }
}
