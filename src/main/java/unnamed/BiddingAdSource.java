/*
 * Builds a bid request for one ad slot from app, screen, network and device data, sends it by HTTP
 * POST, and hands the parsed response or an error message to a LoadCallback2. requestBid is the
 * entry point and picks one of two paths on each call from ConfigManager2's merge flag.
 * requestFullBid fills BidRequest beans, serializes them to JSON, sends them through the Volley
 * queue and rebuilds a GDTS2SBiddingBean.Resp from the JSON reply by hand. requestSimpleBid builds
 * the protobuf Req directly and lets ProtobufRequest decode the reply. Results reach the callback
 * from the request listeners, and a single instance is held lazily by InstanceHolder.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only one instance exists: InstanceHolder creates it through the private constructor, and callers
 * obtain it with getInstance rather than new.
 */
public final class BiddingAdSource extends ApiClient3 {

    /**
     * Delegates to InstanceHolder, so the instance is created the first time this runs, not when
     * BiddingAdSource itself is loaded.
     */
    public static BiddingAdSource getInstance() {

        long startTime = System.currentTimeMillis();

        BiddingAdSource instance = InstanceHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;

        // Prints the elapsed milliseconds with a decoded suffix only when they exceed the fixed
        // threshold; the returned instance is the same either way, and the other methods end with
        // the same kind of check.
        if (elapsed > 1708929330498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;

    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so its static field, once and under
     * its class-init lock, so concurrent first calls still get a single object.
     */
    public static class InstanceHolder {
        /**
         * Creating this runs the private constructor, so AppBootstrap.getApplication() must
         * already return the application when getInstance is first called.
         */
        private static final BiddingAdSource instance = new BiddingAdSource();

        private InstanceHolder() {}

        public static BiddingAdSource getInstance() {

            long startTime = System.currentTimeMillis();

            BiddingAdSource result = instance;

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1708929330498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;

        }
    }

    /**
     * Private so that InstanceHolder owns the only instance; the application from AppBootstrap is
     * handed to ApiClient3.
     */
    private BiddingAdSource() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Override that supplies no key: it returns null after the timing check.
     */
    @Override
    public String getSecretKey() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708929330499L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;

    }

    /**
     * Full path: assembles the request as plain BidRequest beans, sends them as JSON through
     * Volley, and converts the JSON reply into the protobuf Resp so callers get the same type as
     * from requestSimpleBid. Failures while serializing or queueing, network errors and
     * reply-parsing failures all reach callback.onError with a message.
     */
    private void requestFullBid(String appId, String slotId, String dspId, String localIp, LoadCallback2<GDTS2SBiddingBean.Resp> callback) {

        long startTime = System.currentTimeMillis();

        final JSONObject requestJson;
        //构造请求参数
        BidRequest bidRequest = new BidRequest();
        // Each call gets fresh ids from newUniqueId for the request and for its impression.
        bidRequest.requestId = EventReporter5.newUniqueId();

        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impId = EventReporter5.newUniqueId();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});

        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // Video size uses the app screen dimensions, while the device below takes its height from
        // the full screen height and its width from the app screen width.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();

        impression.video = video;
        impression.tagId = slotId;

        // Exactly one impression, tagged with the slot id, is sent per request.
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        bidRequest.imps = impressions;

        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        bidRequest.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo4.getCachedWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();

        // connection type codes: 0 unknown, 1 ethernet, 2 wifi, 4 2G, 5 3G, 6 4G
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Any other value from getNetworkType falls through to 0.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // ifa carries the IMEI from DeviceInfo4, and didMd5 is the MD5 of that same value, so the
        // two always describe the same identifier.
        device.ifa = DeviceInfo4.getImei(AppBootstrap.getApplication());
        device.didMd5 = DigestUtils.md5(device.ifa);
        // Only this path sends the caller's localIp; requestSimpleBid builds its device without an
        // ip.
        device.ip = localIp;

        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;

