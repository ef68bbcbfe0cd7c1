/*
 * Caps how many ads one channel loads at once. canLoad admits a loader and starts it on the main
 * thread while the running set is below the limit; onLoadFinished frees its slot; onStatusChanged
 * resets the limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * A platform's load channel: it starts a loader only while fewer than its limit of loaders load at once.
 */
public class AdChannelImpl implements AdChannel {
    private final String name;
    private final Set<AdLoader> running = new HashSet<>();
    private int maxRequestCount = 1;

    public AdChannelImpl(String name) {
        this.name = name;
    }

    @Override
    public synchronized boolean canLoad(AdLoader loader) {
        if (running.size() >= maxRequestCount) {
            return false;
        }
        running.add(loader);
        // The loader is counted before its load is posted, so a concurrent call cannot pass the
        // size check in the meantime.
        ThreadUtils2.runOnMainThread(loader::load, false);
        return true;
    }

    @Override
    public synchronized void onLoadFinished(AdLoader loader, boolean success) {
        running.remove(loader);
    }

    @Override
    public String getChannelName() {
        return name;
    }

    @Override
    public synchronized void onStatusChanged(int status) {
        // Values below 1 become 1, so the channel can always run at least one load.
        maxRequestCount = Math.max(1, status);
    }

    @Override
    public int getPriority() {
        return maxRequestCount;
    }
}
