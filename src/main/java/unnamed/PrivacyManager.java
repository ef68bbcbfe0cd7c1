package unnamed;

import android.app.Activity;

/**
 * Whether the user agreed to the privacy policy, held for the process (the first commit names no key to store it
 * under). The app config's answer can revoke the agreement (ConfigManager); actions that need it run only once it
 * is given (checkPrivacyThenRun).
 */
public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();

    private boolean agreed;
    private boolean revoked;

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isPolicyAgreed() {
        return agreed;
    }

    /** Sets the agreement (save: there is no store to keep it in, see above). */
    public synchronized void setPolicyAgreed(boolean agreed, boolean save) {
        revoked = !agreed && this.agreed;
        this.agreed = agreed;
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

    /** On pause: there is no stored agreement to re-read; the one held here is current. */
    public synchronized void fetchRemoteConfig(Activity activity) {
    }
}
