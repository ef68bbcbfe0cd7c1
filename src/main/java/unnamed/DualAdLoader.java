/*
 * Loads a primary ad and an optional backup ad into the same container through the component
 * manager's ad provider. Every SDK callback from both ads goes into one internal AdEventListener,
 * which sends a single outcome to the AdCallback given to setListener. Shared atomic flags record
 * which ad loaded or failed. A primary load is reported at once, but a backup load is reported
 * only after the wait tick set by scheduleRefresh or after the primary fails. selectAndShow then
 * shows the primary, or shows the backup if only it loaded or its eCPM is higher, and may post a
 * delayed reload; no flag is ever cleared by this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 双广告加载器 - 支持主/备广告并行加载，展示时按 eCPM 选择
 */
public class DualAdLoader {

    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Timeout in seconds, fetched lazily by getTimeout; -1 means it has not been fetched yet.
     */
    private int cachedTimeout = -1;
    /**
     * Built by loadAd and also reached through this field from onSecondaryTick.
     */
    private AdEventListener eventListener;

    // 原子变量，用于跟踪广告的加载和显示状态
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Becomes true once the outer onAdLoaded has been delivered; after that onTimeout does
     * nothing.
     */
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Set when the primary ad loads; selectAndShow then takes the primary as its first choice.
     */
    private final AtomicBoolean loadNotified = new AtomicBoolean(false);
    /**
     * Set when the backup ad loads; it makes the backup a candidate in selectAndShow and lets the
     * wait tick report success.
     */
    private final AtomicBoolean backupEnabled = new AtomicBoolean(false);
    /**
     * Set by the primary ad's failure callback.
     */
    private final AtomicBoolean firstFailed = new AtomicBoolean(false);
    /**
     * Set by the backup ad's failure callback; onAdFailed needs it together with firstFailed
     * before it gives up.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    /**
     * Set by onTimeout; once it is true, the internal onAdLoaded returns without notifying, so a
     * late load cannot follow a timeout.
     */
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    /**
     * Guards the check-then-set on stopped and primaryLoaded in onTimeout and onAdLoaded, so only
     * one of the two outcomes reaches the callback.
     */
    private final Object lock = new Object();
    /**
     * True when loadAd received a non-empty backup id; it switches onAdFailed between its two-ad
     * rule and its one-ad rule.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);

    // Handler 用于管理超时和刷新操作
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Main-thread handler for the reload after showing. The timeoutHandler above holds the wait
     * tick and the timeout, and it is the only one that cancelTimers clears.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * The ad picked by selectAndShow; onRefreshTimeout reloads whatever this holds when its delay
     * ends.
     */
    private AbstractSdkPlugin currentAd;
    private AbstractSdkPlugin secondaryAd;
    private AbstractSdkPlugin primaryAd;
    /**
     * Outer callback; every call site checks it for null, so events that arrive while it is unset
     * are dropped.
     */
    private AdCallback listener;

