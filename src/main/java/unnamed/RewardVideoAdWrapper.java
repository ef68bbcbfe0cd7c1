/*
 * Adapts the com.qq.e reward video SDK to the inherited bidding ad base: finishLoad builds an SDK
 * listener, creates the RewardVideoAD with it and starts loading, and from then on the SDK drives
 * this wrapper through that listener's callbacks. A successful load records price and extras,
 * marks the ad ready and tells the AdEventListener. Errors go to show-failure or load-failure
 * handling depending on whether a load already succeeded. showAd registers this instance's cache
 * key with AdCacheManager before showing, and the show callback consumes that key, so showAd has
 * to run before onADShow for the match to be found. Bid outcomes go back to the SDK as win or loss
 * notifications, and createSource reads ad data out of the SDK object by reflection; the static
 * helpers are how the listener reads and writes the wrapper's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWrapper extends BiddingRewardVideoAd {
    /**
     * Four strings built once in the constructor and handed, as one list together with cacheKey2,
     * to AdCacheManager.putRule when a show starts.
     */
    private ArrayList<String> reportKeys;
    /**
     * Assigned in finishLoad and null until then; isShown, showAd, startBidLoad and loadFromUrl
     * test it for null before use, while extractAdInfo dereferences it directly.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Becomes true on the first onADLoad; it both drops repeated load callbacks and tells onError
     * whether a failure came after a completed load (show error) or before it (load error).
     */
    private boolean adLoaded = false;
    /**
     * Set by the first showAd that reaches an SDK ad not yet shown; once true, later showAd calls
     * return early and isShown reports true, even before the SDK itself reports the ad as shown.
     */
    private boolean showRequested = false;
    /**
     * Per-instance key: showAd registers a rule under it, and onADShow and onError consume that
     * rule.
     */
    private String cacheKey2;

    public RewardVideoAdWrapper(Context context, AbstractSdkInitializer adSource,
                                PositionConfigBean.PositionConfigItem positionConfig,
                                AdEventListener listener, AdSlotState slotState, String positionId) {
        super(context, adSource, positionConfig, listener, slotState, positionId);
        // A decoded prefix, then the position type, then this object's hashCode, so two wrappers
        // for the same position type get different keys unless their hash codes coincide.
        this.cacheKey2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + hashCode();
        this.reportKeys = new ArrayList<String>();
        // The four entries are added in a fixed order and stay in that order in the list that
        // showAd passes to putRule.
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each static helper below takes the wrapper as a parameter and returns, or assigns, one field
     * or getter result; the anonymous SDK listener built in finishLoad reaches instance state only
     * through them. The elapsed-time check around each body prints only when the measured
     * milliseconds exceed the fixed threshold.
     */
    public static AdEventListener listenerForShow(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns getAdId(), the same id that finishLoad passes to createRewardVideoAd; onError puts
     * it in its log line.
     */
    public static String adUnitIdForErrorLog(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String adUnitId = wrapper.getAdId();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Every logTagFor helper returns the same inherited logTag field, so all callbacks log under
     * one tag.
     */
    public static String logTagForClose(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Read by onADLoad to ignore a repeated load callback and by onError to choose between the
     * show-failure and load-failure branches.
     */
    public static boolean isAdLoaded(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        boolean isLoaded = wrapper.adLoaded;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    /**
     * The five reporterFor helpers all return the same inherited statBean object; the callbacks
     * use them to set its fallback, enabled and load flags and to read its zone.
     */
    public static AdPositionStrategy reporterForShowMatch(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdPositionStrategy reporter = wrapper.statBean;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Writes the inherited succeeded flag and returns the same value; onADLoad sets it to true
     * only after price and extras have been stored.
     */
    public static boolean setReady(RewardVideoAdWrapper wrapper, boolean isReady) {
        final long timeGap = System.currentTimeMillis();
        wrapper.succeeded = isReady;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    public static String logTagForVideoComplete(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Every listenerFor helper returns the same inherited listener field, so in each callback the
     * null check and the call that follows it read the same object unless the field is reassigned
     * in between.
     */
    public static AdEventListener listenerForClose(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener listenerForReward(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String adUnitIdForLoadLog(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String adUnitId = wrapper.getAdId();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the key that showAd registered with putRule, so onADShow and onError consume that
     * same entry.
     */
    public static String getCacheKey(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String cacheKey2 = wrapper.cacheKey2;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey2;
    }

    public static AdEventListener listenerForCloseRequest(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdPositionStrategy reporterForClick(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdPositionStrategy reporter = wrapper.statBean;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Stores the message through setFailReason and does not call the listener; onError calls
     * callLoadNext right after it, which calls notifyLoadFailed.
     */
    public static void callNotifyLoadError(RewardVideoAdWrapper wrapper, String message) {
        final long timeGap = System.currentTimeMillis();
        wrapper.setFailReason(message);
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String logTagForShow(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener listenerForLoad(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns getPositionId(); the expose, load, show and error log lines each include it next to
     * the ad id.
     */
    public static String placementKeyForShowLog(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String placementKey = wrapper.getPositionId();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    /**
     * Writes adLoaded and returns its argument; onADLoad calls it before reporting price, so a
     * second onADLoad arriving later already finds the flag set.
     */
    public static boolean setAdLoaded(RewardVideoAdWrapper wrapper, boolean isLoaded) {
        final long timeGap = System.currentTimeMillis();
        wrapper.adLoaded = isLoaded;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    public static AdPositionStrategy reporterForClose(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdPositionStrategy reporter = wrapper.statBean;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    public static String logTagForReward(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener listenerForCloseCheck(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener listenerForVideoComplete(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String logTagForVideoCached(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdPositionStrategy reporterForShowDuplicate(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdPositionStrategy reporter = wrapper.statBean;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    public static AdPositionStrategy reporterForZone(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdPositionStrategy reporter = wrapper.statBean;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    public static AdEventListener listenerForRewardCheck(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String logTagForError(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener listenerForClick(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Dereferences the listener without the null check the other callbacks make, so the listener
     * must be non-null when onError takes the show-failure branch.
     */
    public static void callNotifyShowError(RewardVideoAdWrapper wrapper, String message) {
        final long timeGap = System.currentTimeMillis();
        wrapper.listener.onAdFailed(message);
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String logTagForExpose(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String adUnitIdForExposeLog(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String adUnitId = wrapper.getAdId();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Calls the inherited notifyLoadFailed; onError calls it last, so the failure reason is
     * already stored when it runs.
     */
    public static void callLoadNext(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        wrapper.notifyLoadFailed();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String placementKeyForErrorLog(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String placementKey = wrapper.getPositionId();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    public static String logTagForClick(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String placementKeyForExposeLog(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String placementKey = wrapper.getPositionId();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    public static AdEventListener listenerForShowCheck(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String adUnitIdForShowLog(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String adUnitId = wrapper.getAdId();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static AdEventListener listenerForVideoCompleteCheck(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String logTagForRewardExtra(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the SDK object; onADLoad reads it three times, for eCPM, eCPM level and extra info.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        RewardVideoAD rewardVideoAd = wrapper.rewardVideoAd;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String placementKeyForLoadLog(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String placementKey = wrapper.getPositionId();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementKey;
    }

    public static String logTagForLoad(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        String logTag = wrapper.logTag;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener listenerForClickCheck(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330512L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener listenerForLoadCheck(RewardVideoAdWrapper wrapper) {
        final long timeGap = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns true in every case; whether the ad has already been shown is answered separately by
     * isShown.
     */
    @Override
    public boolean canShow() {
        boolean result = true;
        final long timeGap = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The SDK listener is built first because createRewardVideoAd takes it as an argument, so
     * every callback is in place before loadAD sends the request. As an inner class, the listener
     * refers to this wrapper as RewardVideoAdWrapper.this throughout.
     */
    @Override
    public void finishLoad() {
        final long timeGap = System.currentTimeMillis();
        RewardVideoADListener adListener = new RewardVideoADListener() {
            // Logs the click; if a listener exists, statBean's fallback flag is set from
            // AdCacheManager.isStable() before onAdClicked, so the flag is already in place when
            // the listener runs.
            @Override
            public void onADClick() {
                final long timeGap = System.currentTimeMillis();
                LogHelper.logDebug(logTagForClick(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listenerForClickCheck(RewardVideoAdWrapper.this) != null) {
                    reporterForClick(RewardVideoAdWrapper.this).setFallbackFlag(AdCacheManager.getInstance().isStable());
                    listenerForClick(RewardVideoAdWrapper.this).onAdClicked();
                }
                final long costTime = System.currentTimeMillis() - timeGap;
                if (costTime > 1708929330511L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // With a listener present, a close calls onAdRequested, then refreshes statBean's
            // fallback flag from AdCacheManager.isStable(), then calls onAdClosed, in that order.
            @Override
            public void onADClose() {
                final long timeGap = System.currentTimeMillis();
                LogHelper.logDebug(logTagForClose(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listenerForCloseCheck(RewardVideoAdWrapper.this) != null) {
                    listenerForCloseRequest(RewardVideoAdWrapper.this).onAdRequested();
                    reporterForClose(RewardVideoAdWrapper.this).setFallbackFlag(AdCacheManager.getInstance().isStable());
                    listenerForClose(RewardVideoAdWrapper.this).onAdClosed();
                }
                final long costTime = System.currentTimeMillis() - timeGap;
                if (costTime > 1708929330511L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is only logged, with the position id and ad id; the listener gets no call
            // here, and onAdExposed is sent from onReward.
            @Override
            public void onADExpose() {
                final long timeGap = System.currentTimeMillis();
                LogHelper.logDebug(logTagForExpose(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKeyForExposeLog(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdForExposeLog(RewardVideoAdWrapper.this));
                final long costTime = System.currentTimeMillis() - timeGap;
                if (costTime > 1708929330511L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                final long timeGap = System.currentTimeMillis();
                LogHelper.logDebug(logTagForLoad(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKeyForLoadLog(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdForLoadLog(RewardVideoAdWrapper.this));
                // A second onADLoad on the same wrapper returns here, so price, extras, the ready
                // flag and onAdLoaded are each delivered once.
                if (isAdLoaded(RewardVideoAdWrapper.this)) {
                    final long costTime = System.currentTimeMillis() - timeGap;
                    if (costTime > 1708929330511L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // adLoaded is set before anything else, so if reportPrice or applyMapExtras
                // throws, later load callbacks are still ignored and a later onError takes the
                // show-failure branch.
                setAdLoaded(RewardVideoAdWrapper.this, true);
                // Passes the SDK's eCPM and eCPM level to the inherited reportPrice.
                RewardVideoAdWrapper.this.reportPrice(getRewardVideoAd(RewardVideoAdWrapper.this).getECPM(), getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                // Hands the SDK's extra-info map to the inherited applyMapExtras before the ad is
                // marked ready.
                RewardVideoAdWrapper.this.applyMapExtras(getRewardVideoAd(RewardVideoAdWrapper.this).getExtraInfo());
                // The ready flag is set only after price and extras are stored, just before the
                // listener hears onAdLoaded.
                setReady(RewardVideoAdWrapper.this, true);
                if (listenerForLoadCheck(RewardVideoAdWrapper.this) != null) {
                    listenerForLoad(RewardVideoAdWrapper.this).onAdLoaded();
                }
                final long costTime = System.currentTimeMillis() - timeGap;
                if (costTime > 1708929330511L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                final long timeGap = System.currentTimeMillis();
                LogHelper.logDebug(logTagForShow(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKeyForShowLog(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdForShowLog(RewardVideoAdWrapper.this));
                // Consumes the rule showAd put under cacheKey2; the boolean result goes straight
                // into statBean.setEnabled.
                boolean matched = AdCacheManager.getInstance().consumeMatch(getCacheKey(RewardVideoAdWrapper.this));
                reporterForShowMatch(RewardVideoAdWrapper.this).setEnabled(matched);
                // Duplicate check keyed by a decoded name and statBean's zone; its result is
                // recorded as statBean's load flag.
                boolean isDuplicated = AdCacheManager.getInstance().checkDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), reporterForZone(RewardVideoAdWrapper.this).getZone());
                reporterForShowDuplicate(RewardVideoAdWrapper.this).setLoadFlag(isDuplicated);
                // On show, a present listener receives onAdDismissed.
                if (listenerForShowCheck(RewardVideoAdWrapper.this) != null) {
                    listenerForShow(RewardVideoAdWrapper.this).onAdDismissed();
                }
                final long costTime = System.currentTimeMillis() - timeGap;
                if (costTime > 1708929330511L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                final long timeGap = System.currentTimeMillis();
                // Defaults for a null adError are code 500 and an empty message; in that case only
                // the log line below runs and neither branch is taken.
                int errorCode = 500;
                String str = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    str = adError.getErrorMsg();
                }
                LogHelper.logDebug(logTagForError(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementKeyForErrorLog(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitIdForErrorLog(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    // adLoaded separates a failure after a completed load, handled as a show
                    // error, from a load that never completed.
                    if (isAdLoaded(RewardVideoAdWrapper.this)) {
                        // Consumes the rule that showAd registered; unlike in onADShow, the
                        // boolean result is not used.
                        AdCacheManager.getInstance().consumeMatch(getCacheKey(RewardVideoAdWrapper.this));
                        // Example: error code 4011 with message "timeout" gives "4011", then the
                        // decoded separator, then "timeout" for onAdFailed; notifyError then gets
                        // the numeric code and the message as separate values.
                        callNotifyShowError(RewardVideoAdWrapper.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdWrapper.this.notifyError(errorCode, str);
                    } else {
                        // Load-failure path: requestWithParams with an empty string, 0 and 3, then
                        // the reason is stored, then notifyLoadFailed runs, in that order.
                        RewardVideoAdWrapper.this.requestWithParams("", 0, 3);
                        callNotifyLoadError(RewardVideoAdWrapper.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        callLoadNext(RewardVideoAdWrapper.this);
                    }
                }
                final long costTime = System.currentTimeMillis() - timeGap;
                if (costTime > 1708929330511L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reads one entry from the reward map and logs it; the map must be non-null or map.get
            // throws. A present listener is then told onAdExposed.
            @Override
            public void onReward(Map<String, Object> map) {
                final long timeGap = System.currentTimeMillis();
                LogHelper.logDebug(logTagForReward(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object rewardExtra = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logDebug(logTagForRewardExtra(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + rewardExtra);
                if (listenerForRewardCheck(RewardVideoAdWrapper.this) != null) {
                    listenerForReward(RewardVideoAdWrapper.this).onAdExposed();
                }
                final long costTime = System.currentTimeMillis() - timeGap;
                if (costTime > 1708929330511L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video caching is only logged; readiness has already been signalled in onADLoad.
            @Override
            public void onVideoCached() {
                final long timeGap = System.currentTimeMillis();
                LogHelper.logDebug(logTagForVideoCached(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long costTime = System.currentTimeMillis() - timeGap;
                if (costTime > 1708929330511L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video completion is sent to a present listener as onAdStarted.
            @Override
            public void onVideoComplete() {
                final long timeGap = System.currentTimeMillis();
                LogHelper.logDebug(logTagForVideoComplete(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listenerForVideoCompleteCheck(RewardVideoAdWrapper.this) != null) {
                    listenerForVideoComplete(RewardVideoAdWrapper.this).onAdStarted();
                }
                final long costTime = System.currentTimeMillis() - timeGap;
                if (costTime > 1708929330511L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // getAdId() is passed both as the ad id and as the last argument; the returned object is
        // kept so that showAd, isShown and the bid notifications can reach it, and loadAD starts
        // the request whose outcome arrives through adListener.
        this.rewardVideoAd = this.createRewardVideoAd(this.context, this.getAdId(), adListener, this.getAdId());
        this.rewardVideoAd.loadAD();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否处于已经展示的状态
     */
    @Override
    public boolean isShown() {
        // && binds tighter than ||, so this reads showRequested || (ad exists && ad.hasShown()).
        // Example: showRequested false and rewardVideoAd null gives false; showRequested true
        // gives true even while rewardVideoAd is null.
        final long timeGap = System.currentTimeMillis();
        boolean result = false;
        if (this.showRequested || this.rewardVideoAd != null && this.rewardVideoAd.hasShown()) {
            result = true;
        }
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 上报广告对外竞胜
     */
    @Override
    public void startBidLoad() {
        // Sends the inherited winPrice to the SDK as a win notification; before finishLoad creates
        // the ad, nothing is sent.
        final long timeGap = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.sendWinNotification(this.winPrice);
        }
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every case, to go with the win and loss notifications that startBidLoad and
     * loadFromUrl send to the SDK.
     */
    @Override
    public boolean supportsBidding() {
        final long timeGap = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 上报广告对外竞败
     */
    @Override
    public void loadFromUrl(String s, int winRankPrice) {
        // Logs the SDK name, ad id, s and the price, then calls sendLossNotification with
        // winRankPrice first, the constant 1 second and s last; before finishLoad creates the ad,
        // nothing is sent.
        final long timeGap = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + winRankPrice);
            this.rewardVideoAd.sendLossNotification(winRankPrice, 1, s);
        }
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal fields by reflection down to the ad info JSON.
    public JSONObject extractAdInfo() throws Throwable {
        // The first field is read on the grandparent class of the SDK object, the next two on the
        // runtime class of each result, and the last on the superclass of the third. Each step
        // calls getClass on the previous result, so a null at any level, including rewardVideoAd
        // before finishLoad, throws NullPointerException. The final cast throws ClassCastException
        // if that field does not hold a JSONObject.
        final long timeGap = System.currentTimeMillis();
        RewardVideoAD ad = this.rewardVideoAd;
        Object videoAd = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adLoader = ReflectionUtils.getFieldValue(videoAd, videoAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectionUtils.getFieldValue(adLoader, adLoader.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) ReflectionUtils.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the extracted JSON as the source object; any Throwable from the reflection chain
     * reaches the caller through the throws clause.
     */
    @Override
    public Object createSource() throws Throwable {
        final long timeGap = System.currentTimeMillis();
        JSONObject result = this.extractAdInfo();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 展示
     */
    @Override
    public void showAd(Activity activity) {
        final long timeGap = System.currentTimeMillis();
        // A repeated call only logs a warning and changes no state.
        if (this.showRequested) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long costTime = System.currentTimeMillis() - timeGap;
            if (costTime > 1708929330511L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If no SDK ad exists yet, nothing happens and showRequested stays false, so a later call
        // can still show the ad.
        if (this.rewardVideoAd != null) {
            if (!this.rewardVideoAd.hasShown()) {
                // showRequested and the cache rule are set before showAD, so onADShow finds the
                // rule to consume even if it runs during showAD.
                this.showRequested = true;
                AdCacheManager.getInstance().putRule(this.cacheKey2, this.reportKeys);
                this.rewardVideoAd.showAD();
            } else {
                // The SDK reports the ad as already shown: only a warning is logged, showRequested
                // stays false, and isShown still returns true through hasShown.
                LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every case; nothing about the configuration or the SDK ad is checked.
     */
    @Override
    public boolean isSupported() {
        final long timeGap = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - timeGap;
        if (costTime > 1708929330511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
