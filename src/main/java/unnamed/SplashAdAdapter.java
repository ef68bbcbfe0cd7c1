/*
 * Feed-ad adapter that shows its ad as a splash-style view. When the slot state supplies a
 * container, it builds a SplashStyleAdView in it and keeps that as currentAd. When there is no
 * container, it falls back to the superclass view. Any ad it replaces, and the ad present at
 * destroy(), has its animator released. Each method times itself and prints the cost when it
 * exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdAdapter extends FeedAd {
    /**
     * Holds the splash view most recently created. It is replaced in resolveNativeView() and set
     * to null in destroy() after its animator is released.
     */
    public SplashStyleAdView currentAd;
    public SplashAdAdapter(@NonNull Context context, @NonNull AbstractSdkInitializer sdkInitializer, @NonNull PositionConfigBean.PositionConfigItem positionConfigItem, @NonNull AdEventListener adEventListener, @Nullable AdSlotState adSlotState, @NonNull String positionId) {
        super(context, sdkInitializer, positionConfigItem, adEventListener, adSlotState, positionId);
    }

    @Nullable
    @Override
    public NativeAdLayout resolveNativeView(@Nullable NativeAdLayout adLayout) {
        long startTime = System.currentTimeMillis();
        // A null slotState, or a slot with no container, sends the call to the superclass's native
        // view.
        ViewGroup up = this.slotState == null ? null : this.slotState.getContainer();
        if (up == null) {
            NativeAdLayout ad = super.resolveNativeView(adLayout);
            long loadCost = System.currentTimeMillis() - startTime;
            // The elapsed milliseconds are printed, followed by a decoded suffix, only when they
            // exceed this constant. The same check follows in each method below.
            if (loadCost > 1708929330431L) {
                System.out.println(loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        }
        SplashStyleAdView ad = new SplashStyleAdView(this.context, up);
        // Releases the previous view's animator before replacing the reference, so the old view's
        // animation is not left running unreferenced.
        if (this.currentAd != null){
            this.currentAd.releaseAnimator();
        }
        this.currentAd = ad;
        long loadCost = System.currentTimeMillis() - startTime;
        if (loadCost > 1708929330431L) {
            System.out.println(loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This adapter always reports the splash source type, whatever the slot configuration.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long loadCost = System.currentTimeMillis() - startTime;
        if (loadCost > 1708929330431L) {
            System.out.println(loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        // Runs after super.destroy(). It releases the animator and clears the reference, so a
        // second destroy() skips this block.
        if (this.currentAd != null){
            this.currentAd.releaseAnimator();
            this.currentAd = null;
        }
        long loadCost = System.currentTimeMillis() - startTime;
        if (loadCost > 1708929330431L) {
            System.out.println(loadCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
