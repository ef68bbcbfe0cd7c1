/*
 * Runs one ad slot of the openadsdk SDK through server-to-server bidding and builds the AdSlot
 * used to load it. start either finishes the load at once or sends the subclass's bid payload
 * through BiddingRequester. The response is handled on the main thread: it stores the returned
 * markup in adm and, on success, passes price and notice URL lists to setup. Every failure goes
 * through postResult and handleResult, which marks the load failed and then runs prepareWin.
 * buildAdSlot reads adm, renderControl, primeRit and adloadSeq, so those must be set before it is
 * called. prepareWin, prepareLose and loadImpressions parse JSON arrays of URLs from tag or
 * cacheKey and fire one request per URL, only logging the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base for bidding adapters; a subclass must supply getBidPayload and may override
 * getLoaderContext to feed the class name reported by extractSourceInfo.
 */
public abstract class BaseAdAdapter extends BiddingAdLoader {
    /**
     * Bid markup from the last bidding response; it is assigned before the status is checked, so a
     * failed response can still leave it non-empty. buildAdSlot passes it to withBid when
     * non-empty, and applyPrice rewrites a placeholder in it.
     */
    public String adm;
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    public boolean renderControl;
    /** CSJ's prime slot and load sequence for the slot (AdSlot.setPrimeRit/setAdloadSeq). */
    public String primeRit;
    /**
     * Both values are written into the slot only by applySlotParams, and only while bid caching is
     * enabled in ConfigManager2.
     */
    public int adloadSeq;

    public BaseAdAdapter(Context context, AbstractSdkInitializer adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adListener, AdSlotState adCallback, String str) {
        super(context, adConfig, positionConfigItem, adListener, adCallback, str);
    }

