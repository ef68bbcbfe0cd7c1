/*
 * Shows a permission statement screen, requests storage access (plus phone-state access when it
 * applies) and reports the outcome to a static callback. Callers check needRequestPermission, then
 * call requestPermission, which stores the callback and starts this activity. onCreate either
 * rejects at once, if a denial was stamped within the last day, or shows the statement and hands
 * the request to StoragePermissionHelper. The PermissionsDispatcher-annotated methods handle
 * grant, rationale, denial and never-ask-again, track events, and end in allowAndFinish or
 * rejectAndFinish. Denials are stamped in session prefs, where hasDenied reads them.
 */
package com.syvetor.jieya.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.permission.MustCheckPermissionActivity;
import com.syvetor.jieya.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppHelper;
import unnamed.EventTracker;
import unnamed.OrientationFix;
import unnamed.PrefsHelper;
import unnamed.SettingsManager;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;

@RuntimePermissions
public class JYCheckPermissionActivity extends MustCheckPermissionActivity {

    /**
     * Static so the activity, which is started by an Intent, can reach the caller's callback. Each
     * requestPermission call overwrites it, and nothing here resets it after the page closes.
     */
    public static PermissionCallback mJYPermissionCallback;

    public interface PermissionCallback {
        void onAllowed();
        void onRejected();
    }

    /**
     * The window is 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. A missing stamp defaults to 0,
     * so the gap is huge and the result is false. A denial 3 hours ago gives 10,800,000 <
     * 86,400,000, so the result is true.
     */
    private static boolean hasDenied() {
        PrefsHelper sp = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        long lastTime = sp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        return System.currentTimeMillis() - lastTime < 24 * 60 * 60 * 1000;
    }

    public static boolean hasPermission(Context context) {
        // When phone state is not wanted, two permissions are checked. Otherwise all three must be
        // granted for a true result.
        if(isNotNeedImeiPermission()){
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission(){
        boolean has = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + has;
        return has;
    }

    public static boolean hasStoragePermission(){
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Android 10 及以上，或未同意协议时，不申请IMEI（电话状态）权限
     */
    private static boolean isNotNeedImeiPermission() {

        // This is true from API 29 upward, or while the policy is unaccepted. The result picks
        // both the permission set that hasPermission checks and the request path that onCreate
        // takes.
        boolean flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || !SettingsManager.getInstance().hasAcceptedPolicy();

        if(flag){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return flag;
    }

    /**
     * Stamps the current time so that hasDenied reports true for the next day. apply writes the
     * value asynchronously.
     */
    private static void saveDenied() {
        PrefsHelper sp = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        sp.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        sp.apply();
    }

    public static boolean needRequestPermission(Context context) {
        // This is true only if a permission is still missing and no denial was stamped within the
        // last day, so a user who declined is not prompted again inside that window.
        return !hasPermission(context) && !hasDenied();
    }

    public static void requestPermission(PermissionCallback callback) {
        // The callback is set before the activity starts so that the handlers below can already
        // see it.
        mJYPermissionCallback = callback;
        Intent i = new Intent(AppHelper.getApplication(), JYCheckPermissionActivity.class);
        ActivityUtils.startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFix.fixOrientation(this);
        super.onCreate(savedInstanceState);

        // A recent denial closes the screen without prompting and reports a rejection.
        if(hasDenied()){
            rejectAndFinish();
        } else {
            setContentView(R.layout.permission_statement);
            TextView title = findViewById(R.id.title);
            title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

            TextView permission_storage = findViewById(R.id.permission_storage);
            SpannableString storageText = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first 5 characters, so the decoded text must be at least 5 long or setSpan
            // throws IndexOutOfBoundsException.
            storageText.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            permission_storage.setText(storageText);

            TextView permission_phonestate = findViewById(R.id.permission_phonestate);
            SpannableString phoneStateText = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same rule applies with 8 characters for the phone-state text.
            phoneStateText.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            permission_phonestate.setText(phoneStateText);

            // Hides the phone-state line and requests storage only. Each branch pairs with its own
            // set of annotated handlers below.
            if(isNotNeedImeiPermission()) {
                permission_phonestate.setVisibility(View.GONE);
                StoragePermissionHelper.requestStorageNotPhoneState(JYCheckPermissionActivity.this);

                EventTracker.trackStorageRequestShown();
            } else {
                StoragePermissionHelper.requestStorage(JYCheckPermissionActivity.this);

                EventTracker.trackStorageRequestShown();
                EventTracker.trackPhoneStateRequestShown();
            }
        }
    }

    public void rejectAndFinish() {
        // finish runs before the callback on both exit paths. The callback is optional, so a null
        // callback just closes the page.
        finish();
        if (mJYPermissionCallback != null) {
            mJYPermissionCallback.onRejected();
        }
    }

    public void allowAndFinish() {
        finish();
        if (mJYPermissionCallback != null) {
            mJYPermissionCallback.onAllowed();
        }
    }

    /**
     * Every close, whether allowed or rejected, passes through here, so the close event is tracked
     * once per call. Passing 0 for both transitions suppresses the exit animation.
     */
    @Override
    public void finish() {
        EventTracker.trackPermissionPageClosed(true);
        super.finish();
        overridePendingTransition(0, 0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to StoragePermissionHelper, which pairs them
        // with the request it started in onCreate.
        StoragePermissionHelper.onRequestPermissionsResult(JYCheckPermissionActivity.this, requestCode, grantResults);
    }

    @NeedsPermission({android.Manifest.permission.READ_EXTERNAL_STORAGE,
                      android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      android.Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        // All three permissions are granted on this path, so both groups are tracked as true.
        EventTracker.trackStoragePermission(true);
        EventTracker.trackPhoneStatePermission(true);
        allowAndFinish();
    }

    @NeedsPermission({android.Manifest.permission.READ_EXTERNAL_STORAGE,
                      android.Manifest.permission.WRITE_EXTERNAL_STORAGE,})
    public void checkStorageNotPhoneStateNeedPermission() {
        EventTracker.trackStoragePermission(true);
        allowAndFinish();
    }

    @OnShowRationale({android.Manifest.permission.READ_EXTERNAL_STORAGE,
                      android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      android.Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        // Continues straight to the system dialog without a custom rationale; the same holds for
        // the storage-only variant.
        request.proceed();
    }

    @OnShowRationale({android.Manifest.permission.READ_EXTERNAL_STORAGE,
                      android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({android.Manifest.permission.READ_EXTERNAL_STORAGE,
                         android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                         android.Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // The denial is stamped first. The actual state of each group is then tracked, because
        // part of the set may have been granted.
        saveDenied();

        EventTracker.trackStoragePermission(hasStoragePermission());
        EventTracker.trackPhoneStatePermission(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnPermissionDenied({android.Manifest.permission.READ_EXTERNAL_STORAGE,
                         android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();

        EventTracker.trackStoragePermission(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({android.Manifest.permission.READ_EXTERNAL_STORAGE,
                      android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      android.Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // No denial stamp is saved here, unlike the denied handlers, so hasDenied does not block a
        // later prompt after never-ask-again.
        EventTracker.trackStoragePermission(hasStoragePermission());
        EventTracker.trackPhoneStatePermission(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        // On the storage-only path phone state was never requested, so only storage is tracked, as
        // not granted.
        EventTracker.trackStoragePermission(false);
        rejectAndFinish();
    }

}
