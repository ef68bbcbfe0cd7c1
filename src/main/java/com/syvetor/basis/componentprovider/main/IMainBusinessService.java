/*
 * Declares the callbacks and queries that the app's main business module answers for the splash
 * and main screens, foreground and background changes, privacy consent, and the debug, test and
 * mode flags. As an ARouter IProvider it is resolved by its route path, so callers never hold a
 * compile-time reference to the implementation.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AnimationCallback;
import unnamed.JsonCallback;
import unnamed.PageRequest;
import unnamed.ResultListener;
import unnamed.SimpleTask;
import unnamed.ValueConsumer;

/**
 * The app's hooks into the start screens (splash, main screen), found through ARouter at {@link #PATH}.
 */
public interface IMainBusinessService extends IProvider {

    /**
     * Route path under which the implementation must be registered;
     * ComponentManager.getMainBusinessService builds its lookup from this constant, so changing it
     * alone breaks that lookup.
     */
    String PATH = "/main_business/service/main";

    void runBeforeMain(Activity activity, Runnable runnable);

    void showPrivacyDialog(Activity activity, Runnable closeTrack, Runnable agreePrivacy);

    String getExtraText();

    void onSplashActivityResult(int requestCode, int resultCode, Intent data);

    DebugModel getDebugModel();

    void onActivityCreate(Activity activity, Bundle savedInstanceState);

    boolean needGuide();

    boolean isDebugMode();

    boolean isSplashEnabled();

    void onAppBackground();

    void onAppForeground();

    SimpleTask getPendingTask();

    void onAppExit();

    JsonCallback getJsonCallback();

    void onForegroundChanged(boolean isApplicationForeground);

    void onAppLaunch();

    void handleWelcomeTag(JSONObject welcomeTag);

    LayoutBaseFragment createFragment(PageRequest pageRequest);

    void onPrivacyAgreed();

    void onSplashAdPassed(JSONObject splashAdPassState);

    void onSplashAdSkipped(JSONObject splashAdPassState);

    void onSplashAdFailed(JSONObject splashAdPassState);

    void onSplashAdLoaded(JSONObject passState);

    void initMainActivityStyle(Activity activity);

    void onMainActivityResult(int requestCode, int resultCode, Intent data);

    void onSplashStart(Activity splashActivity);

    void onMainCreate(Activity context, Intent launchIntent);

    void onMainResume(Activity activity);

    /**
     * Boxed Boolean, so null is a possible answer, and unboxing it without a check throws
     * NullPointerException; the same holds for getAuditState.
     */
    Boolean getAdState();

    Boolean getAuditState();

    boolean needLogin();

    boolean isTestMode();

    void onMainDestroy();

    void onMainPause(Activity activity);

    void checkPermission(AnimationCallback callback);

    void releaseActivities(Activity context);

    /**
     * Delivers the chosen fragment through FragmentCallback instead of a return value, so the
     * answer is not tied to this call returning.
     */
    void loadHomeFragment(Activity context, PageRequest request, FragmentCallback nav);

    boolean isPureMode();

    boolean isSensorEnabled();

    boolean shouldInterceptUrl(String url);

    void setResultListener(ResultListener listener);

    ValueConsumer<Boolean> getResultCallback();

    /**
     * Receives the page fragment that loadHomeFragment picked.
     */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }
}
