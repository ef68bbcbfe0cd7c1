/*
 * A single-method factory that builds an AdLoader from a context, an SDK initializer, a position
 * config item, an event listener, slot state and a string.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory8 {
    AdLoader createLoader(final Context p0, final AbstractSdkInitializer p1, final PositionConfigBean.PositionConfigItem p2, final AdEventListener p3, final AdSlotState p4, final String p5);
}
