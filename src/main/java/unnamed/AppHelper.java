/*
 * Static helpers, with no instances, for feature checks, dialogs, intents and device and app data.
 * Every feature check goes through checkFeatureState with the Application obtained from
 * AdConfigHolder2. When FeatureFlags.isDebug() is false that method only asks whether an app is
 * installed; otherwise a value read from StorageSettings can force the result true or false before
 * the install check applies. Dialog button clicks are reported to SensorsDataAutoTrackHelper after
 * they are handled. getApplication must have a configured Application behind it before any helper
 * that calls it runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 应用助手类 - 提供应用相关功能
 * 处理功能状态检查、对话框显示、设备与应用信息获取等
 */
public class AppHelper {

    /**
     * 私有构造函数，防止实例化
     */
    private AppHelper() {
    }


    /**
     * 检查固定功能键的状态
     */
    public static boolean isFeatureEnabled(Context context) {
        // The context argument is not used; the Application from getApplication is passed instead.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        return checkFeatureState(getApplication(), key);
    }


    /**
     * 检查特定功能的启用状态
     * 根据功能标志和配置值决定功能是否可用
     */
    public static boolean checkFeatureState(Context context, String featureKey) {
        // 检查功能标志
        if (!FeatureFlags.isDebug()) {
            // 功能标志关闭时，使用默认检查逻辑
            return AppUtils2.isAppInstalled(context, featureKey);
        }

        // 根据功能键选择对应的配置项
        int caseIndex = -1;
        // The hashCode switch narrows the key, and equals then confirms it, so an unknown key with
        // a colliding hash fails equals and leaves caseIndex at -1.
        switch (featureKey.hashCode()) {
            case -973170826:
                if (featureKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    caseIndex = 0;
                }
                break;
            case -69877540:
                if (featureKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    caseIndex = 3;
                }
                break;
            case 1855462465:
                if (featureKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    caseIndex = 2;
                }
                break;
            case 2049668591:
                if (featureKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    caseIndex = 1;
                }
                break;
            default:
                break;
        }

        // 根据功能键获取配置值
        String configValue = null;
        // Each known key reads its own storage entry with its own default, while an unrecognised
        // key gets the empty string and falls through to the install check.
        switch (caseIndex) {
            case 0:
                configValue = StorageSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 1:
                configValue = StorageSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                configValue = StorageSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 3:
                configValue = StorageSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                // The empty string matches neither of the constants compared below, as long as
                // those constants are not empty themselves.
                configValue = "";
                break;
        }

        // 根据配置值判断功能状态
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(configValue)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(configValue)) {
            return false;
        }

