/*
 * Runs one Kuaishou server-to-server bidding round for an ad slot and reports its outcome. start()
 * gets a bid token from the SDK, sends it through KuaiShouBidder, and on a usable bid rewrites the
 * first bid's win notice URL, stores the response as JSON in bidResponseJson and passes it to
 * setup() through reportBid. Every failure path goes through reportFailure, which posts the
 * failure handling to ThreadUtils2.postToMainThread. After the auction, prepareWin or prepareLose
 * fills price and result macros into the stored notice URLs and sends them with ApiRequest5, only
 * logging the replies.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手 S2S 竞价广告加载器基类：获取竞价 token，发起竞价请求，
 * 替换竞价宏后上报出价结果，并负责竞胜/竞败通知的上报。
 */
public abstract class KsBidAd extends BiddingAdLoader {

    /**
     * Written into the win notice URL as the result level when the winning loader's SDK name
     * matches the one decoded name tested in prepareWin.
     */
    private static final int STATE_READY = 1;
    /**
     * Result level for every other winner, including the case where winnerLoader is null and the
     * alias is an empty string.
     */
    private static final int STATE_FAILED = 2;

    /**
     * JSON of the rewritten bid response, set in handleResponse and read by buildScene, so a scene
     * built after a successful bid carries it through setBidResponse.
     */
    public String bidResponseJson;

    public KsBidAd(Context context, AbstractSdkInitializer initializer,
                   PositionConfigBean.PositionConfigItem positionConfigItem,
                   AdEventListener adLoadListener, AdSlotState adSlotState, String positionId) {
        super(context, initializer, positionConfigItem, adLoadListener, adSlotState, positionId);
    }

