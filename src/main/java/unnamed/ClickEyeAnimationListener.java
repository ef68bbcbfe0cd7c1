/*
 * Links the shrink animation in SplashClickEyeManager to a CSJ splash ad. When the animation ends,
 * it asks the ad to show its small floating view in the activity's content frame, then clears the
 * manager's held ad and view. onStart does nothing with the duration.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 动画监听实现类
 */
public class ClickEyeAnimationListener implements SplashClickEyeManager.AnimationListener {

    public final SplashAdHelper activityHolder;
    public final CSJSplashAd splashAd;
    public final SplashClickEyeManager manager;

    public ClickEyeAnimationListener(SplashAdHelper activityHolder, CSJSplashAd splashAd, SplashClickEyeManager manager) {
        this.activityHolder = activityHolder;
        this.splashAd = splashAd;
        this.manager = manager;
    }

    @Override
    public void onStart(int duration) {
        long startTime_ = System.currentTimeMillis();
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929330478L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEnd() {
        long startTime_ = System.currentTimeMillis();
        // activityHolder.activity must still be usable here, since the content frame is looked up
        // only when the animation finishes.
        ViewGroup rootView = activityHolder.activity.findViewById(android.R.id.content);
        splashAd.showSplashClickEyeView(rootView);
        // The reset comes after the show call, so the manager drops its splash references only
        // once the floating view is handed to the ad.
        manager.reset();
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929330478L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
