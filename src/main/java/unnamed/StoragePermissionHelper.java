/*
 * Runs the runtime-permission flow for two storage permission sets on a JYCheckPermissionActivity.
 * A request method first checks whether the set is already granted and, if it is, calls the
 * activity's follow-up check at once. Otherwise it either hands the activity a PermissionRequest
 * so the activity can show a rationale, or opens the system dialog under a request code. That code
 * comes back through onRequestPermissionsResult, which maps it to its set and calls the granted,
 * never-ask-again or denied callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.jieya.permission.JYCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Dispatches storage permission requests and their results for
 * {@link JYCheckPermissionActivity}.
 */
public final class StoragePermissionHelper {

    private static final String[] STORAGE_PERMISSIONS =
            {};

    /**
     * The two request codes must differ, because onRequestPermissionsResult tells the two flows
     * apart only by this number.
     */
    private static final int STORAGE_REQUEST_CODE = 0;

    private static final String[] STORAGE_NOPHONE_PERMISSIONS = {};

    private static final int STORAGE_NOPHONE_REQUEST_CODE = 1;

    /**
     * The class has only static members and is never instantiated.
     */
    private StoragePermissionHelper() {
    }

    public static String[] getStorageNotPhonePermissions() {
        return STORAGE_NOPHONE_PERMISSIONS;
    }

    public static void requestStorageNotPhoneState(@NonNull JYCheckPermissionActivity target) {

        String[] permissions = STORAGE_NOPHONE_PERMISSIONS;

        // When the set is already granted, no dialog is shown and control goes straight to the
        // activity's follow-up check.
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            // The user has refused before, so the activity shows a rationale and later calls
            // proceed or cancel on the request it is given.
            target.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStateRequest(target));
        } else {
            // 显示申请权限对话框
            ActivityCompat.requestPermissions(target, permissions, STORAGE_NOPHONE_REQUEST_CODE);
        }
    }

    /**
     * @return the STORAGE_PERMISSIONS
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStorage(@NonNull JYCheckPermissionActivity target) {
        String[] permissions = STORAGE_PERMISSIONS;

        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            // 显示申请权限对话框
            ActivityCompat.requestPermissions(target, permissions, STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Receives the request code and grant results from the activity's permission-result callback,
     * and a code other than the two above matches no case and does nothing.
     */
    public static void onRequestPermissionsResult(@NonNull JYCheckPermissionActivity target, int requestCode,
                                                  int[] grantResults) {

        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                // When every result is granted, this takes the same path as a request that was
                // already granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;

            case STORAGE_NOPHONE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NOPHONE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
        }
    }

    public static final class StoragePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive, and once the
         * activity is collected, proceed and cancel return without doing anything.
         */
        private final WeakReference<JYCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull JYCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            JYCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Asks again under the same request code, so the outcome again arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, getStoragePermissions(),
                    STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            JYCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Declining the rationale is reported to the activity in the same way as a refusal in
            // the system dialog.
            target.onStorageDenied();
        }
    }

    /**
     * Works like StoragePermissionRequest, but for the not-phone set and its own request code.
     */
    public static final class StorageNotPhoneStateRequest implements PermissionRequest {
        private final WeakReference<JYCheckPermissionActivity> activityRef;

        private StorageNotPhoneStateRequest(@NonNull JYCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            JYCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, getStorageNotPhonePermissions(),
                    STORAGE_NOPHONE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            JYCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }
    }

}
