/*
 * Forwards download events to two listeners: a primary one taken from the ad slot, and a secondary
 * progress listener. The secondary listener is built on start when the slot's config asks for
 * progress to be shown and a live activity exists. setAdSlot must run before onStart, because
 * building the secondary listener reads the slot's config. setUpdateInfo should also come first,
 * since that listener is built from the update info. An exception from either listener is passed
 * to onError, which forwards it and only prints anything thrown from there.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class CompositeAdListener implements DownloadCallback2 {
    private DownloadCallback2 primaryListener;
    private DownloadCallback2 secondaryListener;
    private AdSlot2 adSlot;
    private UpdateInfo updateInfo;

    /**
     * Static accessors used by the posted Runnable in promptInstall to read this instance's
     * fields.
     */
    public static AdSlot2 getAdSlot(CompositeAdListener compositeAdListener) {
        return compositeAdListener.adSlot;
    }

    public static UpdateInfo getUpdateInfo(CompositeAdListener compositeAdListener) {
        return compositeAdListener.updateInfo;
    }

    /**
     * Creates the secondary listener at most once. When no live activity is found it stays null,
     * and a later call tries again.
     */
    private DownloadCallback2 ensureSecondaryListener() {
        if (secondaryListener == null && adSlot.getConfig().isProgressShown()) {
            Activity activity = AppContextHolder.getInstance().getCurrentActivity();
            if (UiUtils.isActivityAlive(activity)) {
                secondaryListener = adSlot.getDownloadNotifier().configure(adSlot, updateInfo).createProgressListener(updateInfo, activity);
            }
        }
        return secondaryListener;
    }

    @Override
    public void onFileReady(File file) {
        // If the primary listener throws, the secondary one misses this event and receives onError
        // instead.
        try {
            if (primaryListener != null) {
                primaryListener.onFileReady(file);
            }
            if (secondaryListener != null) {
                secondaryListener.onFileReady(file);
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    public void setAdSlot(AdSlot2 adSlot) {
        this.adSlot = adSlot;
        primaryListener = adSlot.getDownloadCallback();
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    /**
     * Runs on the main thread. It installs the file directly when there is no live activity or the
     * config skips the dialog; otherwise it shows the install dialog for the current activity.
     */
    public void promptInstall(final File apkFile) {
        final AdSlot2  currentSlot= adSlot;
        UiUtils.getMainHandler().post(new Runnable() {
            public void run() {
                DialogAdTask createDialogTask = currentSlot.createDialogTask();
                createDialogTask.setHost(currentSlot);
                createDialogTask.setRequest(CompositeAdListener.getUpdateInfo(CompositeAdListener.this));
                createDialogTask.setApkFile(apkFile);
                Activity currentActivity = AppContextHolder.getInstance().getCurrentActivity();

                if (!UiUtils.isActivityAlive(currentActivity) || CompositeAdListener.getAdSlot(CompositeAdListener.this).getConfig().isSkipDialog()) {
                    createDialogTask.install();
                } else {
                    DialogUtils.showSafely(createDialogTask.createDialog(currentActivity));
                }
            }
        });
    }

    @Override
    public void onStart() {
        try {
            if (primaryListener != null) {
                primaryListener.onStart();
            }
            secondaryListener = ensureSecondaryListener();
            if (secondaryListener != null) {
                secondaryListener.onStart();
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    @Override
    public void onProgress(long current, long total) {
        try {
            if (primaryListener != null) {
                primaryListener.onProgress(current, total);
            }
            if (secondaryListener != null) {
                secondaryListener.onProgress(current, total);
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }


    }

    @Override
    public void onError(Throwable error) {
        try {
            if (primaryListener != null) {
                primaryListener.onError(error);
            }
            if (secondaryListener != null) {
                secondaryListener.onError(error);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
