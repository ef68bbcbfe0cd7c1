/*
 * Adapts an SDK splash ad to the bidding ad base class. finishLoad builds a SplashADListener and a
 * SplashAD, then fetches the ad without showing it. The listener's callbacks report price, set the
 * loaded and countdown flags, record failures and forward events to the shared AdEventListener.
 * After a bid, startBidLoad or loadFromUrl tells the SDK whether this ad won or lost, and showAd
 * draws the fetched ad into the slot's container. The static accessors at the end are the path the
 * anonymous listener uses to read and write this handler's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdHandler extends BiddingRewardVideoAd {
    /**
     * Null until finishLoad runs; startBidLoad and loadFromUrl skip their SDK calls while it is
     * null, but showSplashAd, getRawAdJson and onADLoaded use it without a check, so finishLoad
     * must come first.
     */
    private SplashAD splashAd;
    /**
     * Set true in onADLoaded and read in onNoAD to tell a failure after a successful load from a
     * failure of the first fetch.
     */
    private boolean loaded;
    /**
     * Set once the near-end countdown tick has fired onAdStarted, so later ticks of the same ad do
     * not fire it again.
     */
    private boolean countdownFinished;

    /**
     * Passes every argument straight to the base class; no SDK object is created until finishLoad.
     */
    public SplashAdHandler(Context context, AbstractSdkInitializer sdkInitializer, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener listener, AdSlotState slotState, String tag) {
        super(context, sdkInitializer, positionConfig, listener, slotState, tag);
    }

    /**
     * Gives true unconditionally, with no check of any activity.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports a win to the SDK using the inherited winPrice; before finishLoad has created the ad
     * there is nothing to notify and the call does nothing.
     */
    @Override
    public void startBidLoad() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a loss to the SDK with the winning bidder's price and id and a fixed reason code of
     * 1, after logging this ad's SDK name and eCPM next to the winner's id and price; like the win
     * path it does nothing if no ad was created yet.
     */
    @Override
    public void loadFromUrl(String winnerAdnId, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            LogHelper.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            splashAd.sendLossNotification(winnerPrice, 1, winnerAdnId);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK listener first, because the SplashAD constructor takes it, and only then
     * creates the ad and starts the fetch. Each callback reaches this handler's state through the
     * static accessors.
     */
    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        SplashADListener splashAdListener = new SplashADListener() {
            // Forwards the close to the shared listener when one is set; the null check and the
            // call both read the same listener field through different accessors.
            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(SplashAdHandler.getCloseTag(SplashAdHandler.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdHandler.getCloseCheckListener(SplashAdHandler.this) != null) {
                    SplashAdHandler.getCloseAdListener(SplashAdHandler.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330513L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                String errorMsg = "";
                int errorCode = 500;
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                LogHelper.logErrorLocal(SplashAdHandler.getNoAdTag(SplashAdHandler.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The inherited loading flag is cleared before either branch, so the slot no
                // longer counts as requesting whichever way the failure goes.
                SplashAdHandler.setRequesting(SplashAdHandler.this, false);
                // An error after onADLoaded has set loaded goes to notifyError with the SDK's code
                // and message. A failure before any load instead calls requestWithParams with an
                // empty string, 0 and 3, records the reason and calls notifyLoadFailed through
                // callRefetchAd.
                if (SplashAdHandler.isLoaded(SplashAdHandler.this)) {
                    notifyError(errorCode, errorMsg);
                    SplashAdHandler.callReportFailure(SplashAdHandler.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    requestWithParams("", 0, 3);
                    SplashAdHandler.callRecordFailure(SplashAdHandler.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    SplashAdHandler.callRefetchAd(SplashAdHandler.this);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330513L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                // getSplashAd reads the field set in finishLoad; the SDK object is read three
                // times in this callback and must be non-null by now.
                reportPrice(SplashAdHandler.getSplashAd(SplashAdHandler.this).getECPM(), SplashAdHandler.getSplashAd(SplashAdHandler.this).getECPMLevel());
                SplashAdHandler.setLoaded(SplashAdHandler.this, true);
                // Passes the SDK's extra info map to the inherited applyMapExtras.
                applyMapExtras(SplashAdHandler.getSplashAd(SplashAdHandler.this).getExtraInfo());
                if (SplashAdHandler.getLoadedCheckListener(SplashAdHandler.this) != null) {
                    SplashAdHandler.getLoadedAdListener(SplashAdHandler.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330513L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the click and forwards it as onAdClicked when a listener is set.
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(SplashAdHandler.getTickTagPlaceholder(SplashAdHandler.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdHandler.getClickCheckListener(SplashAdHandler.this) != null) {
                    SplashAdHandler.getClickAdListener(SplashAdHandler.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330513L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Fires only when 900 ms or less remain, a listener exists and countdownFinished
                // is still false. For example, with ticks at 2900, 1900, 900 and 400 ms, the 900
                // tick calls onAdStarted and sets the flag, so the 400 tick is skipped.
                if (millisUntilFinished <= 900 && SplashAdHandler.getTickGuardListener(SplashAdHandler.this) != null && !SplashAdHandler.isCountdownFinished(SplashAdHandler.this)) {
                    LogHelper.logInfoLocal(SplashAdHandler.getTickTag(SplashAdHandler.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    SplashAdHandler.getTickAdListener(SplashAdHandler.this).onAdStarted();
                    SplashAdHandler.setCountdownFinished(SplashAdHandler.this, true);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330513L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is only logged; nothing is forwarded to the listener here.
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(SplashAdHandler.getExposureTag(SplashAdHandler.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330513L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(SplashAdHandler.getPresentTag(SplashAdHandler.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdHandler.getExposureListener(SplashAdHandler.this) != null) {
                    SplashAdHandler.getPresentAdListener(SplashAdHandler.this).onAdDismissed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1708929330513L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // An empty or null positionId picks the constructor without it; otherwise positionId is
        // passed as the extra last argument. Both forms pass the context, the ad id from getAdId,
        // the listener built above and a fetch delay of 5000.
        if (TextUtils.isEmpty(positionId)) {
            splashAd = new SplashAD(context, getAdId(), splashAdListener, 5000);
        } else {
            splashAd = new SplashAD(context, getAdId(), splashAdListener, 5000, positionId);
        }
        // Fetches only; nothing is drawn until showSplashAd passes the container to
        // splashAd.showAd, and load results arrive through the listener callbacks above.
        splashAd.fetchAdOnly();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal objects by reflection to reach the raw ad JSON
    public JSONObject getRawAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        SplashAD ad = splashAd;
        Object delegate = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerDelegate = ReflectionUtils.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectionUtils.getFieldValue(innerDelegate, innerDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerHolder = ReflectionUtils.getFieldValue(holder, holder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object container = ReflectionUtils.getFieldValue(innerHolder, innerHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adJson = (JSONObject) ReflectionUtils.getFieldValue(container, container.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showSplashAd(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSource() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adJson = getRawAdJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs all five conditions: a slot state, its container, an activity, an activity
        // that is not finishing, and a container attached to a window. If any one fails, for
        // example the container exists but is detached, isShowable is false.
        boolean isShowable = slotState != null && slotState.getContainer() != null && activity != null && !activity.isFinishing() && slotState.getContainer().isAttachedToWindow();
        LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowable);
        // The container is read from slotState again at show time and handed to the SDK, which
        // draws the fetched ad into it.
        if (isShowable) {
            splashAd.showAd(slotState.getContainer());
        } else {
            LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On the failure path the listener gets code -500 through notifyError and a fail
            // reason is recorded; the SDK's showAd is not called.
            notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the countdown flag and returns the same value it was given.
     */
    public static boolean setCountdownFinished(SplashAdHandler splashAdHandler, boolean finished) {
        long startTime = System.currentTimeMillis();
        splashAdHandler.countdownFinished = finished;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }

    /**
     * Despite its name, the only action is the inherited notifyLoadFailed; onNoAD calls it last on
     * the never-loaded path, after the fail reason is set.
     */
    public static void callRefetchAd(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        splashAdHandler.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every listener getter below, gives back the single listener field passed to the
     * constructor; the names differ only by the callback that calls them.
     */
    public static AdEventListener getClickCheckListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Used on the never-loaded failure path; it does the same as callReportFailure and only
     * records the reason through setFailReason.
     */
    public static void callRecordFailure(SplashAdHandler splashAdHandler, String str) {
        long startTime = System.currentTimeMillis();
        splashAdHandler.setFailReason(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other tag getters, gives back the same tag field that log calls pass.
     */
    public static String getNoAdTag(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        String str = splashAdHandler.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getExposureTag(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        String str = splashAdHandler.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTickTagPlaceholder(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        String str = splashAdHandler.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes the loaded flag that onNoAD reads to choose its branch, and returns the value
     * written.
     */
    public static boolean setLoaded(SplashAdHandler splashAdHandler, boolean loaded) {
        long startTime = System.currentTimeMillis();
        splashAdHandler.loaded = loaded;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdEventListener getExposureListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Gives back splashAd as it stands, which is null before finishLoad.
     */
    public static SplashAD getSplashAd(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        SplashAD ad = splashAdHandler.splashAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Read in onADTick as one of the three conditions for firing onAdStarted.
     */
    public static AdEventListener getTickGuardListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static AdEventListener getClickAdListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static AdEventListener getLoadedAdListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Used on the after-load failure path; it only records the reason through setFailReason.
     */
    public static void callReportFailure(SplashAdHandler splashAdHandler, String str) {
        long startTime = System.currentTimeMillis();
        splashAdHandler.setFailReason(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTickTag(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        String str = splashAdHandler.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdEventListener getCloseAdListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Writes the inherited loading field, not a field of this class; onNoAD calls it with false to
     * end the request state.
     */
    public static boolean setRequesting(SplashAdHandler splashAdHandler, boolean requesting) {
        long startTime = System.currentTimeMillis();
        splashAdHandler.loading = requesting;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requesting;
    }

    public static AdEventListener getTickAdListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Read in onADTick; stays true after the first near-end tick unless setCountdownFinished is
     * called with false.
     */
    public static boolean isCountdownFinished(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        boolean finished = splashAdHandler.countdownFinished;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }

    /**
     * Called from onADPresent, which forwards onAdDismissed through this listener.
     */
    public static AdEventListener getPresentAdListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static String getPresentTag(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        String str = splashAdHandler.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Checked for null in onADLoaded before onAdLoaded is sent.
     */
    public static AdEventListener getLoadedCheckListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Checked for null in onADDismissed before onAdClosed is sent.
     */
    public static AdEventListener getCloseCheckListener(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = splashAdHandler.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    public static String getCloseTag(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        String str = splashAdHandler.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Gives back the loaded flag that onADLoaded sets; onNoAD uses it to decide between
     * notifyError and the notifyLoadFailed path.
     */
    public static boolean isLoaded(SplashAdHandler splashAdHandler) {
        long startTime = System.currentTimeMillis();
        boolean loaded = splashAdHandler.loaded;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330514L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }
}
