package unnamed;

import android.app.Activity;

/**
 * Whether the user agreed to the privacy policy (kept in the user prefs). The app config's answer can revoke the
 * agreement (ConfigManager); actions that need it run only once it is given (checkPrivacyThenRun).
 */
public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();
    private static final String KEY_AGREED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Boolean agreed;
    private boolean revoked;

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isPolicyAgreed() {
        if (agreed == null) {
            agreed = PrefsHelper.getUserPrefs(AppBootstrap.getApplication()).getBoolean(KEY_AGREED, false);
        }
        return agreed;
    }

    /** Sets the agreement; save keeps it for the next start. */
    public synchronized void setPolicyAgreed(boolean agreed, boolean save) {
        revoked = !agreed && Boolean.TRUE.equals(this.agreed);
        this.agreed = agreed;
        if (save) {
            PrefsHelper.getUserPrefs(AppBootstrap.getApplication()).putBoolean(KEY_AGREED, agreed).apply();
        }
    }

    /** Signing in needs the agreement. */
    public boolean isLoginAllowed() {
        return isPolicyAgreed();
    }

    /** The user took the agreement back (or never gave it). */
    public boolean isLoggedOut() {
        return !isPolicyAgreed();
    }

    /** Whether the app config answer lets the agreement stand (a complete answer, status 200). */
    public boolean checkPolicyResult(BaseModel2 model) {
        return model != null && model.statusCode == 200;
    }

    /** Runs the callback if the user agreed, else reports it failed. */
    public void checkPrivacyThenRun(Activity activity, PayCallback callback) {
        if (callback == null) {
            return;
        }
        if (isPolicyAgreed()) {
            callback.onResult(PayCallback.STATUS_SUCCESS);
        } else {
            callback.onFailed();
        }
    }

    /** On resume: after the agreement was revoked the screen closes, so that the launcher asks again. */
    public synchronized void showRevokePolicyDialog(Activity activity) {
        if (activity != null && revoked) {
            revoked = false;
            activity.finish();
        }
    }

    /** On pause: re-reads the stored agreement, which another screen may have changed. */
    public synchronized void fetchRemoteConfig(Activity activity) {
        agreed = null;
    }
}
