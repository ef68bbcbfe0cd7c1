/*
 * Implements the main business service registered with ARouter, supplying the hooks the launch
 * flow calls from splash through to the main activity. Splash and main-activity callbacks feed
 * AppLaunchTracker with timings and states, and set the bar styling of each activity. onMainCreate
 * reads a launch extra and clears handlerPosted, so the next onMainResume posts that extra once,
 * on the main thread, as a sticky StringHolder event. Whether SettingsManager allows ads decides
 * how the home fragment is built, whether URLs are intercepted and whether a result callback is
 * handed out. Permission checks go through JYCheckPermissionActivity and report back to the
 * caller's AnimationCallback.
 */
package com.syvetor.jieya.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.jieya.R
import com.syvetor.jieya.debug.JYDebug
import com.syvetor.jieya.permission.JYCheckPermissionActivity
import com.talratra.guang.debugtools.model.DebugModel

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.ActivityStackManager
import unnamed.AnimationCallback
import unnamed.AppConstants
import unnamed.AppHelper
import unnamed.AppLaunchTracker
import unnamed.ImmersiveUtils
import unnamed.JsonCallback
import unnamed.JsonEventHandler
import unnamed.PageRequest
import unnamed.ResultEvent
import unnamed.ResultListener
import unnamed.SettingsManager
import unnamed.SimpleTask
import unnamed.StringDecoder
import unnamed.StringHolder
import unnamed.ValueConsumer

/**
 * 主业务服务实现
 * 管理应用启动流程、权限检查、首页跳转
 */
@Route(path = "/main_business/service/main")
class JYMainBusinessService : SensorMainBusinessService() {

    // 主线程 Handler（用于投递启动事件）
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // 标记启动事件是否已投递
    private var handlerPosted = false

    // 启动 Intent 中携带的参数
    private var launchParam: String? = null

    // 标记是否在后台
    private var inBackground = false

    private var started = false

    private var pendingRequest: SimpleTask? = null

    // 不展示广告时返回的回调，首次使用时创建
    private var resultCallback: ValueConsumer<Boolean>? = null



    override fun init(context: Context?) {}

