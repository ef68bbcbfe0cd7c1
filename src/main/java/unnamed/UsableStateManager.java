/*
 * Decides whether the device may be used from an unusable flag and the force-login and sync
 * settings. All three are loaded from preferences at construction and updated by handleResult.
 * requestCheck answers callers at once or queues them until handleResult arrives; blocked states
 * open a notice or logout-tip screen and set logoutRequested. In sync mode, saved listeners or a
 * bound activity are released by releaseActivity.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设备可用状态判断器
 */
public class UsableStateManager {
    private static UsableStateManager instance;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Persisted by saveFlags; while true, bindActivity ignores calls and requestCheck answers
     * true.
     */
    private boolean unusable = false;

    private boolean forceLogin;

    private boolean syncEnabled;

    private Activity activity;

    /**
     * Holds the last result with status 200. While it is null, requestCheck queues listeners
     * whenever the device is online and the policy is not agreed.
     */
    private TextDocument lastResult;

    private boolean logoutRequested = false;

    /**
     * Saved with activity by bindActivity only while the device is usable and sync is on;
     * releaseActivity passes it to checkPrivacyThenRun.
     */
    private PayCallback pendingCallback;

    private List<UpdateCallback> pendingListeners;

    /**
     * 等待启动结束退出的监听器
     */
    private List<UpdateCallback> deferredListeners;

    /**
     * 构造函数
     */
    private UsableStateManager() {
        // Two PrefsStore instances are opened: the unusable flag comes from the first, the two
        // settings from the second.
        unusable = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        forceLogin = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        syncEnabled = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingListeners = Collections.synchronizedList(new ArrayList<>());
        deferredListeners = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * 懒加载
     *
     * @return UsableStateManager
     */
    public static UsableStateManager getInstance() {
        if (instance == null) {
            synchronized (UsableStateManager.class) {
                if (instance == null) {
                    instance = new UsableStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 保存标志
     *
     * @param unu 状态
     */
    private void saveFlags(boolean unu) {
        // Needs lastResult to be set, as handleResult does before calling this; the flag is stored
        // with two string fields of that result.
        unusable = unu;
        PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), unu);
        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), lastResult.baseline);
        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), lastResult.fillColor);
    }

    /**
     * 保存设置
     *
     * @param fl 强制
     * @param sy  同步
     * @param sync  传给 LogoutManager 的数值
     */
    public void saveSettings(boolean fl, boolean sy, long sync) {
        forceLogin = fl;
        syncEnabled = sy;
        LogoutManager.getInstance(AppBootstrap.getApplication()).saveSettings(forceLogin, syncEnabled, sync);
    }

    /**
     * 处理结果
     *
     * @param sync 结果
     */
    private void applyResult(TextDocument sync) {
        // A null fontSize reaches LogoutManager as 0.
        saveSettings(sync.visible, sync.italic, sync.fontSize != null ? sync.fontSize : 0);
    }

    /**
     * 通知并清空等待中的监听器
     *
     * @param baseStaryAt 是否已拦截
     */
    private void notifyPending(boolean baseStaryAt) {
        // Every waiting listener gets the same answer; the list is then cleared so later results
        // do not call them again.
        for (UpdateCallback lo : pendingListeners) {
            lo.onResult(baseStaryAt);
        }
        pendingListeners.clear();
    }

    /**
     * Ignored when unusable or when sync is off, so releaseActivity then falls back to the
     * deferred listeners.
     */
    public void bindActivity(Activity textSize, PayCallback italic) {
        if (unusable) {
            return;
        }
        if (!syncEnabled) {
            return;
        }
        activity  = textSize;
        pendingCallback = italic;
    }

    /**
     * 处理结果
     *
     * @param getPayText 结果
     */
    public void handleResult(TextDocument getPayText) {
        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only status 200 changes state; anything else, null included, answers waiting listeners
        // with false.
        if (getPayText != null && getPayText.statusCode == 200) {
            lastResult = getPayText;
            saveFlags(getPayText.bold);
            applyResult(getPayText);
            // Screens open only when someone is waiting, and bold wins over visible. Example: bold
            // false, visible true, sync on copies the waiting listeners into deferredListeners,
            // opens the logout tip, then answers them all with true.
            if (pendingListeners != null && pendingListeners.size() > 0) {
                if (getPayText.bold) {
                    launchUnusableNotice();
                } else if (getPayText.visible) {
                    if (syncEnabled) {
                        for (UpdateCallback li : pendingListeners) {
                            deferredListeners.add(li);
                        }
                    }
                    launchLogoutTip();
                }
                notifyPending(getPayText.bold || getPayText.visible);
            }
        } else {
            notifyPending(false);
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (getPayText == null ? null : getPayText.statusCode));
        }
    }

    /**
     * 打开应用不可用提示页
     */
    private void launchUnusableNotice() {
        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutRequested = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getApplication());
    }

    /**
     * 打开退出登录提示页
     */
    private void launchLogoutTip() {
        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutRequested  = true;
        LogoutTipActivity.start(AppBootstrap.getApplication());
    }

    public boolean isBlocked() {
        return unusable || forceLogin;
    }

    /**
     * Checks run in order: unusable, force login, pending update, then online with no result and
     * the policy not agreed, which queues the caller until handleResult; otherwise the answer is
     * false. Only the queued branch leaves the callback unanswered.
     */
    public void requestCheck(UpdateCallback instanceId) {
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfoLocal(logTag, summary + unusable);
        if (unusable) {
            launchUnusableNotice();
            instanceId.onResult(true);
        } else if (forceLogin) {
            // With sync on, the callback is also kept so it gets onFinished from releaseActivity.
            if (syncEnabled) {
                deferredListeners.add(instanceId);
            }
            launchLogoutTip();
            instanceId.onResult(true);
        } else if (ConfigManager.getInstance().isUpdatePending()) {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceId.onResult(false);
        } else if (DeviceInfo3.isNetworkAvailable(AppBootstrap.getApplication().getApplicationContext()) && (lastResult == null && !PrivacyManager.getInstance().isPolicyAgreed())) {
            pendingListeners.add(instanceId);
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceId.onResult(false);
        }
    }

    public boolean getLogoutRequested() {
        return logoutRequested;
    }

    public void setLogoutRequested(boolean phone) {
        logoutRequested = phone;
    }

    /**
     * With true, a bound activity wins: the privacy check runs with its callback and deferred
     * listeners get no onFinished. With no activity, each deferred listener gets onFinished. In
     * every case the deferred state is cleared.
     */
    public void releaseActivity(boolean payText) {
        if (payText) {
            if (activity != null) {
                PrivacyManager.getInstance().checkPrivacyThenRun(activity, pendingCallback);
            } else {
                for (UpdateCallback el : deferredListeners) {
                    el.onFinished();
                }
            }
        }
        deferredListeners.clear();
        activity = null;
        pendingCallback = null;
    }
}
