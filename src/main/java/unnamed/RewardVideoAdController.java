/*
 * Loads and shows a TTAdSdk rewarded video through the shared adapter base. finishLoad requests an
 * ad using the inherited createTtAdNative and buildAdSlot. On success it keeps the TTRewardVideoAd
 * and builds an interaction listener that forwards close, show, click, reward, skip, completion
 * and error events to the inherited listener, the statBean, and the AdCacheManager and
 * ContextSingleton singletons. showAd reattaches that listener, registers extraTags under adKey
 * and plays the ad, so it only has an effect after a successful load. The static helpers each read
 * or act on one inherited field for those callbacks. Every method brackets its work with two
 * System.currentTimeMillis reads and prints the difference past a fixed threshold; no returned
 * value depends on that timing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告加载器
 */
public class RewardVideoAdController extends BaseAdAdapter {

    /**
     * Starts false and is flipped by compareAndSet in onRewardArrived, so only the first valid
     * reward on this controller reaches onAdExposed. Nothing in this class sets it back, so a
     * reused controller stays in the flipped state.
     */
    public final AtomicBoolean rewardHandled = new AtomicBoolean(false);
    /**
     * Stays null until onRewardVideoAdLoad stores the loaded ad. showAd and the expiry check in
     * onVideoError test it for null. createSource reads it with no test, so it needs a completed
     * load.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Rebuilt on every successful load and attached to the ad at once. showAd attaches it again
     * just before playing, so the ad plays with the handlers from the latest load.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    /**
     * Key shared with AdCacheManager. showAd stores extraTags under it with putRule, while
     * onAdShow and onVideoError pass it to consumeMatch, so all three must keep seeing the same
     * value.
     */
    public String adKey;
    /**
     * Tag list passed to AdCacheManager.putRule in showAd. The constructor fills it with exactly
     * one decoded entry and nothing here adds more.
     */
    public ArrayList<String> extraTags;