    /**
     * Runs the given runnable at once on the calling thread, so nothing is deferred before main
     * starts.
     */
    override fun runBeforeMain(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun showPrivacyDialog(activity: Activity?, closeTrack: Runnable?, agreePrivacy: Runnable?) {
    }

    /**
     * Returns the decoded text only when AppConstants.appConfigTextA01 equals a decoded constant,
     * and an empty string otherwise.
     */
    override fun getExtraText(): String {
        return if (AppConstants.appConfigTextA01 == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""
    }

    override fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * The debug model comes from JYDebug even though isDebugMode reports false.
     */
    override fun getDebugModel(): DebugModel? {
        return JYDebug.createDebugModel()
    }

    override fun onActivityCreate(activity: Activity?, savedInstanceState: Bundle?) {}

    override fun needGuide(): Boolean {
        return false
    }

    override fun isDebugMode(): Boolean {
        return false
    }

    override fun isSplashEnabled(): Boolean {
        return true
    }

    /**
     * Marks the app as backgrounded; onAppForeground clears the flag again after the superclass
     * has run.
     */
    override fun onAppBackground() {
        inBackground = true
    }

    override fun onAppForeground() {
        super.onAppForeground()
        inBackground = false
    }

    override fun getPendingTask(): SimpleTask? {
        return null
    }

    override fun onAppExit() {
    }

    /**
     * Hands back the shared JsonEventHandler instance, not a new handler per call.
     */
    override fun getJsonCallback(): JsonCallback {
        return JsonEventHandler.getInstance()
    }

    override fun onForegroundChanged(isApplicationForeground: Boolean) {

    }

    /**
     * Resets the tracker at launch, before onSplashStart and onSplashAdPassed take their later
     * launch measurements.
     */
    override fun onAppLaunch() {
        // 重置启动统计追踪
        AppLaunchTracker.reset()
    }

    override fun handleWelcomeTag(welcomeTag: JSONObject?) {
        welcomeTag?.optJSONObject(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun createFragment(pageRequest: PageRequest?): LayoutBaseFragment? {
        return null
    }

    /**
     * The agreement time is stamped only after the superclass has handled consent.
     */
    override fun onPrivacyAgreed() {
        super.onPrivacyAgreed()
        // 隐私同意时间 = 调用此方法时刻
        AppLaunchTracker.setAgreePrivacyTime(System.currentTimeMillis())
    }

    /**
     * A passed splash ad records a launch duration and a pass state, while the skipped and failed
     * cases below record only their state.
     */
    override fun onSplashAdPassed(splashAdPassState: JSONObject?) {
        super.onSplashAdPassed(splashAdPassState)
        AppLaunchTracker.recordLaunchDuration()
        // 记录开屏广告通过状态
        AppLaunchTracker.setSplashAdPassState(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onSplashAdSkipped(splashAdPassState: JSONObject?) {
        super.onSplashAdSkipped(splashAdPassState)
        // 记录开屏广告通过状态
        AppLaunchTracker.setSplashAdPassState(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Same as the skipped case: only the pass state is recorded, after the superclass handler.
     */
    override fun onSplashAdFailed(splashAdPassState: JSONObject?) {
        super.onSplashAdFailed(splashAdPassState)
        // 记录开屏广告通过状态
        AppLaunchTracker.setSplashAdPassState(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onSplashAdLoaded(passState: JSONObject?) {
    }

    /**
     * Applies immersive mode first, then hides the status bar and sets a white navigation bar,
     * unlike splash, which keeps a visible, transparent status bar.
     */
    override fun initMainActivityStyle(activity: Activity) {
        ImmersiveUtils.applyImmersive(activity)
        // 隐藏状态栏
        BarUtils.setStatusBarVisibility(activity, false)

        // 设置导航栏颜色为白色
        val whiteColor = ContextCompat.getColor(activity, R.color.color_ffffff)
        BarUtils.setNavBarColor(activity, whiteColor)
    }

    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Shows a transparent status bar, then records a launch duration (recorded again in
     * onSplashAdPassed) and reports the launch through the tracker.
     */
    override fun onSplashStart(splashActivity: Activity) {

        // 显示状态栏，设为透明
        BarUtils.setStatusBarVisibility(splashActivity, true)
        BarUtils.transparentStatusBar(splashActivity)

        AppLaunchTracker.recordLaunchDuration()
        AppLaunchTracker.trackLaunch()
    }

    /**
     * Reads the extra from the activity's own intent, not from launchIntent; a null activity or a
     * missing extra leaves launchParam null.
     */
    override fun onMainCreate(context: Activity?, launchIntent: Intent?) {
        // 重置标志位，准备下次投递
        this.handlerPosted = false
        // 取出启动参数
        this.launchParam = context?.intent?.getStringExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Posts at most once per onMainCreate, because handlerPosted is set right after posting, so
     * later resumes do nothing until the next create resets it.
     */
    override fun onMainResume(activity: Activity?) {
        if (!this.handlerPosted) {
            // The post defers work to a later main-loop pass, and launchParam is read when it
            // runs, not when it is posted.
            this.mainHandler.post {
                launchParam?.let {
                    // Posted as sticky so subscribers that register after this point still receive
                    // the launch parameter.
                    EventBus.getDefault().postSticky(StringHolder(it))
                }
            }
            this.handlerPosted = true
        }
    }

    override fun getAdState(): Boolean? {
        return null
    }

    override fun getAuditState(): Boolean? {
        return null
    }

    override fun needLogin(): Boolean {
        return false
    }

    override fun isTestMode(): Boolean {
        return false
    }

    override fun onMainDestroy() {}

    override fun onMainPause(activity: Activity?) {
    }

    /**
     * Checks against the application context; when permissions are needed, the callback hears
     * onPermissionRequested before the request starts and later gets the outcome through
     * PermissionResultCallback, otherwise it gets onRequestSkipped.
     */
    override fun checkPermission(callback: AnimationCallback?) {
        val context = AppHelper.getApplication()
        if (JYCheckPermissionActivity.needRequestPermission(context)) {
            callback?.onPermissionRequested()
            JYCheckPermissionActivity.requestPermission(PermissionResultCallback(callback))
        } else {
            callback?.onRequestSkipped()
        }
    }

    /**
     * Clears the whole ActivityStackManager stack; the passed activity is not used.
     */
    override fun releaseActivities(context: Activity?) {
        ActivityStackManager.getInstance().clear()
    }

    /**
     * With ads allowed, a fixed route is built with the request's fragmentParam, or an empty
     * string when absent, plus a true flag; without ads, the request URL picks the route. A result
     * that is not a LayoutBaseFragment, or a missing URL, ends the call without notifying nav.
     */
    override fun loadHomeFragment(context: Activity?, request: PageRequest?, nav: IMainBusinessService.FragmentCallback?) {
        if (SettingsManager.getInstance().canShowAds()) {
            val pageType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val source = ""
            // The home page is recorded with an empty source before navigation, so it is tracked
            // even when no fragment results.
            AppLaunchTracker.setHomePage(pageType, source)
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    request?.fragmentParam ?: source
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
                )
                .navigation() as? LayoutBaseFragment ?: return
            if (nav != null) {
                nav.onFragmentCreated(fragment)
            }
        } else {
            // A null request or a null URL returns before anything is tracked.
            val targetUrl = request?.url ?: return
            AppLaunchTracker.setHomePage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.url
            )
            // URLs starting with either of two prefixes go as a string extra to one fixed route,
            // and any other URL is parsed as a Uri and routed directly.
            val fragment = if (targetUrl.startsWith(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ) || targetUrl.startsWith(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                ARouter.getInstance()
                    .build(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        request.url
                    )
                    .navigation() as? LayoutBaseFragment
            } else {
                ARouter.getInstance().build(Uri.parse(request.url)).navigation() as? LayoutBaseFragment
            }
            fragment?.let {
                nav?.onFragmentCreated(it)
            }
        }
    }

    override fun isPureMode(): Boolean {
        return false
    }

    override fun isSensorEnabled(): Boolean {
        return true
    }

    /**
     * Intercepts every URL, null included, exactly when ads cannot be shown; the URL itself is
     * never inspected.
     */
    override fun shouldInterceptUrl(url: String?): Boolean {
        return !SettingsManager.getInstance().canShowAds()
    }

    /**
     * Maps the permission activity's result onto AnimationCallback, with rejection calling
     * onPermissionDenied and approval calling onPermissionGranted; a null callback drops both.
     */
    class PermissionResultCallback(private val callback: AnimationCallback?) :
        JYCheckPermissionActivity.PermissionCallback {

        override fun onRejected() {
            callback?.onPermissionDenied()
        }

        override fun onAllowed() {
            callback?.onPermissionGranted()
        }
    }


    companion object {
        private val TAG: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    override fun setResultListener(listener: ResultListener?) {}

    /**
     * Without ads, returns one lazily created StickyBooleanCallback that is reused on later calls;
     * with ads it returns null but keeps any callback created earlier.
     */
    override fun getResultCallback(): ValueConsumer<Boolean>? {
        return if (SettingsManager.getInstance().canShowAds()) {
            null
        } else {
            if (resultCallback == null) {
                resultCallback = StickyBooleanCallback()
            }
            resultCallback
        }
    }

    /**
     * Ignores the value it receives, null included; each accept posts a new sticky ResultEvent and
     * tracks the home page.
     */
    class StickyBooleanCallback : ValueConsumer<Boolean>() {
        override fun accept(aBoolean: Boolean?) {
            EventBus.getDefault().postSticky(ResultEvent())
            AppLaunchTracker.trackHomePage()
        }
    }

}
