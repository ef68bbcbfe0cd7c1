/*
 * Concrete interaction ad that adds only two behaviours to InteractionAdBase, and its constructor
 * hands every argument to that base unchanged. getSourceType reports the fixed source type
 * INTERACTION. show leaves the actual display to the inherited doShow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.io.PrintStream;

public class InteractionAd extends InteractionAdBase {

    /**
     * Passes all six arguments straight to the InteractionAdBase constructor, in the same order,
     * and does nothing else.
     */
    public InteractionAd(Context context,
                         AbstractSdkInitializer sdkInitializer,
                         PositionConfigBean.PositionConfigItem configItem,
                         AdEventListener listener,
                         AdSlotState adState,
                         String parentTaskSupId) {
        super(context, sdkInitializer, configItem, listener, adState, parentTaskSupId);
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330362L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // All display work happens in doShow; this override only measures the time around that
        // call.
        doShow(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330362L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
