/*
 * Base for components tied to an ActivityHost. It keeps the host and caches its Application at
 * construction, so the host's activity must be non-null then. After destroy, getActivity returns
 * null, but getApplication still returns the cached Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class PageComponent {
    private Application mApplication;
    public ActivityHost mGamePage;

    public PageComponent(ActivityHost gamePage) {
        mGamePage = gamePage;
        mApplication = gamePage.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    public Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }
}