    /**
     * 处理加载超时：若尚未通知加载完成，则标记超时并通知监听器
     * @param timeSeconds 超时时长（毫秒）
     */
    private void onTimeout(final int timeSeconds) {
        // The argument is in milliseconds, so 3000 is stored as 3.
        elapsedSeconds.set(timeSeconds / 1000);
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});

        // If the success notice has not gone out, mark primaryLoaded so a later onAdLoaded is
        // ignored, then report onAdHidden.
        synchronized (lock) {
            if (!stopped.get()) {
                primaryLoaded.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdHidden();
                }
            }
        }
    }

    /**
     * 加载备用广告
     * @param context 上下文
     * @param adId 广告ID
     * @param container 广告容器
     * @param eventListener 广告事件监听接口
     */
    private void loadSecondary(final Context context, final String adId, final ViewGroup container, final AdEventListener eventListener) {
        // Built the same way as the request in loadPrimary, but with the backup id.
        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(context);
        request.setPlacementId(adId);
        request.setContainer(container);
        request.setVisible(true);
        request.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Maps the backup SDK events onto the shared eventListener; unlike the primary callbacks,
        // these never clear refreshHandler.
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(request
                , new LifecycleCallbacks() {

                    @Override
                    public void onStop() {
                        super.onStop();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Goes through onAdImpression, which the internal listener forwards as
                        // listener.onAdClicked2.
                        eventListener.onAdImpression();
                    }

                    @Override
                    public void onMessage(String message) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        // Records the backup failure before calling onAdFailed, which reads this
                        // flag to decide whether both ads are out.
                        primaryFailed.set(true);
                        eventListener.onAdFailed(message);
                    }

                    @Override
                    public void onCreate() {
                        // Only sets the internal clicked flag; nothing is forwarded to the outer
                        // callback.
                        eventListener.onAdClicked();
                    }

                    @Override
                    public void onCancel() {
                        eventListener.onAdTimerTick(isSecondaryAvailable());
                    }

                    @Override
                    public void onRetry() {
                        eventListener.onAdPreloaded(isSecondaryAvailable());
                    }

                    @Override
                    public void onError() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Marks the backup as loaded but reports success only if the wait tick has
                        // already run. elapsedSeconds starts at -1, so before the tick -1000 is
                        // below any positive wait; after a tick for 3000 ms it holds 3, and 3000
                        // >= 3000 passes.
                        backupEnabled.set(true);

                        if (elapsedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                            eventListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onResume() {
                        eventListener.onAdStatusChanged(isSecondaryAvailable());
                    }

                    // The ad counts as available only if the handle exists, has a controller, and
                    // its source is one the provider accepts as a reward source. If a callback
                    // fires before loadAd has returned, secondaryAd is still null and this returns
                    // false.
                    private boolean isSecondaryAvailable() {
                        return secondaryAd != null && secondaryAd.createController() != null &&
                                ComponentManager.Companion.getInstance().getAdProvider().isRewardSource(secondaryAd.createController().getSource());
                    }
                }
        );

        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        // Starts the backup the same way as the primary: reset, then pause.
        startAd(secondaryAd);
    }

    /**
     * 等待时长到达后，若备用广告已加载则通知加载完成
     * @param timeStamp 已等待的时长（毫秒）
     */
    private void onSecondaryTick(int timeStamp) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Receives the full wait in milliseconds, not the time 10 ms earlier when it was posted,
        // so a 3000 ms wait stores 3.
        elapsedSeconds.set(timeStamp / 1000);
        // A backup that already loaded is reported now; one that loads later reports from its own
        // onError, because elapsedSeconds is now set.
        if (backupEnabled.get()) {
            eventListener.onAdLoaded();
        }
    }

    /**
     * 计算等待时间（毫秒），取本地超时时间与配置超时时间中的较小值
     * @return 等待时间（毫秒）
     */
    private int computeTimeoutMillis() {
        // Example: getTimeout returns 5, giving 5000; with a config value of 3000 the result is
        // 3000. On a tie the config value is returned.
        int timeoutMillis = getTimeout() * 1000;
        int configTimeout = AdConfigCache3.getInstance().getTimeoutMillis();
        return (timeoutMillis >= configTimeout) ? configTimeout : timeoutMillis;
    }

    /**
     * 加载主广告
     * @param context 上下文
     * @param adId 广告ID
     * @param container 广告容器
     * @param eventListener 广告事件监听接口
     */
    private void loadPrimary(Context context, String adId, ViewGroup container, @NonNull AdEventListener eventListener) {
        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(context);
        request.setPlacementId(adId);
        request.setContainer(container);
        request.setVisible(true);
        request.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the backup callbacks, these clear any pending reload on failure, dismissal and
        // status events.
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadAd(request
                , new LifecycleCallbacks() {
                    @Override
                    public void onEvent(AdLoadFailure errorMessage) {
                        super.onEvent(errorMessage);
                        // Cancels the pending reload, then reports through onAdDismissed, which
                        // the internal listener forwards as listener.onAdShown.
                        refreshHandler.removeCallbacksAndMessages(null);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        eventListener.onAdDismissed();
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        eventListener.onAdImpression();
                    }

                    @Override
                    public void onMessage(String message) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                        refreshHandler.removeCallbacksAndMessages(null);
                        // Marks the primary failure; with no backup, this flag alone makes
                        // onAdFailed close.
                        firstFailed.set(true);
                        eventListener.onAdFailed(message);
                    }

                    @Override
                    public void onCreate() {
                        eventListener.onAdClicked();
                    }

                    @Override
                    public void onCancel() {
                        refreshHandler.removeCallbacksAndMessages(null);
                        eventListener.onAdTimerTick(isPrimaryAvailable());
                    }

                    @Override
                    public void onRetry() {
                        refreshHandler.removeCallbacksAndMessages(null);
                        eventListener.onAdPreloaded(isPrimaryAvailable());
                    }

                    @Override
                    public void onError() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The primary reports success at once without waiting for the tick;
                        // loadNotified also makes it the default pick in selectAndShow.
                        loadNotified.set(true);
                        eventListener.onAdLoaded();
                    }

                    @Override
                    public void onResume() {
                        refreshHandler.removeCallbacksAndMessages(null);
                        eventListener.onAdStatusChanged(isPrimaryAvailable());
                    }

                    private boolean isPrimaryAvailable() {
                        return primaryAd != null && primaryAd.createController() != null &&
                                ComponentManager.Companion.getInstance().getAdProvider().isRewardSource(primaryAd.createController().getSource());
                    }
                }
        );

        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
        startAd(primaryAd);
    }

    /**
     * 展示后延时到达，重新加载当前广告
     * @param timeWindowMillis 延时（秒）
     */
    private void onRefreshTimeout(final int timeWindowMillis) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeWindowMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The argument is the delay in seconds from selectAndShow and only feeds the log text.
        if (currentAd != null) {
            currentAd.load();
        }
    }

    /**
     * 开始广告加载流程
     * @param ad 广告实例
     */
    private void startAd(AbstractSdkPlugin ad) {
        ad.reset();
        ad.pause();
    }

    /**
     * 获取广告的超时时间，若未缓存则从配置中获取
     * @return 超时时间（秒）
     */
    public int getTimeout() {
        // -1 is the unset marker; if the config itself returns -1, it is fetched again on the next
        // call.
        if (cachedTimeout == -1) {
            cachedTimeout = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedTimeout;
    }

    /**
     * 取消超时计时
     */
    public void cancelTimers() {
        // Clears only the wait tick and the timeout; a reload posted on refreshHandler stays
        // scheduled.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 加载广告（包括主、备广告）
     * @param context 上下文
     * @param primaryId 主广告ID
     * @param backupId 备广告ID
     * @param container 广告容器
     */
    public void loadAd(@NonNull final Context context, @NonNull String primaryId, @Nullable String backupId, @NonNull final ViewGroup container) {

        // Each call replaces the internal listener, but flags from an earlier call are kept.
        eventListener = new AdEventListener() {
            public boolean clicked = false;

            // Sends an availability result to listener.onAdReward; three SDK events share this
            // path.
            private void notifyStatus(boolean b) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdReward(b);
                }
            }

            @Override
            public void onAdDismissed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdPreloaded(boolean status) {
                notifyStatus(status);
            }

            @Override
            public void onAdImpression() {
                if (listener != null) {
                    listener.onAdClicked2();
                }
            }

            @Override
            public void onAdTimerTick(boolean b) {
                notifyStatus(b);
            }

            @Override
            public void onAdStatusChanged(boolean status) {
                notifyStatus(status);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String timeSeconds) {
                // The parameter holds the failure message. With a backup, give up only when both
                // ads have failed. If either ad has already loaded, stop the timers and report
                // success now instead of waiting. Example: the backup loads at 1 s and the primary
                // fails at 2 s; backupEnabled is true, so onAdLoaded runs at 2 s.
                if (hasSecondary.get()) {
                    if (firstFailed.get() && primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeSeconds;

                        cancelTimers();
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    } else if (loadNotified.get() || backupEnabled.get()) {
                        cancelTimers();
                        onAdLoaded();
                    }
                } else {
                    // With no backup, a primary failure closes at once.
                    if (firstFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeSeconds;

                        cancelTimers();
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // primaryLoaded means onTimeout already ran first; stopped means success was
                // already sent. Under the lock, success reaches the callback at most once.
                synchronized (lock) {
                    if (primaryLoaded.get()) {
                        return;
                    }
                    cancelTimers();
                    if (listener != null && !stopped.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        listener.onAdLoaded();
                        stopped.set(true);
                    }
                }
            }
        };

        // A null or empty backup id means only the primary is loaded.
        if (!TextUtils.isEmpty(backupId)) {
            hasSecondary.set(true);
        }
        // The primary is requested before the backup, and both share one eventListener.
        loadPrimary(context, primaryId, container, eventListener);
        if (hasSecondary.get()) {
            loadSecondary(context, backupId, container, eventListener);
        }
    }

    public AbstractSdkPlugin getCurrentAd() {
        return currentAd;
    }

    /**
     * 释放广告资源
     */
    public void release() {
        // Calls onStart on each held ad and nulls the field, so a second release does nothing.
        if (primaryAd != null) {
            primaryAd.onStart();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.onStart();
            secondaryAd = null;
        }
    }

    /**
     * 选择并展示广告
     * @param activity 当前的Activity
     */
    public void selectAndShow(Activity activity) {
        // The primary wins by default if it loaded; the backup replaces it only when its eCPM is
        // strictly higher. Example: 12.0 against 15.5 picks the backup, and 10.0 against 10.0
        // keeps the primary.
        currentAd = null;
        if (loadNotified.get()) {
            currentAd = primaryAd;
        }

        if (backupEnabled.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double primaryEcpm = currentAd.createController().getEcpm();
                double secondaryEcpm = secondaryAd.createController().getEcpm();
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryEcpm;
                if (secondaryEcpm > primaryEcpm) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (currentAd != null) {
            currentAd.onCleanup();
            currentAd.onActivityResumed(activity);
            String adName = currentAd.getOwner() != null ? currentAd.getOwner().getTag() : "";
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adName;

            // The cached count is read as a delay in seconds, and -1 turns the reload off. For 30,
            // a reload is posted 30000 ms later; the multiplication is done in long.
            int refreshTimeoutSeconds = AdConfigCache3.getInstance().getCachedCount();
            if (refreshTimeoutSeconds != -1) {
                // Pending reloads are removed first, so only one is queued at a time.
                refreshHandler.removeCallbacksAndMessages(null);
                refreshHandler.postDelayed(() -> onRefreshTimeout(refreshTimeoutSeconds), refreshTimeoutSeconds * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Nothing to show, so any pending reload is dropped.
            refreshHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 安排加载超时计时
     */
    public void scheduleRefresh() {
        // Restarting clears any earlier tick and timeout first.
        cancelTimers();

        StringDecoder.decode(new byte[]{}, new byte[]{});

        // This is the configured timeout in milliseconds; it serves both as the delay and as the
        // argument to onTimeout.
        final int refreshTimeoutSeconds = AdConfigCache3.getInstance().getTimeoutMillis();
        int secondaryTimerDelayMs = computeTimeoutMillis();

        // The tick is posted 10 ms before the wait ends. computeTimeoutMillis never exceeds the
        // config value and both run on the main looper, so the tick comes before onTimeout and a
        // loaded backup can report first. Example: local 5 s and config 3000 ms give a tick at
        // 2990 ms and a timeout at 3000 ms. A wait of zero or less skips the tick.
        if (secondaryTimerDelayMs > 0) {
            timeoutHandler.postDelayed(() -> onSecondaryTick(secondaryTimerDelayMs), secondaryTimerDelayMs - 10);
        }

        timeoutHandler.postDelayed(() -> onTimeout(refreshTimeoutSeconds), refreshTimeoutSeconds);
    }

    /**
     * 设置广告回调监听器
     * @param listener 广告回调监听器
     */
    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    /**
     * 广告事件监听器接口
     */
    public interface AdEventListener {

        /**
         * Mapping in the listener built by loadAd: onAdDismissed becomes onAdShown, onAdImpression
         * becomes onAdClicked2, the three boolean events become onAdReward, and onAdFailed becomes
         * onAdClosed when giving up. onAdClicked stays internal.
         */
        void onAdDismissed();

        void onAdPreloaded(boolean status);

        void onAdImpression();

        void onAdTimerTick(boolean b);

        void onAdStatusChanged(boolean status);

        void onAdClicked();

        void onAdFailed(String error);

        void onAdLoaded();
    }


    /**
     * 广告回调接口
     */
    public interface AdCallback {
        /**
         * onAdHidden comes only from onTimeout, and onAdClosed only when onAdFailed gives up.
         */
        void onAdShown();

        void onAdHidden();

        void onAdClicked2();

        void onAdClosed();

        void onAdReward(boolean b);

        void onAdLoaded();
    }

    /**
     * 广告配置类
     * @Description: 该类存储广告配置信息，包括超时时间和用户组。
     */
    public static class AdConfig {
        /**
         * fastjson binds these fields from the JSON keys timeout and userGroup.
         */
        @JSONField(name = "timeout")
        public int timeout;

        @JSONField(name = "userGroup")
        public String userGroup;

        public String[] getUserGroups() {
            // String.split reads the decoded separator as a regular expression; a null userGroup
            // gives null, not an empty array.
            return (userGroup != null) ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }
    }
}
