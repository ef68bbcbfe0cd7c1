/*
 * Requests a runtime permission through PermissionUtils and, once it is granted, registers two
 * debug models with the SDK instance and refreshes it. The rationale callback always asks again,
 * and the theme callback puts the permission screen into full-screen mode. On denial a toast is
 * shown, preceded by a dialog when any permission was permanently denied.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试面板启动器
 * 负责处理权限请求和调试面板的启动
 */
public class DebugPanelLauncher {
    
    /**
     * 请求必要权限并显示调试面板
     * 
     * @param hostActivity 宿主Activity
     */
    public static void requestPermissionsAndShowDebug(Activity hostActivity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    // Runs only after the permission is granted, so the debug models are never
                    // registered without it.
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 获取调试模型并显示调试面板
                        DebugModel debugModel = InformationDisplay.getDebugModel(hostActivity);
                        // The second model pairs the host activity and a decoded label with a
                        // callback that calls SdkInformationDisplay.display for that same
                        // activity.
                        DebugModel modelBuilder = DebugModel.newDebugModel(
                            hostActivity, 
                            StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            () -> SdkInformationDisplay.display(hostActivity)
                        );
                        // Both models are added in order on the same chained instance, and refresh
                        // runs after both adds.
                        SdkInstanceProvider.getSdkInstance(AppHelper.getApplication())
                                .add(debugModel)
                                .add(modelBuilder)
                                .refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A non-empty permanently-denied list means asking again cannot help, so a
                        // dialog is shown first.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showDialog(hostActivity,StringDecoder.decode(new byte[]{}, new byte[]{}),false);
                        }
                        // Shown on every denial, whether or not the dialog above appeared.
                        ToastHelper.showShortToast(hostActivity,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }
    
}
