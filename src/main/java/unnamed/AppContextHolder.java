package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The app's context and its current activity, for code that runs outside an activity (update dialogs, ad
 * listeners).
 */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return ContextHolder.getContext();
    }

    public Activity getCurrentActivity() {
        return ActivityStackManager.getInstance().getCurrentActivity();
    }

    /** Starts the app again from its launcher, on a new task. */
    public void restart() {
        Context context = getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
