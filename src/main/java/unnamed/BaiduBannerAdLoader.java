/*
 * Banner loader for the Baidu ad SDK that makes no SDK request. loadAd reports an error with code
 * -100 and signals failure at once. isReady always answers false. showAd only makes the slot's
 * container visible. Construction passes everything to AbstractAdLoader, which supplies the slot
 * state used here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerAdLoader extends AbstractAdLoader {

    // 广告位
    private AdView baiduAdView;

    private final AtomicBoolean loadedFlag = new AtomicBoolean(false);

    public BaiduBannerAdLoader(Context context, AbstractSdkInitializer sdkWorker,
                               PositionConfigBean.PositionConfigItem setting, AdEventListener adEventListener,
                               AdSlotState adData, String localCacheTime) {
        super(context, sdkWorker, setting, adEventListener, adData, localCacheTime);
    }

    /**
     * The error report comes before the failure notice, and both happen on every call, with
     * nothing fetched in between.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        reportError(-100,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331195L) {
            System.out
                    .println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false whether or not loadAd has run.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331195L) {
            System.out
                    .println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Only reveals the container from the slot state; no view is added here, so the container
     * shows whatever it already holds.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        slotState.getContainer().setVisibility(View.VISIBLE);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331195L) {
            System.out
                    .println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All cleanup is delegated to AbstractAdLoader.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331195L) {
            System.out
                    .println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hides the container first, then attaches baiduAdView filling it in both dimensions; showAd
     * is the method that sets the container visible again.
     */
    private void showAdView() {
        long startTime = System.currentTimeMillis();
        slotState.getContainer().setVisibility(View.GONE);
        slotState.getContainer().addView(baiduAdView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331195L) {
            System.out
                    .println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
