package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.concurrent.atomic.AtomicBoolean;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A candidate of a cache-filling node (LoadDispatcher): its loader, how often it was tried and whether it loads.
 */
public class AdSlotState2 {
    public AdLoader adLoader;
    public int attemptCount;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public PositionConfigBean.PositionConfigItem positionConfig;
    public ResourceResolver.Result2 listener;
    public Catalog.Metrics loaderListener;
}