        device.make = android.os.Build.MANUFACTURER;
        device.model = android.os.Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = android.os.Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});

        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // The OAID field is filled from the page store's title value.
        deviceExt.oaid = AppBootstrap.getPageStore().getTitle();
        deviceExt.androidId = DeviceInfoBuilder.getDeviceId(AppBootstrap.getApplication());
        device.ext = deviceExt;

        bidRequest.device = device;

        BidRequest.BidExt bidExt = new BidRequest.BidExt();
        // dspId travels in the extension as buyerId, the same value the protobuf path passes to
        // setBuyerId.
        bidExt.buyerId = dspId;
        bidRequest.ext = bidExt;


        String url = StringDecoder.decode(new byte[]{}, new byte[]{});


        try {

            // The bean goes to a JSON string through fastjson and is then parsed into an org.json
            // JSONObject for JsonObjectRequest2; a failure in either step, or in adding to the
            // queue, lands in the outer catch.
            requestJson = new JSONObject(JSON.toJSONString(bidRequest));

            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The first listener receives the JSON reply and the second a Volley error; both end
            // by calling the callback.
            JsonObjectRequest2 jsonRequest = new JsonObjectRequest2(Request.Method.POST, url, requestJson, response -> {

                long responseStartTime = System.currentTimeMillis();

                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    // Top-level fields use optString with an empty default, so absent keys give
                    // empty strings instead of throwing.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // A missing or empty seat-bid array still yields a successful Resp holding
                    // only the top-level fields; null entries in either array are skipped, not
                    // reported.
                    JSONArray seatBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (seatBids != null && seatBids.length() > 0) {
                        for (int seatIndex = 0; seatIndex < seatBids.length(); seatIndex++) {
                            JSONObject seatBidJson = seatBids.optJSONObject(seatIndex);
                            if (seatBidJson == null) {
                                continue;
                            }
                            GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                    .setSeat(seatBidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            JSONArray bids = seatBidJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (bids != null && bids.length() > 0) {
                                for (int bidIndex = 0; bidIndex < bids.length(); bidIndex++) {
                                    JSONObject bidJson = bids.optJSONObject(bidIndex);
                                    if (bidJson == null) {
                                        continue;
                                    }

                                    // Price text is parsed with Double.parseDouble; a non-numeric
                                    // value throws NumberFormatException, which abandons the whole
                                    // reply and sends its message to onError rather than dropping
                                    // only this bid. A bid without its own height or width falls
                                    // back to the height and width sent in the request's device.
                                    GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
                                            .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                            .setLurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setNurl(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setId(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setImpid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCrid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setBundle(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setH(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                            .setW(bidJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width));
                                    seatBidBuilder.addBid(bidBuilder.build());
                                }
                            }
                            respBuilder.addSeatbid(seatBidBuilder.build());
                        }
                    }
                    // onSuccess runs inside the try, so an exception thrown by the callback itself
                    // is also caught and reported through onError.
                    callback.onSuccess(respBuilder.build());
                } catch (Exception ex) {
                    callback.onError(ex.getMessage());
                }

                long responseElapsed = System.currentTimeMillis() - responseStartTime;

                if (responseElapsed > 1708929330499L) {
                    System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }, error -> {

                long errorStartTime = System.currentTimeMillis();

                String errorMessage;
                // A null error is replaced by a decoded default message instead of being
                // dereferenced.
                if (error == null) {
                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    errorMessage = error.getMessage();
                }
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onError(errorMessage);

                long errorElapsed = System.currentTimeMillis() - errorStartTime;

                if (errorElapsed > 1708929330499L) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });

            // The request is only queued here; the listeners run later, when Volley delivers the
            // result.
            VolleyRequests.getRequestQueue(AppBootstrap.getApplication()).add(jsonRequest);

        } catch (Exception e) {
            // Reports the message of any failure from JSON conversion or queueing.
            callback.onError(e.getMessage());
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708929330499L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Protobuf path: builds GDTS2SBiddingBean.Req directly and lets ProtobufRequest encode it and
     * decode the reply into Resp, so no manual field mapping is needed. Unlike the full path it
     * sends no IP, no MD5 of the IMEI and no request or impression ids.
     */
    private void requestSimpleBid(String appId, String slotId, String dspId, LoadCallback2<GDTS2SBiddingBean.Resp> callback) {

        long startTime = System.currentTimeMillis();

        //构造请求参数

        // connection type codes: 0 unknown, 1 ethernet, 2 wifi, 4 2G, 5 3G, 6 4G
        int connectionType;
        // Same mapping as in requestFullBid; both need the same change when a network type is
        // added.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        } else {
            connectionType = 0;
        }


        // Nullable strings pass through StringUtils.orEmpty before reaching the builders, because
        // protobuf string setters throw NullPointerException on null.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils.orEmpty(dspId))
                .build();


        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils.orEmpty(appId))
                .setBundle(StringUtils.orEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils.orEmpty(AppUtils.getAppName()))
                .build();


        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils.orEmpty(slotId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils.orEmpty(DeviceInfo4.getCachedWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtils.orEmpty(DeviceInfo4.getImei(AppBootstrap.getApplication())))
                .setMake(StringUtils.orEmpty(Build.MANUFACTURER))
                .setModel(StringUtils.orEmpty(Build.MODEL))
                .setOsv(StringUtils.orEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils.orEmpty(AppBootstrap.getPageStore().getTitle()))
                        .setAndroidId(StringUtils.orEmpty(DeviceInfoBuilder.getDeviceId(AppBootstrap.getApplication())))
                        .build())
                .build();

        // Resp.getDefaultInstance tells ProtobufRequest which message type to parse the reply
        // into; the URL comes from DeviceInfoBuilder.buildUrl with the resolved status key and two
        // decoded parts.
        ProtobufRequest protobufRequest = (ProtobufRequest) ProtobufRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setUrl(DeviceInfoBuilder.buildUrl(
                        DeviceInfoBuilder.resolveStatusKey(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> {

                    long responseStartTime = System.currentTimeMillis();

                    // The reply is rendered with JsonFormat only when logging is enabled, so that
                    // cost is skipped otherwise.
                    if (LogHelper.isEnabled()) {
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    callback.onSuccess(response);

                    long responseElapsed = System.currentTimeMillis() - responseStartTime;

                    if (responseElapsed > 1708929330499L) {
                        System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .setErrorListener(error -> {

                    long errorStartTime = System.currentTimeMillis();

                    // Only the error's message reaches onError; the callback never sees the error
                    // object.
                    callback.onError(error.getMessage());

                    long errorElapsed = System.currentTimeMillis() - errorStartTime;

                    if (errorElapsed > 1708929330499L) {
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .build();

        // Sends the built request; its outcome reaches the caller only through the two listeners
        // set above.
        protobufRequest.execute();

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708929330498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Public entry point. The merge flag is read on every call, so changing it affects later
     * requests; localIp is used only by requestFullBid, and both paths report through the same
     * callback with a GDTS2SBiddingBean.Resp.
     */
    public void requestBid(String appId, String slotId, String dspId, String localIp, LoadCallback2<GDTS2SBiddingBean.Resp> callback) {

        long startTime = System.currentTimeMillis();

        if (ConfigManager2.obtainInstance().isMergeEnabled()) {
            requestFullBid(appId, slotId, dspId, localIp, callback);
        } else {
            requestSimpleBid(appId, slotId, dspId, callback);
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1708929330498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
