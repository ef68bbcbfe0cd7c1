/*
 * Requests one permission through PermissionUtils with a full-screen theme. Once the permission is
 * granted, it registers a chain of debug models with the SDK's DebugManager and refreshes it. The
 * first model added is built with the activity's edit item, followed by the jump-ad, display,
 * route, jump, edit and function-switch models, and finally the main component's model if one
 * exists. On denial, a dialog is shown first if any permission is denied forever, and a toast is
 * shown in every case.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * Debug菜单启动器类，用于启动应用程序的调试菜单。
 * 在获得所需权限后才会启动调试菜单。
 */
public class DebugMenuLauncher {
    /**
     * 启动调试菜单的方法。
     *
     * @param activity 启动调试菜单的活动实例。
     */
    public static void launchDebugMenu(Activity activity) {
        // The rationale callback always re-requests, so the user is prompted again instead of the
        // flow stopping.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel idm = InformationDisplay.getDebugModel(activity);
                        DebugModel drm = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel djm = new DebugCreateJump().getDebugModel(activity);
                        DebugModel dajm = new DebugCreateJumpAd().getDebugModel(activity);
                        DebugModel ifm = InformationEdit.getDebugModel(activity);
                        // Each add returns the manager, which lets the calls chain. The first
                        // model is built new from the application, with the activity's edit item
                        // appended.
                        DebugManager debug = SdkInstanceProvider.getSdkInstance(AppHelper.getApplication()).add(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createEditItem(activity))).add(dajm).add(idm).add(drm).add(djm).add(ifm).add(FunctionSwitch.getDebugModel());
                        // The main component may have no debug model, so it is added only when it
                        // is non-null.
                        DebugModel established = ComponentManager.Companion.getInstance().getMainComponent().getDebugModel();
                        if (established != null) {
                            debug.add(established);
                        }
                        // refresh runs once, after all the models have been added.
                        debug.refresh();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The dialog appears only when some permission is denied permanently, and
                        // the toast follows in every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showShortToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
