/*
 * Drives runtime permission requests for two permission groups on a MustCheckPermissionActivity,
 * each group tied to its own request code. A request method reports success at once if the group
 * is already held; otherwise it hands the activity a rationale object or asks the system directly.
 * The activity must pass its permission results into handlePermissionResult, which uses the
 * request code to pick the group and reports granted, denied or never-ask-again. Rationale objects
 * hold the activity weakly and let it resume or abandon the request after its explanation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissions {

    /**
     * The two codes must differ, since handlePermissionResult tells the groups apart only by this
     * value; as compile-time constants they can serve as switch labels.
     */
    private static final int storageRequestCode = 0;

    private static final int notPhoneStateRequestCode = 1;

    private static final String[] storagePermissions = {};

    private static final String[] storageNotPhoneStatePermissions = {};

    private StoragePermissions() {
    }

    /*获取存储不含读取手机状态相关权限*/
    public static String[] getStorageNotPhoneStatePermissions() {
        return storageNotPhoneStatePermissions;
    }

    /*申请存储不含读取手机状态相关权限*/
    public static void requestStorageNotPhoneStatePermission(@NonNull MustCheckPermissionActivity checker) {
        // Holding the whole group skips the system dialog and goes straight to the activity's
        // success callback.
        if (PermissionUtils.hasSelfPermissions(checker, storageNotPhoneStatePermissions)) {
            checker.checkStorageNotPhoneStateNeedPermission();
            return;
        }
        // When the system advises an explanation, the activity gets a
        // StorageNotPhoneStateRationale to proceed with or cancel once it has shown it.
        if (PermissionUtils.shouldShowRequestPermissionRationale(checker, storageNotPhoneStatePermissions)) {
            checker.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStateRationale(checker));
        } else {
            ActivityCompat.requestPermissions(checker, storageNotPhoneStatePermissions, notPhoneStateRequestCode);
        }
    }

    public static final class StorageNotPhoneStateRationale implements PermissionRequest {
        /**
         * Weak so a pending rationale does not keep a finished activity alive; once it is
         * collected, cancel and proceed do nothing.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageNotPhoneStateRationale(@NonNull MustCheckPermissionActivity checker) {
            activityRef = new WeakReference<>(checker);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity checker = activityRef.get();
            if (checker == null) {
                return;
            }
            checker.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity checker = activityRef.get();
            if (checker == null) {
                return;
            }
            // Re-requests with the same code so the result reaches the notPhoneStateRequestCode
            // branch of handlePermissionResult.
            ActivityCompat.requestPermissions(checker, getStorageNotPhoneStatePermissions(), notPhoneStateRequestCode);
        }
    }


    /*获取存储相关权限*/
    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    /*申请存储相关权限*/
    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity checker) {
        if (PermissionUtils.hasSelfPermissions(checker, storagePermissions)) {
            checker.checkStorageNeedPermission();
            return;
        }
        // Same decision as for the other group: explain first when advised, otherwise request at
        // once with storageRequestCode.
        if (PermissionUtils.shouldShowRequestPermissionRationale(checker, storagePermissions)) {
            checker.onStorageShowRationale(new StorageRationale(checker));
        } else {
            ActivityCompat.requestPermissions(checker, storagePermissions, storageRequestCode);
        }
    }

    public static final class StorageRationale implements PermissionRequest {
        /**
         * Held weakly for the same reason as in StorageNotPhoneStateRationale.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity checker) {
            activityRef = new WeakReference<>(checker);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity checker = activityRef.get();
            if (checker == null) {
                return;
            }
            checker.onStorageDenied();
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity checker = activityRef.get();
            if (checker == null) {
                return;
            }
            ActivityCompat.requestPermissions(checker, getStoragePermissions(), storageRequestCode);
        }
    }

    /*处理权限回调*/
    public static void handlePermissionResult(@NonNull MustCheckPermissionActivity checker, int requestCode,
                                              int[] grantResults) {
        // A request code other than the two defined here matches no case and is ignored.
        switch (requestCode) {
            case storageRequestCode:
                // A partial grant does not pass this check and is handled as a denial below.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    checker.checkStorageNeedPermission();
                    return;
                }
                // After the user picks never ask again, the system stops advising a rationale, so
                // a false answer after a denial is reported as never-ask-again rather than a plain
                // denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(checker, storagePermissions)) {
                    checker.onStorageNeverAskAgain();
                } else {
                    checker.onStorageDenied();
                }
                break;
            case notPhoneStateRequestCode:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    checker.checkStorageNotPhoneStateNeedPermission();
                    return;
                }
                // Same rule for the second group, reported through its own callbacks.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(checker, storageNotPhoneStatePermissions)) {
                    checker.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    checker.onStorageNotPhoneStateDenied();
                }
                break;
        }
    }
}
