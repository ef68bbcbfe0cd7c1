package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The loaders a chain node holds ready for its controller: the best one and the one after it.
 */
public class LoaderSlots {
    public AdLoader primaryLoader;
    public AdLoader secondaryLoader;
}