    /**
     * Always runs on the main thread through postResult. A destroyed adapter ignores the result;
     * otherwise code and message are joined into the fail reason, the failure is signalled, and
     * win notices are then sent through prepareWin.
     */
    private void handleResult(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.isDestroyed()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708929330461L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        setFailReason(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        notifyLoadFailed();
        prepareWin();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708929330461L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Impression notice callbacks only log; a failed request is not retried.
     */
    private void onImpressionError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the bidding callback: forwards markup, price, win-URL JSON and
     * loss-URL JSON to setup in that order.
     */
    public static void setupBidding(BaseAdAdapter baseAdAdapter, String str, Double d, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        baseAdAdapter.setup(str, d, str2, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onImpressionSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, these two callbacks receive the responses of the loss notices sent by
     * prepareLose, and they only log.
     */
    private void onClickError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onClickSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Win notice callbacks only log; a failed request is not retried.
     */
    private void onWinSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onWinError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends win notices only for server bidding, and only when tag is non-null, since tag holds
     * the JSON array of notice URLs.
     */
    @Override
    public void prepareWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.tag != null && isServerBidding()) {
            AdLoader adLoader = this.winnerLoader;
            String reason = "";
            // With no winner loader the name is empty and matches no case, so reason stays the
            // empty string.
            String sourceType = adLoader != null ? adLoader.getConfig().getSdkName() : "";
            // 65535 is the "no match" value; only 0 to 4 select a reason below.
            char c = 65535;
            // Matches by hash code first and then by equals, so two names with the same hash
            // cannot pick the wrong case.
            switch (sourceType.hashCode()) {
                case -1818601297:
                    if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 0;
                        break;
                    }
                    break;
                case -660666483:
                    if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 1;
                        break;
                    }
                    break;
                case 70423:
                    if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 2;
                        break;
                    }
                    break;
                case 93498907:
                    if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 3;
                        break;
                    }
                    break;
                case 1202078029:
                    if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 4;
                        break;
                    }
                    break;
            }
            if (c == 0) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (c == 1) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (c == 2) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (c == 3) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (c == 4) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // A null parse result sends no notices.
            List<String> urls = JSON.parseArray(this.tag, String.class);
            if (urls != null) {
                for (String str : urls) {
                    // Each URL has its placeholders filled in turn: one fixed substitution, then
                    // the win price as text, then the reason chosen above.
                    String replace = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String valueOf = String.valueOf(this.winPrice);
                    String replace2 = replace.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), valueOf).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
                    LogHelper.logDebug(this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.winPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    // One request per URL; they run independently, so one failure does not stop
                    // the others.
                    ApiRequest5.createBuilder(AppBootstrap.getApplication()).setUrl(replace2).setSuccessListener(response -> onWinSuccess(response))
                            .setErrorListener(error -> onWinError(error)).build().execute();
                }
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708929330461L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loss notices follow the same rule as prepareWin but read the URL list from cacheKey and send
     * each URL unchanged.
     */
    @Override
    public void prepareLose() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.cacheKey != null && isServerBidding()) {
            List<String> urls = JSON.parseArray(this.cacheKey, String.class);
            if (urls != null) {
                for (String str : urls) {
                    ApiRequest5.createBuilder(AppBootstrap.getApplication()).setUrl(str).setSuccessListener(response -> onClickSuccess(response))
                            .setErrorListener(error -> onClickError(error)).build().execute();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Image size is given in pixels and express view size in dp, both from the app screen by
     * default; px2dp divides by the display density, so 1080 px at density 3 becomes 360 dp.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder mediaExtra = new AdSlot.Builder().setCodeId(this.getAdId()).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight)).setUserID(AppBootstrap.getUserId()).setMediaExtra(getCustomData());
        mediaExtra.setOrientation(1);
        // Slot-level bid cache parameters must be added before build is called.
        applySlotParams(mediaExtra);
        if (this.renderControl) {
            mediaExtra.supportRenderControl();
        }
        // With markup present the SDK is handed the bid result directly instead of an ordinary
        // code-id request.
        if (!TextUtils.isEmpty(this.adm)) {
            mediaExtra.withBid(this.adm);
        }
        // For splash only, a laid-out container overrides the screen size; a container not yet
        // measured (width or height 0) falls back to the screen values, and no container leaves
        // the earlier values in place.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            AdSlotState slotState = this.slotState;
            ViewGroup container = slotState != null ? slotState.getContainer() : null;
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width <= 0 || height <= 0) {
                    mediaExtra.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                    mediaExtra.setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight));
                } else {
                    mediaExtra.setImageAcceptedSize(width, height);
                    mediaExtra.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                }
            }
        }
        AdSlot build = mediaExtra.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Server bidding first needs a non-empty payload from the subclass; without one the load fails
     * with code 504 and no request is sent. Any other mode skips bidding and calls finishLoad
     * directly.
     */
    @Override
    public void start() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isServerBidding()) {
            if (TextUtils.isEmpty(getBidPayload())) {
                postResult(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708929330461L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            BiddingRequester requester = BiddingRequester.InstanceHolder.INSTANCE;
            String bidPayload = getBidPayload();
            String str = getSourceName();
            String str2 = this.getAdId();
            String str3 = this.positionConfigItem.getIp();
            // The callback turns every outcome into either a setupBidding call or a postResult
            // call, so the load always ends in success setup or a reported failure.
            LoadCallback2 biddingCallback = new LoadCallback2() {
                // Runs on the main thread; it compares the status with the expected success code
                // and also requires non-empty markup.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    String valueOf = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(valueOf)) {
                        valueOf = String.valueOf(512);
                    }
                    // Stored before the check, so the field reflects the latest response even when
                    // it fails.
                    BaseAdAdapter.this.adm = resp.getAdm();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf) && !TextUtils.isEmpty(BaseAdAdapter.this.adm)) {
                        try {
                            // The price goes through its string form before parsing; a parse
                            // failure lands in the catch below and is reported with code 512.
                            Double valueOf2 = Double.valueOf(Double.parseDouble(String.valueOf(resp.getPrice())));
                            ProtocolStringList winNoticeUrlList_2 = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrlList_2 = resp.getLossNoticeUrlList();
                            // Notice URL lists are serialized to JSON text, the form that
                            // prepareWin, prepareLose and loadImpressions later parse back.
                            BaseAdAdapter.setupBidding(BaseAdAdapter.this, BaseAdAdapter.this.adm, valueOf2, JSON.toJSONString(winNoticeUrlList_2), JSON.toJSONString(lossNoticeUrlList_2));
                            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis4 > 1708929330426L) {
                                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            // an unparsable price is reported as a failed bid
                            valueOf = String.valueOf(512);
                        }
                    }
                    // A missing description is replaced by a fixed default message.
                    String desc = resp.getDesc();
                    BaseAdAdapter.this.postResult(valueOf, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis5 > 1708929330426L) {
                        System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    String errorMessage = TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
                    BaseAdAdapter.this.postResult(String.valueOf(510), errorMessage);
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1708929330426L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Hands the response to the main thread so the fields are written there.
                public void onResponse(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    ThreadUtils2.postToMainThread(() -> handleResponse(resp));
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1708929330426L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    onResponse((CSJS2SBiddingBean.Resp) obj);
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1708929330426L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // When merging is enabled the request also carries the IP from the position config.
            if (ConfigManager2.obtainInstance().isMergeEnabled()) {
                requester.requestCustomBidding(bidPayload, str, str2, str3, biddingCallback);
            } else {
                requester.requestBidding(bidPayload, str, str2, biddingCallback);
            }
        } else {
            finishLoad();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708929330461L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map does nothing. Two entries are looked up and logged, and each is forwarded to
     * DrawableLayer only if it is a String; other types are ignored.
     */
    public void reportExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj2 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logDebug(this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj);
            LogHelper.logDebug(this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + obj2);
            if (obj instanceof String) {
                DrawableLayer.setExtraValue((String) obj);
            }
            if (obj2 instanceof String) {
                DrawableLayer.setExtraTag((String) obj2);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The superclass runs first; then each impression URL from the JSON array in tag gets one
     * placeholder replaced and is requested once.
     */
    @Override
    public void loadImpressions() {
        long currentTimeMillis = System.currentTimeMillis();
        super.loadImpressions();
        List<String> urls = JSON.parseArray(this.tag, String.class);
        if (urls != null) {
            for (String str : urls) {
                String replace = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logDebug(this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
                ApiRequest5.createBuilder(AppBootstrap.getApplication()).setUrl(replace).setSuccessListener(response -> onImpressionSuccess(response))
                        .setErrorListener(error -> onImpressionError(error)).build().execute();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callable from any thread; both values are captured and the work is always posted to the main
     * thread.
     */
    public final void postResult(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> handleResult(str, str2));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON object from a nested JSON string inside the source object plus two copied
     * fields, then publishes five of its fields to DrawableLayer.
     */
    @Override
    public void extractSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject info = null;
        try {
            // A source that is not a JSONObject throws ClassCastException, which the Throwable
            // catch handles.
            JSONObject source = (JSONObject) createSource();
            if (source != null && source.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // If the nested text is not valid JSON the constructor throws before info is
                // assigned, so nothing is published.
                info = new JSONObject(source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // With org.json, putting a null value removes the key, so a missing source field
                // leaves the key absent.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            try {
                LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The base getLoaderContext returns null, so only a subclass that overrides it
                // reports a class name.
                if (getLoaderContext() != null) {
                    DrawableLayer.setAdClassName(getLoaderContext().getClass().getName());
                }
            } catch (Throwable th2) {
                // If the error handling itself throws, whatever info was built is still published
                // before the error is rethrown.
                if (info != null) {
                    DrawableLayer.setAdInfo(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    DrawableLayer.setAdDetail(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    DrawableLayer.setAdSource(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    DrawableLayer.setAdMeta(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    DrawableLayer.setAdExtra(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1708929330461L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th2;
            }
        }
        // Reached on success and after a handled error; info is null unless parsing got that far.
        if (info != null) {
            DrawableLayer.setAdInfo(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            DrawableLayer.setAdDetail(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            DrawableLayer.setAdSource(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            DrawableLayer.setAdMeta(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            DrawableLayer.setAdExtra(info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds prime slot and load sequence only while bid caching is enabled; both branches log the
     * ad id.
     */
    public void applySlotParams(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ConfigManager2.obtainInstance().isBidCacheEnabled()) {
            LogHelper.logInfoLocal(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            LogHelper.logInfoLocal(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts winPrice by dividing by 1000 and then by 100, so 250000 becomes 2.5.
     */
    @Override
    public void applyPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = (this.winPrice / 1000.0d) / 100.0d;
        // Only outside client bidding is the price written into the markup; adm is rewritten
        // before the superclass step runs.
        if (!ConfigManager2.obtainInstance().isClientBid()) {
            this.adm = this.adm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(d));
            LogHelper.logDebug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logDebug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.applyPrice();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call asks the SDK manager for a new TTAdNative bound to this adapter's context.
     */
    public TTAdNative createTtAdNative() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(this.context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createAdNative;
    }

    /**
     * Hook for subclasses; the null result here makes extractSourceInfo skip the class name.
     */
    public Object getLoaderContext() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Serialized bid request; an empty value makes start fail with code 504.
     */
    public abstract String getBidPayload();

    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330461L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
