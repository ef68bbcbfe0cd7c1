/*
 * Downloads files through the system DownloadManager, installs each finished file, and can launch
 * a tracked app once its package is installed. One lazily created instance holds three
 * collections: download id to package, packages still downloading, and packages to launch after
 * install. download() starts a thread that enqueues the request and records the package. A
 * completion receiver then installs the file and drops the package from the pending list, and a
 * package-change receiver launches auto-install apps. When both lists are empty, the receivers are
 * unregistered, every collection is cleared and the singleton is reset, so the next getInstance
 * builds a fresh helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built helper.
     * unregisterAndClear sets it back to null.
     */
    private static volatile DownloadHelper instance;

    private static final String DOWNLOAD_PATH =
            Environment.DIRECTORY_DOWNLOADS + File.separator +
                    StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds entries only for downloads that have a non-empty package name. It is emptied only by
     * unregisterAndClear.
     */
    private final ConcurrentHashMap<Long, String> downloadIdToPackage;
    /**
     * Synchronized lists, because they are written on the enqueue worker thread and read in the
     * broadcast receivers.
     */
    private final List<String> pendingPackages;
    private final List<String> autoInstallPackages;
    private DownloadManager downloadManager;
    private Context context;
    private BroadcastReceiver downloadCompleteReceiver;
    private BroadcastReceiver packageChangeReceiver;

    private DownloadHelper(Context context) {
        // Stores the application context instead of the one passed in. Both receivers are
        // registered on it.
        this.context = context.getApplicationContext();
        pendingPackages = Collections.synchronizedList(new ArrayList<>());
        autoInstallPackages = Collections.synchronizedList(new ArrayList<>());
        downloadIdToPackage = new ConcurrentHashMap<>();
        // Receivers are registered at construction, so each new instance listens until
        // unregisterAndClear runs.
        registerReceivers();
    }

    private void registerReceivers() {
        packageChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only the decoded action is handled. The package name comes from the
                // scheme-specific part of the intent's data URI.
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String pkg = intent.getData().getSchemeSpecificPart();
                    // The app is launched only if it was queued for auto-install. Removing it may
                    // leave both lists empty and release the helper.
                    if (autoInstallPackages.contains(pkg)) {
                        AppUtils2.launchApp(context, pkg);
                        autoInstallPackages.remove(pkg);
                        releaseIfIdle();
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.context.registerReceiver(packageChangeReceiver, filter);

        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Defaults to -1 when the extra is absent.
                    long downloadId = intent.getLongExtra(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);

                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);

                    String apkPath = null;
                    Cursor c = null;
                    try {
                        // Reads the decoded column from the first matching row. Any failure is
                        // printed and leaves apkPath null, so no install is attempted.
                        c = downloadManager.query(query);
                        if (c.moveToFirst()) {
                            apkPath = c.getString(c.getColumnIndex(
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closes the cursor even when the query or the column lookup throws.
                        if (c!=null) {
                            c.close();
                        }
                    }

                    if (apkPath != null) {
                        AppHelper.installApk(apkPath, DownloadHelper.this.context);
                    }
                    // pkg is null for downloads enqueued without a package. Removing null then
                    // changes nothing, because null is never added to the list.
                    String pkg = downloadIdToPackage.get(downloadId);
                    pendingPackages.remove(pkg);

                    // Checked after every completion, so an untracked download can still release
                    // the helper when both lists are already empty.
                    releaseIfIdle();
                }
            }
        };
        this.context.registerReceiver(downloadCompleteReceiver,
                new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * 当下载和待安装列表都为空时，释放资源
     */
    private void releaseIfIdle() {
        // Only the two lists decide this. Entries left in the id map do not keep the helper alive.
        if (pendingPackages.isEmpty() && autoInstallPackages.isEmpty()) {
            unregisterAndClear();
        }
    }

    public static void doEnqueue(DownloadHelper instance, String title, String downloadUrl,
            String appPackage, boolean isAutoInstall) {
        instance.enqueueDownload(title, downloadUrl, appPackage, isAutoInstall);
    }

    /**
     * 销毁单例
     */
    public static void destroyInstance() {
        // Does nothing when no helper exists. Otherwise it unregisters the receivers and resets
        // the singleton, even if downloads are still pending.
        if (instance != null) {
            instance.unregisterAndClear();
        }
    }

    public static void onDownloadFinished(DownloadHelper instance) {
        instance.releaseIfIdle();
    }

    public static Context getContext(DownloadHelper instance) {
        return instance.context;
    }

    private void enqueueDownload(String title, String downloadUrl, String appPackage,
            boolean isAutoInstall) {
        // DownloadManager is fetched on the first enqueue and reused. The completion receiver's
        // query depends on it being set by then.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            Uri downloadUri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            // A null title becomes the current millisecond count as a decimal string, so every
            // request gets a file name.
            String fileName =
                    title == null ? String.valueOf(System.currentTimeMillis()) : title;
            // Slashes and backslashes become underscores so the name stays a single path segment;
            // for example "a/b\c" becomes "a_b_c".
            fileName = fileName.replace('/', '_').replace('\\', '_');
            // The decoded suffix is appended only when the name does not already end with it, so
            // it is never doubled.
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName = fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            File destFile = context.getExternalFilesDir(DOWNLOAD_PATH + File.separator + fileName);
            if (destFile.exists()) {
                destFile.delete();
            }

            // Saves the file under the DOWNLOAD_PATH subfolder of the app's external files
            // directory, using the cleaned name.
            request.setDestinationInExternalFilesDir(context, DOWNLOAD_PATH,fileName);

            request.setDescription((title == null ? "" : title) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The notification stays after completion, and the file is shown to the media scanner
            // and in the Downloads UI.
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            long downloadId = downloadManager.enqueue(request);

            // Only downloads with a package name are tracked as pending. Untracked ones are still
            // installed on completion but are never launched.
            if (!TextUtils.isEmpty(appPackage)) {
                downloadIdToPackage.put(downloadId, appPackage);
                pendingPackages.add(appPackage);
                if (isAutoInstall) {
                    autoInstallPackages.add(appPackage);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a rejected URI or an enqueue error, shows a toast. It is posted
            // to the main looper because this code runs on the thread started by download().
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeToast(context, title + StringDecoder.decode(new byte[]{},
                            new byte[]{}), Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }
    }

    /**
     * Unregisters both receivers, empties all three collections and nulls the singleton.
     */
    private void unregisterAndClear() {
        context.unregisterReceiver(packageChangeReceiver);
        context.unregisterReceiver(downloadCompleteReceiver);
        pendingPackages.clear();
        autoInstallPackages.clear();
        downloadIdToPackage.clear();
        instance = null;
    }

    /**
     * Returns the live synchronized list, not a copy, so changes made by a caller affect what the
     * receivers see.
     */
    public static List getAutoInstallList(DownloadHelper instance) {
        return instance.autoInstallPackages;
    }

    public static List getPendingList(DownloadHelper instance) {
        return instance.pendingPackages;
    }

    public static DownloadManager getDownloadManager(DownloadHelper instance) {
        return instance.downloadManager;
    }

    public static ConcurrentHashMap getDownloadIdMap(DownloadHelper instance) {
        return instance.downloadIdToPackage;
    }

    /**
     * The outer check skips locking once the helper exists. The inner check stops two racing
     * threads from building two helpers and registering receivers twice.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 下载文件
     *
     * @param title 文件标题
     * @param downloadUrl 下载链接
     * @param appPackage 应用包名
     * @param isAutoInstall 是否自动安装
     */
    public void download(String title, String downloadUrl,
                         String appPackage, boolean isAutoInstall) {
        // Each call starts a new thread to enqueue, so the method returns at once and a failure
        // surfaces only as a toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doEnqueue(DownloadHelper.this,title, downloadUrl, appPackage, isAutoInstall);
            }
        }).start();
    }
}
