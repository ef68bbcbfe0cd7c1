/*
 * Wraps a banner ad from the com.qq.e banner SDK as one ad source in a bidding flow. finishLoad
 * creates the UnifiedBannerView and starts loading, and its listener relays the SDK callbacks to
 * the shared listener: price and extras on receive, a single failure report on no-ad, and clicks
 * and closes. After loading, startBidLoad and loadFromUrl send the win or loss notification to the
 * view, showAd attaches it to the slot container, and onDestroy releases it. readResponseJson uses
 * reflection to pull a JSONObject out of the view's internal fields, and createSource returns it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

//  Banner Ad
public class BannerAd extends BiddingRewardVideoAd {
    /**
     * Null until finishLoad creates it, so every method that uses it checks for null first, except
     * readResponseJson.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set after the first onNoAD and never cleared in this class, so any later no-ad callbacks for
     * this instance report nothing.
     */
    private boolean adFailed;

    public BannerAd(Context context, AbstractSdkInitializer config, PositionConfigBean.PositionConfigItem configItem, AdEventListener adListener, AdSlotState adCallback, String extra) {
        super(context, config, configItem, adListener, adCallback, extra);
    }

    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void startBidLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadFromUrl(String reason, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            LogHelper.logDebug(super.getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotState.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            bannerView.sendLossNotification(price, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a JSONObject held deep inside the banner view's internals via reflection.
    public JSONObject readResponseJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object current = bannerView;
        Object next = ReflectionUtils.getFieldValue(current, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        current = ReflectionUtils.getFieldValue(next, next.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        next = ReflectionUtils.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        current = ReflectionUtils.getFieldValue(next, next.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        next = ReflectionUtils.getFieldValue(current, current.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        current = ReflectionUtils.getFieldValue(next, next.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        next = ReflectionUtils.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        current = ReflectionUtils.getFieldValue(next, next.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        next = ReflectionUtils.getFieldValue(current, current.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = (JSONObject) ReflectionUtils.getFieldValue(next, next.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = readResponseJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Attaches the view only when the view, slot state and container all exist and the view
        // has no parent yet. An Android view that already has a parent cannot be added again, so
        // this check also makes repeated calls do nothing.
        if (bannerView != null && slotState != null && slotState.getContainer() != null && bannerView.getParent() == null) {
            slotState.getContainer().addView(bannerView);
            // Passes onDestroy as the callback to ViewRemoveHelper.watchRemoval, along with the
            // container and the banner.
            ViewRemoveHelper.watchRemoval(slotState.getContainer(), bannerView, BannerAd.this::onDestroy);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs the superclass teardown first, then destroys the SDK view. The field keeps its
        // reference afterwards.
        super.onDestroy();
        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an activity the SDK view cannot be built, so the load fails at once: the reason
        // is logged, stored and reported through notifyLoadFailed, and a toast is shown only in
        // debug builds.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfoLocal(super.getAdId(), message);
            setFailReason(message);
            notifyLoadFailed();
            if (AppBootstrap.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + message, 0).show();
            }
        } else {
            UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.logInfoLocal(BannerAd.this.getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                    // The adFailed guard makes sure that requestWithParams, the failure reason and
                    // notifyLoadFailed run for the first no-ad callback only.
                    if (!BannerAd.this.adFailed) {
                        BannerAd.this.requestWithParams("", 0, 3);
                        // The failure reason joins the SDK error code and error message.
                        BannerAd.this.setFailReason(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        BannerAd.this.notifyLoadFailed();
                        BannerAd.this.adFailed = true;
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330504L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADReceive() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Passes the view's ECPM and ECPM level to reportPrice and its extra info to
                    // applyMapExtras before telling the listener the ad has loaded.
                    BannerAd.this.reportPrice(BannerAd.this.bannerView.getECPM(), BannerAd.this.bannerView.getECPMLevel());
                    BannerAd.this.applyMapExtras(BannerAd.this.bannerView.getExtraInfo());
                    if (BannerAd.this.listener != null) {
                        BannerAd.this.listener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330504L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposure() {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (BannerAd.this.listener != null) {
                        // An exposure callback is passed to the listener as onAdDismissed.
                        BannerAd.this.listener.onAdDismissed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330504L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADClosed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (BannerAd.this.listener != null) {
                        BannerAd.this.listener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330504L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADLeftApplication() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330504L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (BannerAd.this.listener != null) {
                        BannerAd.this.listener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330504L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            Activity activity = this.getActivity();
            // With an empty positionId the view is built from the activity, ad id and listener
            // only. Otherwise it uses the longer constructor, with null in the fourth argument and
            // positionId in the fifth.
            if (TextUtils.isEmpty(this.positionId)) {
                this.bannerView = new UnifiedBannerView(activity, this.getAdId(), bannerListener);
            } else {
                this.bannerView = new UnifiedBannerView(activity, this.getAdId(), bannerListener, null, this.positionId);
            }

            // The refresh interval is set before loadAD, so it applies from the first load.
            this.bannerView.setRefresh(0);
            this.bannerView.loadAD();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
