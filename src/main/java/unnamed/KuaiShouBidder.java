/*
 * Requests a server-to-server bid for one ad placement and delivers it to a LoadCallback2 as a
 * KuaiShouS2SBiddingBean.Resp. requestBid reads ConfigManager2 on every call and picks one of two
 * transports. The first is a Volley JSON POST whose reply fields are copied by hand into a
 * KsOriginResponse protobuf. The second is a ProtobufRequest whose reply already arrives as a Resp
 * and is passed on unchanged. One shared instance lives in the nested SingletonHolder.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidder extends ApiClient3 {

    /**
     * Hands the application context from AppBootstrap to ApiClient3; the shared instance is the
     * one SingletonHolder creates.
     */
    public KuaiShouBidder() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Delegates to SingletonHolder, whose class the JVM initializes on first use. That creates the
     * single shared bidder lazily, and class initialization keeps it thread-safe.
     */
    public static KuaiShouBidder getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBidder instance = KuaiShouBidder.SingletonHolder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708929330375L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Reached only when merging is enabled. The body carries the media id, control token and sdk
     * token at top level, plus an array with one placement object. That object holds posId and the
     * integer 1. Results reach the caller only through loadCallback, from the listeners below or
     * from the outer catch.
     */
    private final void sendBidJsonRequest(String sdkToken, String posId, String ksMediaId, String controlToken, LoadCallback2<KuaiShouS2SBiddingBean.Resp> loadCallback) {
        long startTime = System.currentTimeMillis();
        // The endpoint is a fixed decoded constant, so every JSON bid goes to the same URL.
        String requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ksMediaId);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), controlToken);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Putting at index 0 on a fresh array makes it hold exactly one placement entry.
            jsonArray.put(0, jsonObject);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);

            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The outer try covers only building and queuing. Failures inside the listeners are
            // handled by their own try blocks.
            VolleyRequests.getRequestQueue(AppBootstrap.getApplication()).add(new JsonObjectRequest2(Request.Method.POST, requestUrl, requestJson,
                    response -> {
                        long callbackStart = System.currentTimeMillis();
                        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // The opt* reads never throw for missing or mistyped fields. Numbers
                            // fall back to -1 and strings to "", so a reply without llsid still
                            // yields a Resp, with requestId "-1".
                            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                            // A missing or empty bid array leaves KsOriginResponse with no adBids.
                            // Non-object entries are skipped, so [bid, null, bid] produces two
                            // AdBids.
                            JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adBids != null && adBids.length() > 0) {
                                int index = 0;
                                while (index < adBids.length()) {
                                    JSONObject jsonObject1 = adBids.optJSONObject(index);
                                    if (jsonObject1 != null) {
                                        // Each bid gets a creative id defaulting to -1, two ecpm
                                        // values defaulting to 0, and win/loss notice URLs
                                        // defaulting to "".
                                        ksOriginResponseBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(jsonObject1.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                .setEcpm(jsonObject1.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setBidEcpm(jsonObject1.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                .setWinNoticeUrl(jsonObject1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setLossNoticeUrl(jsonObject1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .build());
                                    }
                                    index++;
                                }
                            }

                            // requestId is llsid written as decimal text, e.g. 9876 becomes
                            // "9876". onSuccess runs inside the try, so an exception it throws is
                            // also caught and reported through onError.
                            loadCallback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId(llsid + "").setKsOriginResponse(ksOriginResponseBuilder.build()).build());
                        } catch (Exception e) {
                            loadCallback.onError(e.getMessage());
                        }
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1708929330375L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long callbackStart = System.currentTimeMillis();
                        // The decoded constant is the message used when Volley passes a null
                        // error.
                        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errorMessage = error.getMessage();
                        }
                        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Only the message string reaches the caller; the VolleyError object
                        // itself is not forwarded.
                        loadCallback.onError(errorMessage);
                        long callbackCost = System.currentTimeMillis() - callbackStart;
                        if (callbackCost > 1708929330375L) {
                            System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }));
        } catch (Exception e) {
            // Reached when building the JSON or queuing the request throws. Since nothing was
            // queued, no listener will fire, and this is the only callback the caller gets.
            loadCallback.onError(e.getMessage());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708929330375L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when merging is disabled; controlToken and the media id are not sent on this path.
     * posId must parse as a decimal long. Otherwise Long.parseLong throws before any request
     * exists, and nothing here catches it. The exception then propagates out of requestBid instead
     * of reaching loadCallback.
     */
    private void sendBidNetworkRequest(String sdkToken, String posId, LoadCallback2<KuaiShouS2SBiddingBean.Resp> loadCallback) {
        long startTime = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.
                newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(StringUtils.orEmpty(sdkToken))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build())
                        .build())
                .setUrl(DeviceInfoBuilder.buildUrl(DeviceInfoBuilder.resolveStatusKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // The response is printed to JSON only when logging is enabled, so disabled
                    // logging skips the conversion cost.
                    if (LogHelper.isEnabled()) {
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    // The protobuf reply is handed over as-is, with none of the field mapping the
                    // JSON path performs.
                    loadCallback.onSuccess(response);
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1708929330375L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Unlike the JSON error listener, this one has no null check and reads the
                    // message straight from error.
                    loadCallback.onError(error.getMessage());
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1708929330375L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build()).execute();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708929330375L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Uses the JSON request when the config allows it, otherwise the protobuf request.
    public final void requestBid(String sdkToken, String posId, String controlToken, LoadCallback2<KuaiShouS2SBiddingBean.Resp> loadCallback) {
        long startTime = System.currentTimeMillis();
        // The flag is read per call, so a config change applies from the next bid onward.
        boolean mergeEnabled = ConfigManager2.obtainInstance().isMergeEnabled();
        if (mergeEnabled) {
            // The media id is fetched only here because only the JSON body carries it.
            String ksMediaId = ConfigManager2.obtainInstance().getKsMediaId();
            sendBidJsonRequest(sdkToken, posId, ksMediaId, controlToken, loadCallback);
        } else {
            sendBidNetworkRequest(sdkToken, posId, loadCallback);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708929330375L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getDeviceToken() {
        long startTime = System.currentTimeMillis();
        // Returns the same key that sendBidNetworkRequest passes to DeviceInfoBuilder.buildUrl, so
        // the device token and request URL stay derived from one source.
        String deviceToken = DeviceInfoBuilder.resolveStatusKey();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708929330375L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceToken;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // A decoded constant, identical on every call and for every caller of this shared
        // instance.
        String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708929330375L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    public static class SingletonHolder {
        /**
         * Built once when the JVM initializes SingletonHolder, which first happens through either
         * getInstance method.
         */
        private static final KuaiShouBidder INSTANCE = new KuaiShouBidder();

        private SingletonHolder() {
        }

        /**
         * Returns the eagerly built INSTANCE; every caller receives the same object.
         */
        public static KuaiShouBidder getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBidder instance = INSTANCE;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708929330374L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
