/*
 * Adapts a KsAdSDK rewarded-video ad to the app's ad framework, building on KsBidAd. finishLoad
 * waits for the SDK to be ready, then requests an ad. RewardVideoLoadListener keeps the first ad
 * returned, and showAd plays it with a new RewardInteractionListener attached. The SDK callbacks
 * are passed on to the inherited listener field, and several of them also update the inherited
 * statBean reporter and the AdCacheManager singleton. The inner listeners reach adapter state
 * through the public static accessors, and many of those read the same field. The rewardVideoAd
 * field connects loading to showing: until a load succeeds, showAd does nothing and createSource
 * throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 激励视频广告适配器
 * 处理ks激励视频广告的加载、广告事件监听等操作
 */
public class RewardVideoAdapter2 extends KsBidAd {
    /**
     * Holds the rule entries that showAd registers with AdCacheManager under cacheKey3. The
     * constructor puts a single decoded entry in it, and nothing else in this class changes it
     * afterwards.
     */
    private ArrayList<String> cacheKeys;
    /**
     * Stays null until onRewardVideoAdLoad stores the first non-null ad from a load. showAd checks
     * it for null before playing, but createSource dereferences it directly.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * showAd registers cacheKeys with AdCacheManager under this key, and onVideoPlayStart and
     * onVideoPlayError later pass the same value to consumeMatch. It is set once in the
     * constructor and never reassigned.
     */
    private String cacheKey3;

