/*
 * Declares what a host must supply: the activity and its resources, a feed ad container, a GL
 * surface view, UI-thread posting, and screen-on, fullscreen and back-press controls.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface ActivityHost {
    Activity getActivity();
    FeedAdContainerView getFeedAdContainer();
    Resources getResources();
    void setScreenOn(boolean keepScreenOn);
    GLSurfaceView getGLSurfaceView();
    void postToUiThread(Runnable runnable);
    void runOnUiThread(Runnable runnable);
    void enableOnBackPressed(boolean enable);
    void setFullscreen(boolean fullscreen);
}
