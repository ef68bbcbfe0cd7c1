package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A step run on a loader for its position's statistics (AdTaskFactory: takes the loader out of its cache pool). */
public interface LoadStrategy {
    void execute(AdPositionStrategy requirement, AdLoader adLoader);
}
