/*
 * Adapts an AdRequestBuilder to an AdController: construction builds slot state from the request's
 * container, view holder and visibility, and wires a nested listener adapter that forwards
 * controller callbacks to the request's listener. The lifecycle overrides forward to controller
 * calls, while onDestroy and pause pass work to DeferredRunner.runOrDefer under the placement id.
 * That work first checks whether the ad provider skips the placement or the config restricts it,
 * and in those cases notifies the listener instead of touching the controller. A shared ready flag
 * on DeferredRunner is set when an ad is exposed and cleared on pause, resume, attach, request and
 * close, but only when the createController snapshot reports REWARD_VIDEO.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class RewardAdActivityBridge(request: AdRequestBuilder) : AbstractSdkPlugin(request) {


    /**
     * Built once in init and used by every lifecycle override; the companion helpers reach it
     * through a bridge reference.
     */
    private val adController: AdController

    init {
        val textValue = TextValue(request.placementId)
        val slotState = AdSlotState()
        // Container and renderer listener are copied only when the request supplies them, so
        // otherwise the slot state keeps its own defaults.
        request.container?.apply { slotState.container = this }
        request.viewHolder?.apply {
            val holder = this
            // Each listener call builds a fresh layout from the captured holder and the given
            // context and parent.
            slotState.setListener { index, context, parent, controller ->
                createRenderer(
                    holder, index, context, parent, controller
                )
            }
        }
        // Any throwable from reading or assigning visibility is swallowed, so the slot keeps its
        // default visibility and construction still finishes.
        try {
            slotState.visible = request.isVisible
        } catch (ex: Throwable) {
        }

        // The adapter gets this bridge so its callbacks can set and clear the reward flag; it
        // keeps the constructor's request for every later callback.
        adController = AdController(
            request.context, textValue, slotState,
            AdLoadCallbackAdapter(request, this)
        )
    }


    /**
     * Builds a new AdInfo4 snapshot on each call; only REWARD_VIDEO clears the shared flag, and a
     * null source type (no controller config, or a config without a source type) leaves it
     * unchanged.
     */
    private fun clearRewardFlag() {
        val type: AInfoAdSourceType? = createController().sourceType
        if (type == null) return
        val current = type
        if (current == AInfoAdSourceType.REWARD_VIDEO){
            DeferredRunner.getInstance().isReady = false
        }
    }

    /**
     * Mirror of clearRewardFlag that sets the shared flag to true under the same REWARD_VIDEO
     * condition.
     */
    private fun setRewardFlag() {
        val type: AInfoAdSourceType? = createController().sourceType
        if (type == null) return
        val current = type
        if (current == AInfoAdSourceType.REWARD_VIDEO){
            DeferredRunner.getInstance().isReady = true
        }
    }

    /**
     * Clears the reward flag before handing the activity to adController.show.
     */
    override fun onActivityPaused(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + owner.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardFlag()
        adController.show(activity)
    }

    /**
     * Passes loadWithWhitelist to DeferredRunner keyed by placement id; the captured bridge lets
     * the companion helper reach the private controller.
     */
    override fun onDestroy() {
        val bridge = this
        DeferredRunner.getInstance().runOrDefer(owner.placementId) { loadWithWhitelist(bridge) }
    }

    /**
     * Clears the reward flag, then forwards the activity to adController.onActivityPause.
     */
    override fun onActivityResumed(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + owner.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardFlag()
        adController.onActivityPause(activity)
    }

    /**
     * Forwards to adController.destroy.
     */
    override fun onStart() {
        adController.destroy()
    }

    /**
     * Forwards to adController.resume.
     */
    override fun onCleanup() {
        adController.resume()
    }

    /**
     * Forwards to adController.pause.
     */
    override fun load() {
        adController.pause()
    }


    /**
     * Passes loadWithWhitelistAlt to DeferredRunner under the placement id, in the same way as
     * onDestroy.
     */
    override fun pause() {
        val bridge = this
        DeferredRunner.getInstance().runOrDefer(owner.placementId) { loadWithWhitelistAlt(bridge) }
    }

    /**
     * Builds a fresh snapshot: loader fields are copied only when a loader exists, and request id
     * and source type only when the controller has a config, so absent parts keep AdInfo4
     * defaults.
     */
    override fun createController(): AdInfo4 {
        val infoItemInfo = AdInfo4()

        val adLoader = adController.adLoader
        if (adLoader != null) {
            // sdkName stays null when the loader has no config.
            val loader = adLoader!!.config
            infoItemInfo.sdkName = loader?.sdkName
            infoItemInfo.adId = adLoader.adId
            infoItemInfo.title = adLoader.title
            infoItemInfo.landingUrl = adLoader.landingUrl
        }

        adController.config?.let {
            infoItemInfo.requestId = it.requestId
            it.sourceType?.let {
                // Exhaustive mapping of each AdSourceType constant to the same-named
                // AInfoAdSourceType; for example FEED becomes FEED, and a null source type leaves
                // the field unset.
                infoItemInfo.sourceType =
                    when (it) {
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    }
            }
        }
        return infoItemInfo
    }

    override fun isReady(): Boolean {
        // A missing loader counts as not ready.
        return adController.adLoader?.isReady ?: false
    }

    override fun reset() {

        // Delegates teardown of the loaded state to adController.clear.
        adController.clear()
    }

    /**
     * Repeats the init slot setup with createRendererFromFactory, then loads into the existing
     * controller; only container, holder and visibility are taken from this request, because the
     * listener adapter still holds the constructor's request.
     */
    override fun attach(activity: Activity?, request: AdRequestBuilder) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + owner.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardFlag()
        val slotState = AdSlotState()
        request.container?.apply { slotState.container = this }
        request.viewHolder?.apply {
            val holder = this
            slotState.setListener { index, context, parent, controller ->
                createRendererFromFactory(
                    holder, index, context, parent, controller
                )
            }
        }
        try {
            slotState.visible = request.isVisible
        } catch (ex: Throwable) {
        }
        adController.load(activity, slotState)
    }


    companion object {


        /**
         * Public entry points so the nested adapter can reach the private flag methods.
         */
        fun clearRewardShown(bridge: RewardAdActivityBridge) {
            bridge.clearRewardFlag()
        }

        fun markRewardShown(bridge: RewardAdActivityBridge) {
            bridge.setRewardFlag()
        }

        /**
         * Each notify helper sends one decoded message to the owner's listener and does nothing
         * when no listener is set.
         */
        private fun notifyAdStart(bridge: RewardAdActivityBridge) {
            bridge.owner.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdReady(bridge: RewardAdActivityBridge) {
            bridge.owner.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdPending(bridge: RewardAdActivityBridge) {
            bridge.owner.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdShown(bridge: RewardAdActivityBridge) {
            bridge.owner.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Builds the layout from context, parent and holder alone.
         */
        private fun createRenderer(
            holder: ItemViewHolder,
            index: Int,
            context: Context,
            parent: ViewGroup?,
            controller: AdBaseController<*>
        ): NativeAdLayout {
            val remoteView = AdViewBuilder(
                context,
                parent,
                holder
            )
                .build()

            return remoteView
        }

        /**
         * Same body as createRenderer; attach installs this one, while init installs
         * createRenderer.
         */
        private fun createRendererFromFactory(
            holder: ItemViewHolder,
            index: Int,
            context: Context,
            parent: ViewGroup?,
            controller: AdBaseController<*>
        ): NativeAdLayout {
            val remoteView = AdViewBuilder(
                context,
                parent,
                holder
            )
                .build()
            return remoteView
        }


        /**
         * Order matters: a placement the ad provider skips gets notifyAdReady on the UI thread, a
         * restricted one gets notifyAdShown, and only a placement that passes both checks starts
         * the controller.
         */
        private fun loadWithWhitelist(bridge: RewardAdActivityBridge) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bridge.owner.placementId
            // The !! throws NullPointerException when ComponentManager has no ad provider, so the
            // deferred task fails before any check runs.
            if (ComponentManager.instance.adProvider!!.skipsLoad(bridge.owner.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bridge.owner.placementId
                UiThreadUtils.runImmediately { notifyAdReady(bridge) }
            } else if (ConfigManager2.obtainInstance().isPlacementRestricted(bridge.owner.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bridge.owner.placementId
                UiThreadUtils.runImmediately { notifyAdShown(bridge) }
            } else {
                bridge.adController.start()
            }
        }

        /**
         * Same two checks as loadWithWhitelist, but it notifies start or pending instead, and a
         * placement that passes both stops the controller.
         */
        private fun loadWithWhitelistAlt(bridge: RewardAdActivityBridge) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bridge.owner.placementId
            if (ComponentManager.instance.adProvider!!.skipsLoad(bridge.owner.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bridge.owner.placementId
                UiThreadUtils.runImmediately { notifyAdStart(bridge) }
            } else if (ConfigManager2.obtainInstance().isPlacementRestricted(bridge.owner.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bridge.owner.placementId
                UiThreadUtils.runImmediately { notifyAdPending(bridge) }
            } else {
                bridge.adController.stop()
            }
        }
    }

    /**
     * Translates controller callbacks into calls on the request's listener, whose method names
     * differ; each forward does nothing when the listener is null.
     */
    class AdLoadCallbackAdapter(private val adRequest: AdRequestBuilder, private val bridge: RewardAdActivityBridge) :
        AdListener {


        /**
         * Reward maps to onFinish.
         */
        override fun onReward(marker: EmptyMarker?) {
            adRequest.listener?.onFinish()
        }

        /**
         * Wraps the error into an AdLoadFailure for the listener's onEvent.
         */
        override fun onAdError(info: ValueHolder?) {

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (if (info == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info)

            adRequest.listener?.onEvent(
                AdLoadFailure().apply {
                    message = info?.text
                    // A null info gives a null message and code 0.
                    code = info?.number ?: 0
                }
            )
        }

        override fun onAdPrepared() {
            // Prepared maps to onPause.
            adRequest.listener?.onPause()
        }

        override fun onAdRequested() {
            // A new request clears any reward flag left from an earlier show.
            clearRewardShown(bridge)
        }

        override fun onAdDismissed() {
            adRequest.listener?.onCancel()
        }

        /**
         * Sets the reward flag before notifying onStop, so the listener runs with the flag already
         * set for a reward video.
         */
        override fun onAdExposed() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            markRewardShown(bridge)
            adRequest.listener?.onStop()
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Drops the placement's DeferredRunner tag before notifying the listener's onError.
            DeferredRunner.getInstance().removeTag(adRequest.placementId)
            adRequest.listener?.onError()
        }

        /**
         * Ad info is ignored.
         */
        override fun onAdInfo(adInfo: ValueHolder?) {
        }

        override fun onSkippedVideo() {
            // Skipped video maps to onRetry.
            adRequest.listener?.onRetry()
        }

        override fun onAdStarted() {
            // Started maps to onStart.
            adRequest.listener?.onStart()
        }

        override fun onAdClosed() {
            // Clears the reward flag before the listener's onResume runs.
            clearRewardShown(bridge)
            adRequest.listener?.onResume()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logLine = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Also drops the placement's tag, then passes msg through unchanged, including null.
            DeferredRunner.getInstance().removeTag(adRequest.placementId)
            adRequest.listener?.onMessage(msg)
        }

        override fun onAdClicked() {
            // Click maps to onCreate.
            adRequest.listener?.onCreate()
        }
    }
}