        // 默认情况下检查应用是否安装
        return AppUtils2.isAppInstalled(context, featureKey);
    }


    /**
     * 检查固定功能键的状态
     */
    public static boolean isPrivacyGranted() {
        // Same path as the other fixed-key checks, with a different key.
        return checkFeatureState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 显示确认对话框
     * 提供两个按钮的对话框，可选在点击后关闭当前Activity
     */
    public static void showDialog(final Context context, String title, final boolean closeCurrentActivity) {
        // The title comes from a constant, and the title parameter is actually used as the message
        // body.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(title);
        
        // 设置取消按钮
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons dismiss the dialog first and, when requested, finish the Activity
                // resolved from context; only the positive button goes on to open settings.
                dialog.dismiss();
                if (closeCurrentActivity) {
                    // getActivityByContext may find no Activity, for example for a non-Activity
                    // context, so finish is guarded by the null check.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        
        // 设置确定按钮
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (closeCurrentActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // openAppSettings starts from the Application context, so it still works after the
                // Activity has been finished just above.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        
        // Not cancelable, so the dialog closes only through one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * 显示消息对话框
     * 简化的对话框显示方法
     */
    public static void showMessageDialog(Context context, String title) {
        // The current Activity is never closed from this variant.
        showDialog(context, title, false);
    }


    /**
     * 检查固定功能键的状态
     */
    public static boolean isSupportEnabled() {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        return checkFeatureState(getApplication(), key);
    }


    /**
     * 获取应用Application实例
     * 通过广告配置持有者获取应用实例
     */
    public static Application getApplication() {
        // Every helper here that needs a Context depends on this chain of getters being populated.
        return AdConfigHolder2.getInstance().getConfig().getApplication();
    }


    /**
     * 获取存储的标识符
     * 从存储中获取或生成唯一标识符
     */
    public static String getStoredId() {
        // The id lives in session preferences, so later calls return the same value until that
        // storage is cleared.
        PrefsHelper prefs = PrefsHelper.getSessionPrefs(getApplication());
        String id = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        
        // 如果ID为空，生成新的随机ID并存储
        if (TextUtils.isEmpty(id)) {
            // A missing or empty value leads to generating a new id and storing it.
            id = generateRandomId();
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            // apply writes asynchronously, but the value is already in the preferences object, so
            // it is returned at once.
            prefs.apply();
        }
        return id;
    }


    /**
     * 以当前包名构造Uri并启动对应页面
     */
    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data Uri is a constant prefix followed by this app's package name.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        // NEW_TASK is needed because the start happens from the Application context, not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 携带两段文本启动系统选择器
     */
    public static void shareText(String subject, String content) {
        Intent shareIntent = new Intent();
        // The action, the two extra keys and the MIME type all come from constants; content and
        // subject go into separate extras.
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subject);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 创建选择对话框
        Intent chooserIntent = Intent.createChooser(shareIntent, null);
        // 从Application上下文启动需要新任务栈
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooserIntent);
    }


    /**
     * 生成随机ID
     * 基于时间戳和随机数生成唯一标识符
     */
    private static String generateRandomId() {
        StringBuilder idBuilder = new StringBuilder();
        // The current millisecond count comes first, so ids made later usually sort after earlier
        // ones of equal length.
        idBuilder.append(String.valueOf(System.currentTimeMillis()));
        
        // 添加5位随机数字
        Random random = new Random();
        // Five independent digits from 0 to 9 are appended, leading zeros included; for example a
        // 13-digit millisecond value plus 40719 gives an 18-character id.
        for (int i = 0; i < 5; i++) {
            idBuilder.append(random.nextInt(10));
        }
        return idBuilder.toString();
    }


    /**
     * 以指定文件为数据启动页面
     */
    public static void installApk(String apkPath, Context context) {
        // The intent action and the MIME type passed below both come from constants.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(apkPath);
        
        // FileUris builds the file Uri for the intent and sets its data, type and flags from
        // apkFile.
        FileUris.setDataAndTypeWithFlags(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);
        
        // The start goes through AppUtils2 rather than calling startActivity directly.
        AppUtils2.startActivitySafely(context, intent);
    }


    /**
     * 获取用户安装的应用列表
     * 返回用户安装的非系统应用信息
     */
    public static Map<String, String> getUserAppNames(Context context) {
        // A null context yields an empty map, never null.
        Map<String, String> appMap = new HashMap<>();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 asks for basic package info only.
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
            
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo packageInfo = packageInfoList.get(i);
                
                // 过滤系统应用
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = packageInfo.packageName;
                    // packageInfoList.get(i) here is the same element already held in packageInfo.
                    CharSequence label = packageManager.getApplicationLabel(packageInfoList.get(i).applicationInfo);
                    
                    // 确保标签不是包名
                    if (!label.equals(packageName)) {
                        appMap.put(packageName, String.valueOf(label));
                    }
                }
            }
        }
        return appMap;
    }


    /**
     * 获取设备信息
     * 获取设备ID和MAC地址
     */
    public static String[] getDeviceInfo(Context context) {
        // The array always has two slots, the device id first and the MAC second.
        String[] deviceInfo = new String[2];
        if (context != null) {
            // Slots stay null when the context is null or a call throws; if reading the device id
            // throws, the MAC is not read at all.
            try {
                deviceInfo[0] = DeviceConfig.getDeviceId(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
                // 捕获并忽略异常
            }
        }
        return deviceInfo;
    }


    /**
     * 显示权限申请理由对话框
     * 为权限申请提供用户说明
     */
    public static void showRationaleDialog(Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest request) {
        // Positive continues the permission request with again(true), and negative declines it
        // with again(false).
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        final int viewId = which;
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, viewId);
                    }
                }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        final int viewId = which;
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, viewId);
                    }
                }).show();
    }


    /**
     * 检查固定功能键的状态
     */
    public static boolean isAnalyticsEnabled() {
        // Same fixed-key check path as the others, using its own constant.
        return checkFeatureState(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
