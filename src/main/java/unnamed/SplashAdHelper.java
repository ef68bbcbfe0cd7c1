package unnamed;

import android.app.Activity;

/**
 * The activity a splash ad's click-eye window animates in (ClickEyeAnimationListener).
 */
public class SplashAdHelper {
    public final Activity activity;

    public SplashAdHelper(Activity activity) {
        this.activity = activity;
    }
}
