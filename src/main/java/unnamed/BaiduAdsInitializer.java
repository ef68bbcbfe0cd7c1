/*
 * Starts the com.baidu.mobads SDK for this app and asks the miitmdid library for an OAID. initSdk
 * checks that an app id is configured and, on Android 9 and later, gives non-main processes their
 * own WebView data directory. It initializes the ad config and marks the base flag only when the
 * process name starts with the package name, then starts the OAID lookup, whose callback only logs
 * the value. onActivityReady sets the SDK's permission flags once per instance on API 23 and
 * later, guarded by the inherited resumeCheckPending field. isCodeAllowed admits lep 5 and 6,
 * while canInit admits every value.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

/**
 * 初始化百度广告
 */
public class BaiduAdsInitializer extends AbstractSdkInitializer {

    /**
     * 百度广告 SDK 名字
     */
    private static final String sdkName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Preference key recording whether the SDK's app-list permission flag has already been turned
     * on.
     */
    private static final String permissionFlagKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 通过 ActivityManager 获取当前进程的名字
     *
     * @return 返回进程的名字
     */
    private String getProcessName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null context yields null rather than an exception.
        if (context == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708929331189L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager am = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        // Scans the running processes for the entry whose pid matches this process; if none
        // matches, the loop falls through and null is returned.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid()) {
                String processName = info.processName;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708929331189L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 初始化百度广告服务
     *
     * @param context 上下文对象
     * @param config  广告配置信息
     */
    private void initAds(Context context, final AdConfig5 config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the config from the app name and Baidu app id in AdConfig5, bound to the
        // application context rather than the passed one.
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName(config.getAppName())
                .setAppsid(config.getBaiduAppId())
                .build(context.getApplicationContext());
        // Starts the SDK with the built config, then allows it to read the device ID.
        bdAdConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each check turns on the matching SDK permission setting only while the runtime
        // permission is not granted; permissions already granted leave their setting untouched.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // Location is enabled when either of the two checked permissions is missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        // 应用列表权限只开启一次
        PrefsStore preference = new PrefsStore(activity, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String key = permissionFlagKey;
        // The flag is saved before the SDK call, so later runs skip the call even if this call
        // throws.
        if (!preference.getBooleanOr(key, false)) {
            preference.saveBoolean(key, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * OAID 获取结果回调，拿到后打印出来
     */
    private static void handleOaid(boolean supported, IdSupplier idSupplier) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null supplier is ignored; otherwise the OAID is appended to a fixed prefix and logged
        // as a warning.
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + oaid);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化百度广告SDK
     *
     * @param context 上下文对象
     * @param config  广告配置
     */
    @Override
    public void initSdk(Context context, AdConfig5 config) {
        long currentTimeMillis = System.currentTimeMillis();
        String baiduAppId = config.getBaiduAppId();
        // Without an app id nothing is initialized and markInitialized is never called, so
        // isInitialized stays false and the OAID step is skipped too.
        if (TextUtils.isEmpty(baiduAppId)){
            LogHelper.logErrorLocal(null,StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708929331189L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String currentProcessName = PackageUtils.getProcessName(context);

        // From Android 9 one WebView data directory cannot be shared by several processes, so any
        // process whose name differs from the package name gets a suffix equal to that process
        // name.
        if (Build. VERSION. SDK_INT >= Build. VERSION_CODES. P) {
            if (!context.getPackageName().equals(currentProcessName)) {
                WebView.setDataDirectorySuffix(currentProcessName);
            }
        }


        // startsWith lets both the main process and its sub-processes qualify, e.g. package "a.b"
        // with process "a.b:remote" passes; a null name skips ad setup.
        if (currentProcessName != null && currentProcessName.startsWith(context.getPackageName())) {
            initAds(context, config);
            markInitialized();
        }


        try {
            // The OAID lookup runs whenever the app-id check passed, whatever the process check
            // gave, and uses the application from AppBootstrap rather than the passed context; the
            // returned code is logged.
            int code = MdidSdkHelper.InitSdk(AppBootstrap.getApplication(), true, (boolean supported, IdSupplier supplier) ->
                    handleOaid(supported, supplier)
            );
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + code);
        } catch (Throwable e){
            // Any Throwable, including linkage errors when the library is absent, is only printed,
            // so initSdk returns normally and a flag already set above is kept.
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityReady(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityReady(activity);

        // checkSelfPermission needs API 23, so permission flags are set only on the first call at
        // that level or higher.
        if (resumeCheckPending) {
            if (Build. VERSION. SDK_INT >= 23) {
                requestPermissions(activity);
            }
        }

        // Cleared after the first call on any API level, so later calls on this instance never
        // repeat the permission step.
        resumeCheckPending = false;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否可以进行广告初始化
     *
     * @param lep 联盟商类型
     * @return 是否可以进行初始化
     */
    @Override
    public boolean canInit(int lep) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Accepts every lep value.
        return true;
    }

    @Override
    public String getSdkName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the static name that getSdkTag and reportStatus in the base class reuse.
        String s = sdkName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public boolean isCodeAllowed(int lep) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: lep 5 or 6 gives true, and lep 4 gives false.
        boolean allowed = lep == 6 || lep == 5;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929331189L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }
}
