/*
 * Links the end of the splash click-eye animation to the splash ad. When the animation ends, the
 * ad shows its click-eye view inside the container held by the SplashClickEye listener, then the
 * shared SplashClickEyeManager instance is reset. onStart ignores its argument and only times
 * itself.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdCallback implements SplashClickEyeManager.AnimationListener {
    public final CSJSplashAd splashAd;
    public final CsjSplashAdapter.SplashClickEye listener;

    public SplashAdCallback(CsjSplashAdapter.SplashClickEye listener, CSJSplashAd splashAd) {
        this.listener = listener;
        this.splashAd = splashAd;
    }

    @Override
    public void onStart(int value) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708929330435L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEnd() {
        long startTime = System.currentTimeMillis();
        // listener.container is read when the animation ends, not at construction, so it is
        // whatever the listener holds at that moment. The view is handed over before the manager
        // is reset.
        this.splashAd.showSplashClickEyeView(this.listener.container);
        SplashClickEyeManager.getInstance().reset();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708929330435L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
