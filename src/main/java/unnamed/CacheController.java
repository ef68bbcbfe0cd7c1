/*
 * Declares what a cache-filling node's loader controller answers: slot id, log tags and candidates
 * are set, loads are dispatched, their outcomes are reported back, and the run state is reset or
 * destroyed.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Loads a cache-filling node's candidates level by level (see LoadDispatcher).
 */
public interface CacheController {
    void setSlotId(String slotId);

    void setupLogTags(String baseTag, String prefix, String tag);

    void setCandidates(List<AdSlotState2> slots);

    void dispatchNext();

    void requestLoad(AdLoader loader, boolean networkDependent);

    void onLoadCompleted(AdLoader loader, boolean networkDependent);

    void onLoadError(AdLoader loader, int priority);

    boolean comparePriority(AdLoader first, AdLoader second);

    boolean tryLoadNext(AdLoader loader);

    boolean isRunning();

    void markRunning();

    String describeStatus(AdLoader loader);

    void reset();

    void destroy();
}