    private void logRequest(String response) {
        LogHelper.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when the SDK load manager is not there; start() treats null and empty alike as
     * a failure with code 504.
     */
    private String getBidToken() {
        String token = null;
        // 获取竞价 token，附带在广告请求中上报给快手
        if (KsAdSDK.getLoadManager() != null) {
            // The scene comes from buildScene, so on a first start it carries no bid response yet,
            // because bidResponseJson is only set after the bid reply.
            token = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        }
        return token;
    }

    /**
     * Static entry used from the anonymous callback; it only passes the JSON, price and both
     * notice URLs to setup().
     */
    public static void reportBid(KsBidAd ksBidAd, String bidResponseJson, Double price, String winNoticeUrl, String lossNoticeUrl) {
        ksBidAd.setup(bidResponseJson, price, winNoticeUrl, lossNoticeUrl);
    }

    private void logResponse(String response) {
        LogHelper.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logVolleyFailure(VolleyError volleyError) {
        LogHelper.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Failure handler run through loadAdAsync; it does nothing while the loading flag is set, and
     * otherwise records the code and message, signals load failure, then runs prepareWin.
     */
    private void requestAd(String newCode, String newMessage) {
        if( this.loading ) {
            return;
        }

        // The fail reason is the code, a decoded separator and the message joined into one string.
        this.setFailReason(newCode +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + newMessage);
        notifyLoadFailed();
        // prepareWin runs on this failure path too, so a stored win URL held in cacheKey is still
        // filled and sent.
        prepareWin();
    }

    /**
     * Callers use this rather than calling requestAd directly, so every failure takes the same
     * posted path.
     */
    public static void reportFailure(KsBidAd ksBidAd, String newCode, String newMessage) {
        ksBidAd.loadAdAsync(newCode, newMessage);
    }

    /**
     * The failure is not handled at once; requestAd runs later as the posted task.
     */
    private void loadAdAsync(String newCode, String newMessage) {
        ThreadUtils2.postToMainThread(
                () -> requestAd(newCode, newMessage));
    }

    private void logVolleyError(VolleyError volleyError) {
        LogHelper.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void prepareWin() {
        // cacheKey holds the win notice URL template here; with no template nothing is reported.
        if (cacheKey != null) {
            String adNetAlias = winnerLoader != null ? winnerLoader.getConfig().getSdkName() : "";
            // For example, if the winner's SDK name matches the tested name, resultLevel is 1 and
            // result keeps its first decoded value; otherwise resultLevel is 2 and result is
            // picked by the chain below.
            int resultLevel = adNetAlias.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? STATE_READY : STATE_FAILED;
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (resultLevel == STATE_FAILED) {
                // Three known winner names each get their own result text, and any other name,
                // including an empty one, falls to the last branch.
                if (adNetAlias.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adNetAlias.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (adNetAlias.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // Three macros are replaced in order: one by winPrice, one by the result level number
            // and one by the result text.
            String url = cacheKey.replace(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.valueOf(winPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.valueOf(resultLevel))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            LogHelper.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            LogHelper.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // The reply and any Volley error are only logged; neither changes the state of this
            // loader.
            ApiRequest5 winRequest = ApiRequest5.createBuilder(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setSuccessListener(s -> logRequest(s))
                    .setErrorListener(volleyError -> logVolleyFailure(volleyError))
                    .build();
            winRequest.execute();
        }
    }

    @Override
    public void prepareLose() {
        // tag holds the loss notice URL template; without it no loss report is sent.
        if (tag != null) {
            LogHelper.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm());
                // One macro gets this loader's own eCPM and the other gets lostPrice, so the loss
                // URL carries both prices.
                String url = tag.replace(
                                StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpm()))
                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                String.valueOf(lostPrice));
            LogHelper.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            ApiRequest5 lossRequest = ApiRequest5.createBuilder(AppBootstrap.getApplication())
                        .setUrl(url)
                        .setSuccessListener(s -> logResponse(s))
                        .setErrorListener(volleyError -> logVolleyError(volleyError))
                        .build();
            lossRequest.execute();
        }
    }


    @Override
    public void start() {
        // Only server bidding slots run the token and bid round; other slots finish loading at
        // once through finishLoad.
        if (isServerBidding()) {
            String bidToken = getBidToken();
            // 校验 token 是否获取成功
            if (TextUtils.isEmpty(bidToken)) {
                loadAdAsync(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // 1、调用请求出价接口的中间件
            KuaiShouBidder.getInstance().requestBid(bidToken,
                    getAdId(),
                    positionConfigItem.getIp()
                    , new LoadCallback2() {
                        // Handles a bid reply passed on by onSuccess; it either returns after
                        // reportBid or ends in reportFailure with a code and message.
                        public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                            // 请求成功
                            KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();
                            // 2、获取响应，并校验
                            String newCode = String.valueOf(originResponse.getResult());
                            String newMessage = originResponse.getErrorMsg();

                            // Only the first entry of the bid list is used, even when more than
                            // one bid comes back.
                            List<KuaiShouS2SBiddingBean.AdBids> list = originResponse.getAdBidsList();
                            // 有竞价结果
                            if (originResponse.getResult() == 1 && !list.isEmpty()) {
                                // 3、业务处理：替换竞价宏；上报请求出价结果
                                KuaiShouS2SBiddingBean.AdBids adBids = list.get(0);

                                // 获取胜出广告出价
                                String winPrice = String.valueOf(adBids.getBidEcpm());
                                if (!TextUtils.isEmpty(winPrice)) {
                                    // 竞胜通知地址
                                    String winNoticeUrl = adBids.getWinNoticeUrl();
                                    // 胜出广告出价
                                    long ecpm = adBids.getEcpm();
                                    // 替换竞胜通知地址中的竞价宏
                                    if (!TextUtils.isEmpty(winNoticeUrl)) {
                                        // Only the win notice URL gets its macro filled here, with
                                        // the eCPM; the loss notice URL is passed on unchanged.
                                        winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                                    }

                                    // The response is rebuilt so that the first bid carries the
                                    // rewritten win URL, and bidEcpm is set to the ecpm value.
                                    try {
                                        // 将替换winNoticeUrl完成的竞价宏的返回体重新赋值
                                        KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = originResponse
                                                .toBuilder()
                                                .setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                                        .setBidEcpm(ecpm)
                                                        .setWinNoticeUrl(winNoticeUrl)
                                                        .build()
                                                )
                                                .build();

                                        bidResponseJson = JsonFormat.printToString(ksOriginResponse);

                                        // For example, an ecpm of 1250 gives a price of 12.5.
                                        Double price = adBids.getEcpm() / 100.0;


                                        KsBidAd.reportBid(KsBidAd.this,
                                                KsBidAd.this.bidResponseJson,
                                                price,
                                                winNoticeUrl,
                                                adBids.getLossNoticeUrl());
                                        // Returning here skips the failure report below, which is
                                        // reached only when the bid is missing, unusable or could
                                        // not be rebuilt.
                                        return;

                                    } catch (Exception e) {
                                        // A rebuild or JSON error replaces both the SDK code and
                                        // message, with code 512.
                                        newMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        newCode = String.valueOf(512);
                                    }

                                }
                            }
                            // 请求出价失败
                            // 4、处理错误码
                            if (TextUtils.isEmpty(newCode)) {
                                // Code 512 also covers an empty code.
                                newCode = String.valueOf(512);
                            }

                            // 5、处理错误消息
                            if (TextUtils.isEmpty(newMessage)) {
                                newMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            // Reached for a non-1 result, an empty bid list, or a rebuild error.
                            KsBidAd.reportFailure(KsBidAd.this,
                                    newCode,
                                    newMessage);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // A transport error from the bidder is reported with code 510 and the
                            // error text as the message.
                            KsBidAd.reportFailure(KsBidAd.this,
                                    String.valueOf(510),
                                    errorMessage);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            // The reply is cast without a check, so any other object type throws
                            // ClassCastException here.
                            handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                        }
                    });
        } else {
            // 广告未加载
            finishLoad();
        }
    }

    /**
     * 从参数表中读取附加字段并保存
     */
    public void applyExtras(Map<String, Object> extras) {
        if (extras != null) {
            // Only one key is read; a null map, missing key or null value leaves the bid extra
            // untouched.
            Object extra = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extra != null) {
                DrawableLayer.setBidExtra(extra.toString());
            }
        }
    }

    /**
     * 构建 KsScene.Builder
     */
    public KsScene.Builder buildScene() {
        // getAdId() must hold a decimal number; anything else throws NumberFormatException from
        // parseLong.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(getAdId()));

        // 附加奖励回调参数
        Map<String, String> extras = new HashMap<>();
        // The reward callback data holds two entries, this loader's eCPM as text and its custom
        // data.
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.getEcpm()));
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getCustomData());

        builder.rewardCallbackExtraData(extras);

        // 带上竞价返回体
        if (!TextUtils.isEmpty(bidResponseJson)) {
            builder.setBidResponse(bidResponseJson);
        }
        return builder;
    }

    @Override
    public boolean isValid() {
        // Always true, so validity never stops this loader.
        return true;
    }

    @Override
    public void extractSourceInfo() {
        AdInfo adInfo;
        try {
            // Any Throwable from createSource or the cast is logged, and the method returns
            // without setting any details.
            adInfo = (AdInfo) createSource();
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo == null) return;
        if (adInfo.adBaseInfo != null) {
            // With an app name set, the name, corporation and package come from the app fields;
            // otherwise only the name is set, from productName.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                DrawableLayer.setName(adInfo.adBaseInfo.appName);
                DrawableLayer.setCorporation(adInfo.adBaseInfo.corporationName);
                DrawableLayer.setPackageName(adInfo.adBaseInfo.appPackageName);
            }else{
                DrawableLayer.setName(adInfo.adBaseInfo.productName);
            }
            // The description is set whenever base info exists, whichever name branch ran.
            DrawableLayer.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    /**
     * Showing depends only on the succeeded flag set elsewhere in the load.
     */
    @Override
    public boolean canShow() {
        //是否可展示
        return this.succeeded;
    }

    public void runWhenSdkReady(Runnable task) {
        // With no load manager the task is dropped and a load failure is signaled instead;
        // otherwise it runs right away on the calling thread.
        if (KsAdSDK.getLoadManager() == null) {
            this.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyLoadFailed();
        } else {
            task.run();
        }
    }
}