    /**
     * All arguments go unchanged to the KsBidAd constructor; the only state this class adds is the
     * pair of cache-key fields built next.
     */
    public RewardVideoAdapter2(Context context, AbstractSdkInitializer sdkInitializer, PositionConfigBean.PositionConfigItem configItem, AdEventListener adEventListener, AdSlotState adSlotState, String positionKey) {
        super(context, sdkInitializer, configItem, adEventListener, adSlotState, positionKey);
        // The key joins a decoded prefix, the slot's ad position type and this object's
        // hashCode(), which ties it to this adapter instance. For example, position type 3 and
        // hash 12345 give the prefix followed by "312345".
        this.cacheKey3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + hashCode();
        this.cacheKeys = new ArrayList();
        // The list ends up with exactly one decoded entry, and this is the rule content that
        // AdCacheManager.putRule receives in showAd.
        this.cacheKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 以下静态方法供内部监听器访问实例成员
    public static AdPositionStrategy getReporter(RewardVideoAdapter2 adapter) {
        // Returns the inherited statBean reporter as it is. getReporter2 to getReporter5 read the
        // same field, so every reporter accessor hands back the same object. Within this class,
        // onAdClicked uses this one to set the fallback flag.
        long pStart0 = System.currentTimeMillis();
        AdPositionStrategy reporter = adapter.statBean;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Returns the inherited listener field as it is, possibly null. getListener2 to getListener18
     * are the same read, so a null check through one accessor and a call through another see the
     * same value unless the field is reassigned in between. onPageDismiss uses this one for its
     * null check.
     */
    public static AdEventListener getListener(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onRewardVideoAdLoad reads this right after setRewardVideoAd, so there it returns the ad that
     * was just stored, whose media extra info is then applied.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        KsRewardVideoAd rewardVideoAd = adapter.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Delegates to the inherited getPositionId(). Every getPositionKey variant here does the same,
     * and within this class the result is used only as the tag for LogHelper calls; this one tags
     * the play-error log.
     */
    public static String getPositionKey(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Gives the log tag for the load-failure message written in onError.
     */
    public static String getPositionKey2(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Used in onVideoPlayStart's neighbour onVideoSkipToEnd as the null check that guards
     * onSkippedVideo.
     */
    public static AdEventListener getListener2(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the log tag for the click message in onAdClicked.
     */
    public static String getPositionKey11(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Gives the log tag for the warning that onExtraRewardVerify writes for reward types other
     * than 1.
     */
    public static String getPositionKey3(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Calls the inherited notifyLoadFailed(), just as releaseAdResources does. The load listener
     * uses this one when the ad list is empty and the other one on the SDK error path.
     */
    public static void clearAdState(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the log tag for the message in onExtraRewardVerify that records every reward type
     * received.
     */
    public static String getPositionKey4(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Used as the null check in onVideoPlayStart before onAdDismissed is sent; the reporter
     * updates in that callback do not depend on it.
     */
    public static AdEventListener getListener3(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the log tag for the skip message in onVideoSkipToEnd.
     */
    public static String getPositionKey5(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Used as the null check that decides whether onRewardVideoAdLoad sends onAdLoaded.
     */
    public static AdEventListener getListener4(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onAdClicked forwards the click to the listener returned here, after the reporter has been
     * updated.
     */
    public static AdEventListener getListener5(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onPageDismiss sends onAdClosed through this accessor, as the second of its two listener
     * calls.
     */
    public static AdEventListener getListener6(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the null check in onVideoPlayEnd.
     */
    public static AdEventListener getListener7(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records the message through the inherited setFailReason() and does not call the listener.
     * notifyShowError does the same, whereas notifyPlayError calls the listener's onAdFailed
     * directly.
     */
    public static void notifyLoadError(RewardVideoAdapter2 adapter, String message) {
        long pStart0 = System.currentTimeMillis();
        adapter.setFailReason(message);
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onRewardVideoAdLoad sends onAdLoaded through this accessor once the ad and its extras are in
     * place.
     */
    public static AdEventListener getListener8(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the log tag for the message in onRewardVerify.
     */
    public static String getPositionKey9(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Stores the ad and returns the same reference it was given, not the value the field held
     * before.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdapter2 adapter, KsRewardVideoAd rewardVideoAd) {
        long pStart0 = System.currentTimeMillis();
        adapter.rewardVideoAd = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Gives the log tag for the message written at the start of onRewardVideoAdLoad, before the
     * list is checked.
     */
    public static String getPositionKey6(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Gives the log tag for the message in onVideoPlayStart.
     */
    public static String getPositionKey7(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * onVideoSkipToEnd sends onSkippedVideo through this accessor.
     */
    public static AdEventListener getListener9(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onRewardVerify sends onAdExposed through this accessor.
     */
    public static AdEventListener getListener10(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the log tag for the message in onPageDismiss.
     */
    public static String getPositionKey8(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * onExtraRewardVerify casts the value returned here to AdListener, after another accessor has
     * confirmed the type.
     */
    public static AdEventListener getListener11(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onPageDismiss sends onAdRequested through this accessor, before onAdClosed.
     */
    public static AdEventListener getListener12(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the null check that guards both the reporter update and the click forwarding in
     * onAdClicked.
     */
    public static AdEventListener getListener13(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onVideoPlayStart reads the reporter's zone through this accessor and uses it as the second
     * argument to checkDuplicate.
     */
    public static AdPositionStrategy getReporter5(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdPositionStrategy reporter = adapter.statBean;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * onVideoPlayStart sends onAdDismissed through this accessor.
     */
    public static AdEventListener getListener14(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the interaction listener access to cacheKey3, which it passes to consumeMatch on play
     * start and on play error.
     */
    public static String getCacheKey(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String cacheKey3 = adapter.cacheKey3;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey3;
    }

    /**
     * Calls setFailReason exactly as notifyLoadError does. onRewardVideoAdLoad uses it when the ad
     * list is null or empty, or its first element is null.
     */
    public static void notifyShowError(RewardVideoAdapter2 adapter, String message) {
        long pStart0 = System.currentTimeMillis();
        adapter.setFailReason(message);
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330360L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the null check in onExtraRewardVerify, next to the instanceof test.
     */
    public static AdEventListener getListener15(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onVideoPlayStart stores the result of checkDuplicate through this accessor as the reporter's
     * load flag.
     */
    public static AdPositionStrategy getReporter2(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdPositionStrategy reporter = adapter.statBean;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * onVideoPlayStart stores the result of consumeMatch through this accessor with setEnabled.
     */
    public static AdPositionStrategy getReporter3(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdPositionStrategy reporter = adapter.statBean;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * onVideoPlayEnd sends onAdStarted through this accessor.
     */
    public static AdEventListener getListener17(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onError calls this before notifyLoadError, so notifyLoadFailed runs before the reason is
     * stored. clearAdState keeps the same order on the empty-list path.
     */
    public static void releaseAdResources(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the null check in onRewardVerify.
     */
    public static AdEventListener getListener16(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onPageDismiss refreshes the fallback flag through this accessor before it notifies the
     * listener.
     */
    public static AdPositionStrategy getReporter4(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdPositionStrategy reporter = adapter.statBean;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Gives the log tag for the message in onVideoPlayEnd.
     */
    public static String getPositionKey10(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        String positionKey = adapter.getPositionId();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Unlike the other notify helpers, this calls the listener itself and does not check for null,
     * so it needs a non-null listener; without one it throws NullPointerException.
     */
    public static void notifyPlayError(RewardVideoAdapter2 adapter, String message) {
        long pStart0 = System.currentTimeMillis();
        adapter.listener.onAdFailed(message);
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onExtraRewardVerify applies its instanceof AdListener test to the value returned here.
     */
    public static AdEventListener getListener18(RewardVideoAdapter2 adapter) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Loading is deferred through the inherited runWhenSdkReady, whose lambda calls requestKsAd.
     * Success or failure comes back through RewardVideoLoadListener callbacks, not through this
     * method.
     */
    @Override
    /**
     * 开始加载广告
     */
    public void finishLoad() {
        long pStart0 = System.currentTimeMillis();
        runWhenSdkReady(() -> requestKsAd());
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告实现
     * 使用KuaiShou广告加载管理器加载激励视频广告
     */
    private void requestKsAd() {
        // The scene comes from the inherited buildScene() builder. A new RewardVideoLoadListener
        // is created for each request, and it writes into this adapter's fields when the SDK
        // answers.
        long pStart0 = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new RewardVideoLoadListener());
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告
     * 设置广告交互监听，展示激励视频广告
     */
    @Override
    public void showAd(Activity activity) {
        long pStart0 = System.currentTimeMillis();
        // Playback needs a loaded ad that the SDK still reports as enabled, and a non-null
        // activity. If any of these is missing, the call returns without showing anything or
        // notifying anyone.
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd is called, and each
            // show replaces it with a new instance bound to this adapter.
            this.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener());
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            boolean z = false;
            // Passing false to showLandscape fixes this adapter's playback to portrait.
            KsVideoPlayConfig build = builder.showLandscape(false).build();
            // A muted value of 0 leaves the SDK's sound setting alone. A value of 1 sets z and
            // turns sound off. Any other value, such as 2, leaves z false and turns sound on
            // explicitly.
            if (this.positionConfigItem.getMuted() != 0) {
                if (this.positionConfigItem.getMuted() == 1) {
                    z = true;
                }
                build.setVideoSoundEnable(!z);
            }
            // The rule is registered before playback starts because the play-start and play-error
            // callbacks look up the same cacheKey3 through consumeMatch.
            AdCacheManager.getInstance().putRule(this.cacheKey3, this.cacheKeys);
            this.rewardVideoAd.showRewardVideoAd(activity, build);
        }
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告信息
     * 使用反射获取KuaiShou广告的AdInfo
     *
     * @return AdInfo对象
     */
    @Override
    public Object createSource() throws Throwable {
        long pStart0 = System.currentTimeMillis();
        // Reflection reads a field whose name is decoded here. getDeclaredField does not search
        // superclasses, so the field must be declared on the ad's exact runtime class, or
        // NoSuchFieldException propagates. A null rewardVideoAd throws NullPointerException at
        // getClass().
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets get() succeed even if the field is private or otherwise not accessible.
        declaredField.setAccessible(true);
        // The value must be an AdInfo, or a ClassCastException is thrown. A null field value is
        // returned as null.
        AdInfo info = (AdInfo) declaredField.get(this.rewardVideoAd);
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 报告错误
     * 通过监听器上报错误信息
     *
     * @param errorCode 错误代码
     * @param errorMsg  错误信息
     */
    public void reportError(int errorCode, String errorMsg) {
        long pStart0 = System.currentTimeMillis();
        AdEventListener adEventListener = this.listener;
        // When no listener is set, nothing is reported.
        if (adEventListener != null) {
            // A listener of the AdListener subtype receives onAdError with the code and message
            // wrapped in a ValueHolder. Any other listener gets onAdPrepared instead, and the code
            // and message are not passed on.
            if (adEventListener instanceof AdListener) {
                ((AdListener) adEventListener).onAdError(new ValueHolder(errorCode, errorMsg));
            } else {
                adEventListener.onAdPrepared();
            }
        }
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    /**
     * 检查是否可以显示
     * 始终返回 true
     *
     * @return 是否可以显示广告
     */
    public boolean canShow() {
        // Readiness is not checked here. showAd makes its own check of rewardVideoAd and
        // isAdEnable() before it plays.
        long pStart0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    /**
     * 检查是否有可用的奖励
     * 始终返回 true
     *
     * @return 是否有可用奖励
     */
    public boolean isSupported() {
        // The answer does not depend on the loaded ad or on whether any reward callback has fired.
        long pStart0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - pStart0;
        if (elapsed > 1708929330358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 激励视频广告加载监听器
     */
    class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {

        /**
         * 广告加载失败回调
         *
         * @param errorCode 错误代码
         * @param errorMsg  错误信息
         */
        @Override
        public void onError(int errorCode, String errorMsg) {
            long pStart0 = System.currentTimeMillis();
            // Logs the SDK's code and message, each preceded by a decoded label.
            LogHelper.logErrorLocal(getPositionKey2(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            // Failure is handled in two steps: first the inherited notifyLoadFailed via
            // releaseAdResources, then the stored reason. The listener itself is not called on
            // this path.
            RewardVideoAdapter2.releaseAdResources(RewardVideoAdapter2.this);
            // The reason is the code, a decoded separator and the message. For example, code 7 and
            // message "x" give "7", then the separator, then "x".
            RewardVideoAdapter2.notifyLoadError(RewardVideoAdapter2.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330357L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告加载结果回调
         * 空实现
         *
         * @param result 结果参数
         */
        @Override
        public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> result) {
            // Nothing here touches rewardVideoAd or the listener; every loaded ad is handled in
            // onRewardVideoAdLoad.
            long pStart0 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330357L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告加载成功回调
         * 保存第一个广告对象并通知监听器，列表为空时按失败处理
         *
         * @param adList 广告列表
         */
        @Override
        public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
            long pStart0 = System.currentTimeMillis();
            LogHelper.logErrorLocal(getPositionKey6(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the first element is considered. A null list, an empty list or a null first
            // element all count as a failed load; a two-ad list whose first entry is null fails
            // even though the second ad is present.
            if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                RewardVideoAdapter2.clearAdState(RewardVideoAdapter2.this);
                RewardVideoAdapter2.notifyShowError(RewardVideoAdapter2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // The ad is stored before anything else so that getRewardVideoAd on the next line
                // reads it back, and so that showAd finds it set once onAdLoaded has been sent.
                RewardVideoAdapter2.setRewardVideoAd(RewardVideoAdapter2.this, adList.get(0));
                // The ad's media extra info goes to the inherited applyExtras before the listener
                // hears that the load succeeded.
                RewardVideoAdapter2.this.applyExtras(RewardVideoAdapter2.getRewardVideoAd(RewardVideoAdapter2.this).getMediaExtraInfo());
                // With no listener, onAdLoaded is skipped, but the ad stays stored and can still
                // be shown.
                if (RewardVideoAdapter2.getListener4(RewardVideoAdapter2.this) != null) {
                    RewardVideoAdapter2.getListener8(RewardVideoAdapter2.this).onAdLoaded();
                }
            }
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330357L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 激励视频广告交互监听器
     */
    class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

        /**
         * 广告点击回调
         * 更新报告器状态，触发广告点击监听器
         */
        @Override
        public void onAdClicked() {
            long pStart0 = System.currentTimeMillis();
            LogHelper.logInfoLocal(getPositionKey11(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (RewardVideoAdapter2.getListener13(RewardVideoAdapter2.this) != null) {
                // The reporter's fallback flag is refreshed from AdCacheManager.isStable() before
                // the click is forwarded. With no listener, neither step happens.
                RewardVideoAdapter2.getReporter(RewardVideoAdapter2.this).setFallbackFlag(AdCacheManager.getInstance().isStable());
                RewardVideoAdapter2.getListener5(RewardVideoAdapter2.this).onAdClicked();
            }
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理额外奖励验证
         * 根据奖励类型触发相应的奖励监听器
         *
         * @param rewardType 奖励类型
         */
        @Override
        public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
            long pStart0 = System.currentTimeMillis();
            LogHelper.logInfoLocal(getPositionKey4(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
            // Only reward type 1 leads to a reward callback; every other type is only logged as a
            // warning.
            if (rewardType == 1) {
                // The instanceof test also rejects null, and only AdListener has onReward, so a
                // plain AdEventListener receives nothing for the extra reward. The marker object
                // carries no data.
                if (RewardVideoAdapter2.getListener15(RewardVideoAdapter2.this) != null && RewardVideoAdapter2.getListener18(RewardVideoAdapter2.this) instanceof AdListener) {
                    ((AdListener) RewardVideoAdapter2.getListener11(RewardVideoAdapter2.this)).onReward(new EmptyMarker());
                }
            } else {
                LogHelper.logWarn(getPositionKey3(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 页面被关闭回调
         * 更新报告器状态，并触发广告关闭监听器
         */
        @Override
        public void onPageDismiss() {
            long pStart0 = System.currentTimeMillis();
            LogHelper.logInfoLocal(getPositionKey8(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // After the fallback flag is refreshed, page dismissal reaches the listener as
            // onAdRequested followed by onAdClosed, in that order.
            if (RewardVideoAdapter2.getListener(RewardVideoAdapter2.this) != null) {
                RewardVideoAdapter2.getReporter4(RewardVideoAdapter2.this).setFallbackFlag(AdCacheManager.getInstance().isStable());
                RewardVideoAdapter2.getListener12(RewardVideoAdapter2.this).onAdRequested();
                RewardVideoAdapter2.getListener6(RewardVideoAdapter2.this).onAdClosed();
            }
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理奖励分步验证
         * 空实现
         *
         * @param rewardStep 奖励步骤
         * @param totalStep  总步骤数
         */
        @Override
        public void onRewardStepVerify(int rewardStep, int totalStep) {
            long pStart0 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 处理奖励验证
         * 触发广告展示监听器
         */
        @Override
        public void onRewardVerify() {
            long pStart0 = System.currentTimeMillis();
            LogHelper.logInfoLocal(getPositionKey9(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reward verification is forwarded as onAdExposed. Like the other callbacks, it is
            // dropped when no listener is set.
            if (RewardVideoAdapter2.getListener16(RewardVideoAdapter2.this) != null) {
                RewardVideoAdapter2.getListener10(RewardVideoAdapter2.this).onAdExposed();
            }
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 视频播放结束回调
         * 通知监听器
         */
        @Override
        public void onVideoPlayEnd() {
            long pStart0 = System.currentTimeMillis();
            LogHelper.logInfoLocal(getPositionKey10(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The end of playback is reported to the listener as onAdStarted.
            if (RewardVideoAdapter2.getListener7(RewardVideoAdapter2.this) != null) {
                RewardVideoAdapter2.getListener17(RewardVideoAdapter2.this).onAdStarted();
            }
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 视频播放错误回调
         *
         * @param what  错误代码
         * @param extra 额外信息
         */
        @Override
        public void onVideoPlayError(int what, int extra) {
            long pStart0 = System.currentTimeMillis();
            // consumeMatch is called with cacheKey3 first, and its result is discarded here,
            // whereas onVideoPlayStart stores it on the reporter.
            AdCacheManager.getInstance().consumeMatch(RewardVideoAdapter2.getCacheKey(RewardVideoAdapter2.this));
            LogHelper.logInfoLocal(getPositionKey(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            // The listener hears about the error twice: first onAdFailed with what and extra
            // joined by a decoded separator, then through reportError. For what 1 and extra 2, the
            // first message is "1", the separator, then "2".
            RewardVideoAdapter2.notifyPlayError(RewardVideoAdapter2.this, what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            // reportError receives what as the code and a decoded prefix followed by extra as the
            // message, so it sends onAdError or onAdPrepared depending on the listener's type.
            RewardVideoAdapter2.this.reportError(what, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 视频播放开始回调
         * 更新报告器状态，检查广告重复情况，更新加载标志，触发广告关闭监听器
         */
        @Override
        public void onVideoPlayStart() {
            long pStart0 = System.currentTimeMillis();
            LogHelper.logInfoLocal(getPositionKey7(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Looks up the rule that showAd registered under cacheKey3 and records the boolean
            // result on the reporter with setEnabled.
            boolean consumeMatch = AdCacheManager.getInstance().consumeMatch(RewardVideoAdapter2.getCacheKey(RewardVideoAdapter2.this));
            RewardVideoAdapter2.getReporter3(RewardVideoAdapter2.this).setEnabled(consumeMatch);
            // A duplicate check, keyed by a decoded string and the reporter's zone, sets the
            // reporter's load flag. Both reporter updates happen even when no listener is set.
            boolean checkDuplicate = AdCacheManager.getInstance().checkDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdapter2.getReporter5(RewardVideoAdapter2.this).getZone());
            RewardVideoAdapter2.getReporter2(RewardVideoAdapter2.this).setLoadFlag(checkDuplicate);
            if (RewardVideoAdapter2.getListener3(RewardVideoAdapter2.this) != null) {
                // The start of playback is forwarded to the listener as onAdDismissed.
                RewardVideoAdapter2.getListener14(RewardVideoAdapter2.this).onAdDismissed();
            }
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 视频跳过回调
         * 通知监听器视频被跳过
         *
         * @param playDuration 播放持续时间
         */
        @Override
        public void onVideoSkipToEnd(long playDuration) {
            long pStart0 = System.currentTimeMillis();
            LogHelper.logInfoLocal(getPositionKey5(RewardVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Skipping to the end is forwarded as onSkippedVideo, and only when a listener is set.
            if (RewardVideoAdapter2.getListener2(RewardVideoAdapter2.this) != null) {
                RewardVideoAdapter2.getListener9(RewardVideoAdapter2.this).onSkippedVideo();
            }
            long elapsed = System.currentTimeMillis() - pStart0;
            if (elapsed > 1708929330358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
