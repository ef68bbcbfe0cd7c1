/*
 * Wraps an ad loader with the moment it loaded on the SystemClock.elapsedRealtime clock, a shown
 * flag and a log tag, and decides both when its cache runs out and where it sorts. The constructor
 * copies the load time into the loader's position strategy. That is how the static isExpired later
 * rebuilds an item for a bare loader and asks isTimedOut. compareWith, reached through compareTo,
 * ranks pairs that bid the same way by eCPM and load time, and other pairs by priority and weight.
 * Priority 0 counts as idle. Load times only compare with elapsedRealtime, never with wall-clock
 * time.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class AdLoaderItem implements Comparable {
    public final AdLoader loader;
    /**
     * Milliseconds on the elapsedRealtime clock, fixed at construction, so cache age is always
     * measured from the original load.
     */
    private final long loadTime;
    private boolean shown;
    private final String logTag;

    private AdLoaderItem(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Stored on the loader so isExpired can recover it without an item; a loader whose
        // strategy still holds 0 counts as never loaded.
        loader.getPositionStrategy().setLoadTime(loadTime);
        shown = false;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * Stamps the item with the current elapsedRealtime, so the loader is treated as loaded right
     * now.
     */
    public static AdLoaderItem create(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoaderItem adLoaderItem = createAt(loader, SystemClock.elapsedRealtime());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderItem;
    }

    /**
     * For a load time that is already known, as in isExpired, which passes the time saved on the
     * loader.
     */
    public static AdLoaderItem createAt(AdLoader loader, long loadTime) {
        long startTime = System.currentTimeMillis();
        AdLoaderItem adLoaderItem = new AdLoaderItem(loader, loadTime);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderItem;
    }

    public static boolean isExpired(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A missing loader, or one with no stored load time, has nothing to age, so it is reported
        // as not expired.
        if (loader == null || loader.getPositionStrategy().getLoadTime() == 0L) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The temporary item writes the same time back into the strategy, so the stored value is
        // unchanged.
        boolean timedOut = createAt(loader, loader.getPositionStrategy().getLoadTime()).isTimedOut();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timedOut;
    }

    private boolean isIdle(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Idle means priority exactly 0; a null loader is never idle.
        boolean idle = loader != null && loader.getPriority() == 0;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idle;
    }

    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean shown = this.shown;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    /**
     * Negative means this item sorts first. Example: two non-bidding loaders with priorities 1 and
     * 2 give -1 for the priority-1 item; two server-bidding loaders with eCPM 5 and 3 give -1 for
     * the 5.
     */
    public int compareWith(AdLoaderItem loaderItem) {
        long startTime = System.currentTimeMillis();
        AdLoader thisLoader = loader;
        AdLoader loader = loaderItem.loader;
        // The same loader instance compares equal, found by identity rather than by field values.
        if (thisLoader == loader) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Taken unless both loaders share a bidding mode (generic, client or server); mixed or
        // non-bidding pairs are ranked by priority and weight rather than by price alone.
        if ((!thisLoader.isBidding() || !loader.isBidding()) && ((!thisLoader.isClientBidding() || !loader.isClientBidding()) && (!thisLoader.isServerBidding() || !loader.isServerBidding()))) {
            // If either side is idle, price decides first; the eCPMs differ here, so >= acts as
            // strict >, putting the higher eCPM first.
            if ((isIdle(thisLoader) || isIdle(loader)) && thisLoader.getEcpm() != loader.getEcpm()) {
                int i = thisLoader.getEcpm() >= loader.getEcpm() ? -1 : 1;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330853L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
            // Lower priority value, then lower weight, sorts first, the opposite direction to
            // eCPM.
            if (thisLoader.getPriority() < loader.getPriority()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330853L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (thisLoader.getPriority() > loader.getPriority()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330853L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            if (thisLoader.getWeight() < loader.getWeight()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330853L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (thisLoader.getWeight() > loader.getWeight()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1708929330853L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // The hash-code tie-break keeps the order stable within one run; distinct loaders
            // return 0 only when their hash codes match.
            int compare = Integer.compare(thisLoader.hashCode(), loader.hashCode());
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
        // Both loaders bid in the same mode, so the higher eCPM goes first.
        if (thisLoader.getEcpm() > loader.getEcpm()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (thisLoader.getEcpm() < loader.getEcpm()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708929330853L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        // equal scores: the earlier loaded item comes first
        int i = loadTime != loaderItem.getLoadTime() ? (loadTime < loaderItem.getLoadTime() ? -1 : 1) : Integer.compare(thisLoader.hashCode(), loader.hashCode());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Remaining cache life from the loader's own cacheMinutes, clamped at 0. Example: a 30-minute
     * cache loaded 10 minutes ago gives 1,200,000 ms; loaded 40 minutes ago it gives 0. The cast
     * to long before multiplying keeps large minute counts from overflowing int. The bid cache
     * time that isTimedOut may use is not applied here.
     */
    public long getRemainingMillis() {
        long startTime = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.loadTime;
        long max = Math.max(0L, (((long) loader.getCacheMinutes()) * 60 * 1000) - elapsedRealtime);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    @Override
    public int compareTo(Object another) {
        long startTime = System.currentTimeMillis();
        // An argument that is not an AdLoaderItem throws ClassCastException, and null fails with
        // NullPointerException inside compareWith.
        int compareWith = compareWith((AdLoaderItem) another);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareWith;
    }

    /**
     * True once the item has outlived its cache window. An idle loader uses the configured bid
     * cache time when bid caching is enabled and an ad config exists; otherwise the loader's
     * cacheMinutes apply.
     */
    public boolean isTimedOut() {
        long startTime = System.currentTimeMillis();
        int cacheMinutes;
        boolean idle = isIdle(loader);
        if (!idle || !ConfigManager2.obtainInstance().isBidCacheEnabled() ||
                AdConfigCache.getAdConfig() == null) {
            cacheMinutes = loader.getCacheMinutes();
        } else {
            // bidCacheTime is truncated to whole int minutes.
            cacheMinutes = (int) AdConfigCache.getAdConfig().bidCacheTime;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime() - loadTime;
        // Inclusive: an elapsed time exactly equal to the window counts as timed out.
        boolean needReloadSpace = elapsedRealtime >= TimeUnit.MINUTES.toMillis(cacheMinutes);
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + idle + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (elapsedRealtime / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + cacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isLoaded;
        AdPositionLoader loadGroup = loader.getPositionLoader();
        // Example: bid cache 5 minutes, loader cache 30, elapsed 10 minutes. The first check says
        // timed out. If the position loader has finished this loader, the recheck against 30
        // minutes clears it; otherwise it stays timed out.
        if (needReloadSpace && idle) {
            // an idle loader falls back to its own cache duration once its group has finished it
            isLoaded = loadGroup == null || loadGroup.isLoading();
            // Both branches end up asking the same position loader whether it finished this
            // loader; with no position loader the answer is false, and the shorter window stands.
            if (isLoaded) {
                isLoaded = loader.getPositionLoader() != null &&
                        loader.getPositionLoader().isLoaderFinished(loader);
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded);
            } else {
                AdPositionLoader targetGroup = loader.getPositionLoader() != null ?
                        loader.getPositionLoader() : loader.getPositionLoader();
                isLoaded = targetGroup != null && targetGroup.isLoaderFinished(loader);
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded);
            }
            if (isLoaded) {
                int loaderMinutes = loader.getCacheMinutes();
                needReloadSpace = elapsedRealtime >= TimeUnit.MINUTES.toMillis(loaderMinutes);
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaderMinutes + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + needReloadSpace);
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + cacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (needReloadSpace) {
            // A non-idle loader gets no second check; expiry here is only logged.
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needReloadSpace;
    }

    public long getLoadTime() {
        long startTime = System.currentTimeMillis();
        long time = loadTime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Only stores the flag; within this class only isShown reads it.
     */
    public void setShown(boolean shown) {
        long startTime = System.currentTimeMillis();
        this.shown = shown;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The position key part is empty when the loader has no position loader; a null config
        // would throw here.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfig().getSdkName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + '}'
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getPositionKey())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708929330853L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
