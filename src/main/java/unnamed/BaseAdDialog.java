/*
 * Base for update dialogs: subclasses build the Dialog, and the final methods route the user's
 * choice to download, ignore or cancel. attachController must run before cancel or ignore so the
 * callback is wired, and setUpdateInfo must run before download or ignore.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * BaseAdDialog 是对话框抽象类，提供了一些通用的方法和属性。
 */
public abstract class BaseAdDialog {
    // 更新信息
    public UpdateInfo updateInfo;
    // 控制器
    public AdSlot2 adController;

    // 下载回调
    private DownloadCallback listener;

    // 下载更新
    public final void startDownload() {
        TaskDispatcher.getInstance().executeWithRequest(updateInfo, adController);
    }

    // 忽略此版本
    public final void ignoreUpdate() {
        if (listener != null) {
            listener.onUpdateIgnored(updateInfo);
        }

        // The version is recorded even when no callback is attached; a null updateInfo throws
        // here.
        UpdatePreferences.addIgnoredVersion(updateInfo.getVersionCode());
    }

    // 创建对话框
    public abstract Dialog createDialog(Activity activity);

    // 设置更新信息
    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    // 用户取消
    public final void cancelUpdate() {
        if (listener != null) {
            listener.onUserCancel();
        }
    }

    // 设置控制器
    public final void attachController(AdSlot2 adSlot2) {
        this.adController = adSlot2;
        listener = this.adController.getDownloadCallback();
    }
}