    /**
     * Hands all configuration to the base adapter and then derives the cache key and the tag list.
     * No network request happens until finishLoad runs.
     */
    public RewardVideoAdController(Context context, AbstractSdkInitializer adSource, PositionConfigBean.PositionConfigItem positionInfo, AdEventListener adCallback, AdSlotState slotState, String positionId) {
        super(context, adSource, positionInfo, adCallback, slotState, positionId);
        // Joins decoded text, the position type and this instance's hashCode() with no separator.
        // For example, type 3 and hash code 12345 give the decoded text followed by "312345", so
        // two controllers for one type differ as long as their hash codes differ.
        this.adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionInfo.getAdPositionType() + hashCode();// 生成广告唯一标识
        this.extraTags = new ArrayList<>();
        this.extraTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns logTag as is. In this class it tags the log line written in onVideoComplete; several
     * sibling helpers return the same field for other callbacks.
     */
    public static String getSlotIdKey(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag as is, used here for the debug line in the rewardType 0 branch of
     * onRewardArrived.
     */
    public static String getSlotIdDetail(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Forwards the text to the base setFailReason. onError calls it with the error code, decoded
     * text and the message joined; for example 20001 and "timeout" give "20001", the decoded text,
     * then "timeout".
     */
    public static void setAdStatus(RewardVideoAdController controller, String status) {
        long startTime = System.currentTimeMillis();
        controller.setFailReason(status);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns slotState, which can be null. onAdShow checks it through getPositionConfig, which
     * reads the same field, before calling getSlotId on this result.
     */
    public static AdSlotState getPositionInfo(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdSlotState positionConfig = controller.slotState;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * Returns the positionId given to the constructor, used in the load-success log line.
     */
    public static String getPositionName(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String positionId = controller.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns listener. onAdShow uses it only as the null test guarding getShowCallback, which
     * reads the same field, so the test covers that call.
     */
    public static AdEventListener getShowListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener. onAdClose uses it as the null test; getCloseCallback and getLoadedCallback
     * read the same field, so both listener calls after it are guarded.
     */
    public static AdEventListener getAdListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Delegates to the base instance getSourceName(). The static and instance forms differ in
     * parameters, so this call resolves to the instance method and does not recurse. onError uses
     * it in its log line.
     */
    public static String getSourceName(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String sourceType = controller.getSourceName();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns listener, which receives onAdLoaded once the interaction handlers are attached after
     * a load.
     */
    public static AdEventListener getRewardCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag as is, used for the warning logged when the SDK reports an invalid reward.
     */
    public static String getSlotIdString(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag as is, used for the info line logged when a load succeeds.
     */
    public static String getSlotIdLabel(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Casts the application context to Application; if the context's application context were some
     * other type, the cast would throw ClassCastException. onVideoComplete uses the result to
     * reach ContextSingleton for flush.
     */
    public static Application getApplication(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) controller.context.getApplicationContext();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns logTag as is, used for the info line in onAdClose.
     */
    public static String getSlotIdValue(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Calls onAdFailed on listener with no null test, so the listener must be set when it runs.
     * onVideoError calls it before reportError.
     */
    public static void setAdError(RewardVideoAdController controller, String error) {
        long startTime = System.currentTimeMillis();
        controller.listener.onAdFailed(error);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns listener, which receives onSkippedVideo when the user skips.
     */
    public static AdEventListener getVideoCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener, used as the null test in the branch of onRewardArrived for reward types
     * other than 0.
     */
    public static AdEventListener getFailCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns statBean. onAdShow sets its enabled flag from the consumeMatch result.
     */
    public static AdPositionStrategy getStatsTracker(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statistics = controller.statBean;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Returns listener, which receives onAdDismissed when the SDK reports the ad as shown.
     */
    public static AdEventListener getShowCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId, logged in onAdShow.
     */
    public static String getPositionLabel(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String positionId = controller.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns statBean. On a download bar click it receives the fallback flag taken from
     * AdCacheManager.isStable().
     */
    public static AdPositionStrategy getStatsRecorder(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statistics = controller.statBean;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Applies the same Application cast as getApplication. onAdShow uses it to get the
     * ContextSingleton it traces the slot id with.
     */
    public static Application getAppContext(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) controller.context.getApplicationContext();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns logTag as is, used as the tag of the error log in onError.
     */
    public static String getSlotIdName(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag as is, used for the line that logs every reward field in onRewardArrived.
     */
    public static String getSlotIdEntry(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns statBean, whose getLegacyLabel supplies the second argument of the duplicate check
     * in onAdShow.
     */
    public static AdPositionStrategy getStatsCounter(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statistics = controller.statBean;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Returns positionId, logged in onVideoError.
     */
    public static String getPositionTitle(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String positionId = controller.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns positionId, logged in onError.
     */
    public static String getPositionDesc(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String positionId = controller.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Reports an error through the listener and does nothing when the listener is null.
     * onVideoError passes -500 with decoded text.
     */
    public static void reportError(RewardVideoAdController controller, int code, String message) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        if (adListener != null) {
            // An AdListener gets the code and message together in a ValueHolder. Any other
            // AdEventListener only gets the message through onAdFailed, so the code is dropped,
            // e.g. -500 never reaches it.
            if (adListener instanceof AdListener) {
                ((AdListener) adListener).onAdError(new ValueHolder(code, message));
            } else {
                adListener.onAdFailed(message);
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base getSourceName() result, logged in onAdShow.
     */
    public static String getSourceLabel(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String sourceType = controller.getSourceName();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns statBean. In onAdClose it receives the fallback flag from AdCacheManager.isStable().
     */
    public static AdPositionStrategy getStatsSink(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statistics = controller.statBean;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Returns listener, which receives onAdRequested as the first call in onAdClose.
     */
    public static AdEventListener getCloseCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Applies the same Application cast as getApplication, used to flush ContextSingleton in
     * onVideoError.
     */
    public static Application getHostApplication(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) controller.context.getApplicationContext();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns listener, used as the null test before invalid-reward data is forwarded through
     * onAdInfo.
     */
    public static AdEventListener getErrorCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener, used as the null test before onAdLoaded at the end of a successful load.
     */
    public static AdEventListener getLoadListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener. In the rewardType 0 branch it receives onAdExposed once rewardHandled has
     * been claimed.
     */
    public static AdEventListener getSkipCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener, used as the null test in onVideoComplete before getBidCallback, which
     * reads the same field.
     */
    public static AdEventListener getCompleteCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag as is, used for the info line in onVideoError.
     */
    public static String getSlotIdRecord(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag as is, used for the info line on a download bar click.
     */
    public static String getSlotId(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns listener. For non-zero reward types it receives onAdExposed once rewardHandled has
     * been claimed.
     */
    public static AdEventListener getVerifyCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener. onRewardArrived casts it to AdListener to call onAdInfo, so that path
     * expects the listener to be that subtype.
     */
    public static AdEventListener getCachedCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener, used as the null test on a download bar click; the stats update and
     * onAdClicked run only when it passes.
     */
    public static AdEventListener getClickCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag as is, used for the only action of onRewardVerify, a debug line.
     */
    public static String getSlotIdText(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns statBean, which receives the load flag from the layout duplicate check in onAdShow.
     */
    public static AdPositionStrategy getStatsHolder(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statistics = controller.statBean;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statistics;
    }

    /**
     * Returns listener, which receives onAdStarted when the video completes.
     */
    public static AdEventListener getBidCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener, which receives onAdClosed as the last call in onAdClose.
     */
    public static AdEventListener getLoadedCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns listener, which receives onAdClicked on a download bar click.
     */
    public static AdEventListener getLoadCallback(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the base getSourceName() result, logged when a load succeeds.
     */
    public static String getSourceTag(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String sourceType = controller.getSourceName();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns the base getSourceName() result, logged in onVideoError.
     */
    public static String getSourceText(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String sourceType = controller.getSourceName();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns slotState, used in onAdShow only to choose between its slot id and an empty string.
     */
    public static AdSlotState getPositionConfig(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdSlotState positionConfig = controller.slotState;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    /**
     * Returns listener, used as the null test in the rewardType 0 branch.
     */
    public static AdEventListener getRewardListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Runs the base notifyLoadFailed. onError calls it; it does not touch rewardVideoAd,
     * interactionListener or any other field of this class.
     */
    public static void destroyAd(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        controller.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns listener, used as the null test before onSkippedVideo is forwarded.
     */
    public static AdEventListener getSkipListener(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        AdEventListener adListener = controller.listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag as is, used for the info line in onAdShow.
     */
    public static String getSlotIdInfo(RewardVideoAdController controller) {
        long startTime = System.currentTimeMillis();
        String logTag = controller.logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330438L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Starts the request and returns as soon as the SDK has the callback object. The outcome
     * arrives later through onError or onRewardVideoAdLoad, not as a return value.
     */
    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        // Uses the same buildAdSlot() as getBidPayload, so the bidding token and the load are
        // built from one slot definition.
        createTtAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            // 广告加载失败回调
            @Override
            public void onError(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                // The error line joins the class simple name, position id, source name, error code
                // and message, separated by decoded text.
                LogHelper.logErrorLocal(getSlotIdName(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionDesc(RewardVideoAdController.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName(RewardVideoAdController.this) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // The base failure notification runs first and the fail reason is set after it.
                // Code run inside notifyLoadFailed therefore still sees the reason set before this
                // call.
                destroyAd(RewardVideoAdController.this);
                // 设置状态为：错误码 + 错误信息
                setAdStatus(RewardVideoAdController.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1708929330460L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告加载成功回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                // The success line joins the class simple name, position id and source name,
                // separated by decoded text.
                LogHelper.logInfoLocal(getSlotIdLabel(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getPositionName(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceTag(RewardVideoAdController.this));
                rewardVideoAd = ad;// 保存广告对象
                // Passes the SDK's media extra info to the inherited reportExtras as soon as the
                // ad object is stored.
                reportExtras(ad.getMediaExtraInfo());
                // Download events go to an AppDownloadTracker. The interaction handlers are built
                // next and attached before onAdLoaded runs, so a show started from onAdLoaded
                // already has them.
                rewardVideoAd.setDownloadListener(new AppDownloadTracker());

                // 设置广告交互监听器
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    // 广告关闭
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(getSlotIdValue(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // All listener accessors read one field, so this single null test guards
                        // onAdRequested and onAdClosed. The stats update between them also runs
                        // only when a listener is set.
                        if (getAdListener(RewardVideoAdController.this) != null) {
                            getCloseCallback(RewardVideoAdController.this).onAdRequested();
                            // The fallback flag is recorded after onAdRequested and before
                            // onAdClosed, so code run inside onAdClosed sees the updated stats.
                            getStatsSink(RewardVideoAdController.this).setFallbackFlag(AdCacheManager.getInstance().isStable());
                            getLoadedCallback(RewardVideoAdController.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1708929330483L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 广告展示
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(getSlotIdInfo(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getPositionLabel(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceLabel(RewardVideoAdController.this));

                        // The boolean returned by consumeMatch for this controller's key becomes
                        // the stats enabled flag. showAd registers that key with putRule before
                        // playing.
                        boolean isDuplicate = AdCacheManager.getInstance().consumeMatch(adKey);
                        getStatsTracker(RewardVideoAdController.this).setEnabled(isDuplicate);

                        // 检查布局是否重复
                        boolean isLayoutDuplicate = AdCacheManager.getInstance().checkDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatsCounter(RewardVideoAdController.this).getLegacyLabel());
                        // A second AdCacheManager check, keyed by decoded text plus the stats
                        // legacy label, sets the stats load flag. This is separate from the
                        // per-key match above.
                        getStatsHolder(RewardVideoAdController.this).setLoadFlag(isLayoutDuplicate);

                        //如果广告监听器不为空，回调广告展示
                        if (getShowListener(RewardVideoAdController.this) != null) {
                            getShowCallback(RewardVideoAdController.this).onAdDismissed();
                        }

                        // getPositionConfig and getPositionInfo read the same slotState field, so
                        // the null test protects getSlotId. Without a slotState the trace receives
                        // an empty string.
                        ContextSingleton.getInstance(getAppContext(RewardVideoAdController.this)).trace(getPositionConfig(RewardVideoAdController.this) != null ? getPositionInfo(RewardVideoAdController.this).getSlotId() : "");
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1708929330482L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 广告下载栏被点击
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(getSlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The fallback flag is set from AdCacheManager.isStable() before
                        // onAdClicked, and only when a listener exists.
                        if (getClickCallback(RewardVideoAdController.this) != null) {
                            getStatsRecorder(RewardVideoAdController.this).setFallbackFlag(AdCacheManager.getInstance().isStable());
                            getLoadCallback(RewardVideoAdController.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1708929330483L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 奖励发放回调
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra) {
                        long startTime = System.currentTimeMillis();
                        //从bundle中取出各种回调信息
                        int rewardAmount = extra.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Bundle getters return 0, null or 0.0f for keys that are absent, so a
                        // missing entry shows up as that default instead of raising an error.
                        String rewardName = extra.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardSource = extra.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int videoProgress = extra.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float playDuration = extra.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        LogHelper.logInfoLocal(getSlotIdEntry(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoProgress + StringDecoder.decode(new byte[]{}, new byte[]{}) + playDuration);
                        // Three cases. An invalid reward forwards amount and name through
                        // onAdInfo. A valid reward of type 0 and a valid reward of any other type
                        // each log differently, but both lead to one onAdExposed.
                        if (!isRewardValid) {
                            LogHelper.logWarn(getSlotIdString(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName);
                            if (getErrorCallback(RewardVideoAdController.this) != null) {
                                ((AdListener) getCachedCallback(RewardVideoAdController.this)).onAdInfo(new ValueHolder(rewardAmount, rewardName));
                            }
                        } else if (rewardType == 0) {
                            // Logs the reward source and video progress, then tries to claim
                            // rewardHandled before notifying the listener.
                            LogHelper.logDebug(getSlotIdDetail(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoProgress);
                            // compareAndSet(false, true) succeeds once. The first valid reward
                            // sets the flag and calls onAdExposed; a second reward on this
                            // controller finds it true and is skipped.
                            if (getRewardListener(RewardVideoAdController.this) != null
                                    && rewardHandled.compareAndSet(false, true)) {
                                getSkipCallback(RewardVideoAdController.this).onAdExposed();
                            }
                        } else if (getFailCallback(RewardVideoAdController.this) != null
                                && rewardHandled.compareAndSet(false, true)) {
                            getVerifyCallback(RewardVideoAdController.this).onAdExposed();
                        }
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1708929330482L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 服务器验证奖励有效性的结果回调
                    @Deprecated
                    @Override
                    public void onRewardVerify(boolean verified, int rewardCount, String rewardDesc, int errorCode, String errorMsg) {
                        long startTime = System.currentTimeMillis();
                        // Only logs the verification result and calls no listener; reward
                        // forwarding happens in onRewardArrived.
                        LogHelper.logDebug(getSlotIdText(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + verified);
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1708929330483L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 用户跳过视频
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        // Forwarded only when a listener is set; a skip does not touch
                        // rewardHandled or the cache.
                        if (getSkipListener(RewardVideoAdController.this) != null) {
                            getVideoCallback(RewardVideoAdController.this).onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1708929330483L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 激励视频播放完成
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(getSlotIdKey(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completion reaches the listener as onAdStarted. The ContextSingleton
                        // flush below runs whether or not a listener exists.
                        if (getCompleteCallback(RewardVideoAdController.this) != null) {
                            getBidCallback(RewardVideoAdController.this).onAdStarted();
                        }
                        ContextSingleton.getInstance(getApplication(RewardVideoAdController.this)).flush();
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1708929330483L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // 激励视频播放出错
                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        // Uses the same key as onAdShow but throws away the result, so no stats
                        // flag is set on this path.
                        AdCacheManager.getInstance().consumeMatch(adKey);
                        LogHelper.logInfoLocal(getSlotIdRecord(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getPositionTitle(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceText(RewardVideoAdController.this));
                        // Flushes ContextSingleton before the failure is reported, matching the
                        // order in onVideoComplete.
                        ContextSingleton.getInstance(getHostApplication(RewardVideoAdController.this)).flush();
                        // 检查广告是否已过期
                        boolean isExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        // The message is decoded text plus, when expired, a second decoded suffix;
                        // otherwise nothing is appended.
                        setAdError(RewardVideoAdController.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Runs after setAdError. A listener that is not an AdListener therefore
                        // gets onAdFailed twice, first with the expiry-aware text and then with
                        // this one; an AdListener gets onAdFailed once and then onAdError carrying
                        // -500.
                        reportError(RewardVideoAdController.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1708929330483L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the handlers right after they are built. showAd attaches them again, so
                // a listener set on the ad elsewhere is replaced at show time.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);

                // onAdLoaded is the last step, after the ad is stored and its handlers attached,
                // so showAd called from it finds a non-null rewardVideoAd.
                if (getLoadListener(RewardVideoAdController.this) != null) {
                    getRewardCallback(RewardVideoAdController.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1708929330460L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告缓存完成回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The caching callback only runs the timing block. This adapter treats the ad as
                // ready in onRewardVideoAdLoad, not here.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1708929330460L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // 广告缓存完成回调（无参版本）
            @Override
            public void onRewardVideoCached() {
                // The no-argument caching callback likewise forwards nothing.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1708929330460L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示激励视频广告的方法
     *
     * @param activity 显示激励视频广告的Activity上下文
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a loaded ad or an activity the call returns silently: no rule is registered and
        // no listener is notified.
        if (rewardVideoAd != null && activity != null) {
            // Attaches the latest handlers again before playing, in case the ad's listener was
            // changed after the load.
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            // Registers extraTags under adKey before the show starts, so the lookup in onAdShow
            // for this key comes after registration.
            AdCacheManager.getInstance().putRule(adKey, extraTags);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取竞价token
     *
     * @return 竞价token
     */
    @Override
    public String getBidPayload() {
        long startTime = System.currentTimeMillis();
        // Asks the SDK manager for a bidding token for a freshly built slot. The arguments true
        // and 7 are passed as they are.
        String biddingResult = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingResult;
    }

    @Override
    public boolean supportsBidding() {
        // Returns true unconditionally, whatever the configuration and whether or not an ad has
        // been loaded.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 通过反射从广告对象中取出扩展信息
     *
     * @return 扩展信息
     */
    @Override
    public Object createSource() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the loaded ad, then a field of that object, then calls a no-argument
        // method on the result and casts it to JSONObject. A missing member or a result of another
        // type surfaces as an exception through the throws Throwable clause.
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708929330439L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
