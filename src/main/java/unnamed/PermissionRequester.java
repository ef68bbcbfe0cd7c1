/*
 * Asks the user for a permission through PermissionUtils and reacts to the outcome, and separately
 * maps the device's OAID to a token. On grant it registers a debug model carrying an edit item
 * with the SDK instance and refreshes it; on denial it shows a toast, plus a dialog when a
 * permission is denied forever. The callbacks reach the constructor's activity through the static
 * getActivity accessor.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 介绍：申请权限
 */
public class PermissionRequester {

    private Activity activity;

    public PermissionRequester(Activity activity){
        this.activity = activity;
    }

    public void requestPermission() {
        // The rationale handler calls request.again(true) so the request is repeated, and the
        // theme step puts the permission screen's activity into full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, request) -> request.again(true)).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted) {
                SdkInstanceProvider.getSdkInstance(AppHelper.getApplication())
                        .add(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createEditItem(getActivity(PermissionRequester.this))))
                        .refresh();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The dialog appears only when at least one permission is denied forever; the
                // toast below shows on every denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppHelper.showDialog(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastHelper.showShortToast(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }

    public static String resolveToken() {
        String token = "";
        String tokenCat = DeviceInfo.getOaidOrDefault(true);
        // Candidates are checked in order and the first match sets the token; with no match it
        // keeps its initial value.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tokenCat)) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppConstants.configText36.equals(tokenCat)) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tokenCat)) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tokenCat)) {
            token = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return token;
    }

    public static Activity getActivity(PermissionRequester permissionRequester) {
        return permissionRequester.activity;
    }
}
