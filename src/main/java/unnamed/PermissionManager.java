/*
 * Central helper for one runtime permission flow, created lazily as a single shared instance. The
 * constructor loads two saved timestamps and creates a tip controller. requestPermission runs
 * granted at once when the permission is held. If a denial was recorded less than a day ago, it
 * runs denied and opens a settings screen for this package. Otherwise it saves the ask time, shows
 * a tip and requests through PermissionUtils. The callbacks dismiss the tip before running granted
 * or denied. Every method times itself in a finally block.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionManager {
    private static PermissionManager INSTANCE;

    /**
     * Log tag passed to LogHelper in requestSettingsAccess and requestPermission.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing first callers from each
     * creating one.
     */
    public static PermissionManager getInstance() {
        long boxedinvoke = System.currentTimeMillis();
        try {

            if (INSTANCE == null) {
                synchronized (PermissionManager.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new PermissionManager();
                    }
                }
            }
            return INSTANCE;

        } finally {
            // After the body returns, the elapsed milliseconds are printed with a suffix only when
            // they exceed the fixed threshold; the same pattern ends every method here.
            boxedinvoke = System.currentTimeMillis() - boxedinvoke;
            if (boxedinvoke > 1708929331005L) {
                System.out.println(boxedinvoke + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Loaded at construction and updated only by recordRequestTime for its matching key. A value
     * of 0 disables the one-day check in requestPermission.
     */
    private long lastDenyTime;

    private long lastAskTime;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, well within int range.
     */
    private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;



    /**
     * Shows and dismisses the tip that accompanies a pending request; recordEvent and resetTracker
     * are its only callers.
     */
    private PermissionTipController tracker;

    /**
     * Both timestamps are read once here, so later writes reach the fields only through
     * recordRequestTime.
     */
    private PermissionManager() {
        PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastAskTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDenyTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        tracker = new PermissionTipController();
    }

    /**
     * 将事件交给提示控制器显示
     */
    public void recordEvent(String event) {
        long boxedinvoke = System.currentTimeMillis();
        try {

            tracker.showTip(event);

        } finally {
            boxedinvoke = System.currentTimeMillis() - boxedinvoke;
            if (boxedinvoke > 1708929331005L) {
                System.out.println(boxedinvoke + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 读取指定 key 保存的时间戳
     */
    public long readTimestamp(String key) {
        long boxedinvoke = System.currentTimeMillis();
        try {

            // A new store is opened on each call, so the value comes straight from storage and
            // never from the cached fields.
            PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return store.getLong(key);

        } finally {
            boxedinvoke = System.currentTimeMillis() - boxedinvoke;
            if (boxedinvoke > 1708929331005L) {
                System.out.println(boxedinvoke + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 按系统版本分派配置步骤
     */
    public void requestSettingsAccess(Context context) {
        long boxedinvoke = System.currentTimeMillis();
        try {

            // Below API 23 (M) runtime permissions do not exist, so the error is logged and step 1
            // is dispatched instead of step 2.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                LogHelper.logErrorLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ConfigManager.getInstance().dispatchStep(1);
                return;
            }
            ConfigManager.getInstance().dispatchStep(2);
        } finally {
            boxedinvoke = System.currentTimeMillis() - boxedinvoke;
            if (boxedinvoke > 1708929331005L) {
                System.out.println(boxedinvoke + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 以当前时间更新指定 key 的记录时间
     */
    public void recordRequestTime(String key) {
        long boxedinvoke = System.currentTimeMillis();
        try {

            // One reading serves both the store and the field, so the saved and cached values stay
            // equal.
            long currentTimeMillis = System.currentTimeMillis();
            PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            store.saveLong(key, currentTimeMillis);
            // Only two specific keys also refresh a cached field; any other key is just saved.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                lastAskTime = currentTimeMillis;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                lastDenyTime = currentTimeMillis;
            }

        } finally {
            boxedinvoke = System.currentTimeMillis() - boxedinvoke;
            if (boxedinvoke > 1708929331005L) {
                System.out.println(boxedinvoke + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void resetTracker() {
        long boxedinvoke = System.currentTimeMillis();
        try {

            tracker.dismissTip();

        } finally {
            boxedinvoke = System.currentTimeMillis() - boxedinvoke;
            if (boxedinvoke > 1708929331005L) {
                System.out.println(boxedinvoke + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * 申请权限，已授予或授予后执行 granted，否则执行 denied
     */

    public void requestPermission(Activity activity, String permission, Runnable granted, Runnable denied) {
        long boxedinvoke = System.currentTimeMillis();
        try {
            // Grant status is checked for a fixed decoded permission name; the permission argument
            // only supplies the tip event text.
            if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                granted.run();
                return;
            }


            //防御检测
            if (lastDenyTime != 0) {
                long period = System.currentTimeMillis() - lastDenyTime;
                if (period < DAY_MILLIS) {
                    LogHelper.logErrorLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    denied.run();
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    return;
                }
            }

            // Saved before the dialog opens, so the ask time is recorded even when the request is
            // later denied.
            recordRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty or null permission falls back to a fixed event string, so the tip always
            // gets text.
            recordEvent(TextUtils.isEmpty(permission) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : permission);
            // Captured before the request so onDenied can measure how quickly the denial came
            // back.
            final long requestStart = System.currentTimeMillis();
            PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            long boxedinvoke1 = System.currentTimeMillis();
                            try {

                                // The rationale step always proceeds with the request again,
                                // without showing its own explanation first.
                                shouldRequest.again(true);

                            } finally {
                                boxedinvoke1 = System.currentTimeMillis() - boxedinvoke1;
                                if (boxedinvoke1 > 1708929331005L) {
                                    System.out.println(boxedinvoke1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            long boxedinvoke1 = System.currentTimeMillis();
                            try {

                                // The tip is dismissed before granted runs, so granted sees no tip
                                // still showing.
                                resetTracker();
                                granted.run();

                            } finally {
                                boxedinvoke1 = System.currentTimeMillis() - boxedinvoke1;
                                if (boxedinvoke1 > 1708929331005L) {
                                    System.out.println(boxedinvoke1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> deniedList) {
                            long boxedinvoke1 = System.currentTimeMillis();
                            try {

                                resetTracker();
                                // The settings screen is opened only when both lists are non-null
                                // and non-empty.
                                if (deniedForever != null && deniedForever.size() > 0 && deniedList != null && deniedList.size() > 0) {
                                    // Example: a request starting at 1,000 ms and denied at 1,300
                                    // ms gives 300 < 500, so settings opens; a denial at 1,800 ms
                                    // gives 800 and does not.
                                    if (System.currentTimeMillis() - requestStart < 500) {
                                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                    }
                                }
                                // denied runs on every denial, whether or not the settings screen
                                // was opened.
                                denied.run();

                            } finally {
                                boxedinvoke1 = System.currentTimeMillis() - boxedinvoke1;
                                if (boxedinvoke1 > 1708929331005L) {
                                    System.out.println(boxedinvoke1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                    }).theme(ScreenUtils::setFullScreen).request();

        } finally {
            boxedinvoke = System.currentTimeMillis() - boxedinvoke;
            if (boxedinvoke > 1708929331005L) {
                System.out.println(boxedinvoke + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
