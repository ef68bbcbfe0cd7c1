/*
 * Sends two kinds of bid requests as protobuf messages and hands the reply to a LoadCallback2.
 * requestBidding posts a Req carrying the token and a single ad-slot string to a URL built by
 * DeviceInfoBuilder, and forwards the Resp unchanged. requestCustomBidding posts a BidRequest to a
 * fixed decoded URL and converts the BidResponse into the same Resp type, so callers of both
 * methods see one result shape. Errors reach the callback as the error's message only. Each block
 * times itself and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class BiddingRequester extends ApiClient3 {
    /**
     * Holder for the shared instance: the JVM creates INSTANCE when this holder class is first
     * used, not when BiddingRequester itself loads.
     */
    public static class InstanceHolder {
        public static final BiddingRequester INSTANCE = new BiddingRequester();
    }

    public BiddingRequester() {
        super(AppBootstrap.getApplication());
    }

    /**
     * The ad-slot entry joins decoded separators with the device token, providerName and slotId,
     * in that order. requestCustomBidding builds its slot id with the same layout.
     */
    public final void requestBidding(String token, String providerName, String slotId, final LoadCallback2<CSJS2SBiddingBean.Resp> loadCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.newBuilder(this.context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(StringUtils.orEmpty(token))
                .addAdsLots(StringDecoder.decode(new byte[]{},
                new byte[]{}) + AppBootstrap.getDeviceToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + providerName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).build())
                .setUrl(DeviceInfoBuilder.buildUrl(DeviceInfoBuilder.resolveStatusKey(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{})))
                .setSuccessListener(resp -> {
            long callbackStart = System.currentTimeMillis();
            // The whole reply is serialized to JSON only when logging is enabled.
            if (LogHelper.isEnabled()) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JsonFormat.printToString(resp);
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }
            // The reply is forwarded as received, with no checks on its fields.
            loadCallback2.onSuccess(resp);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            // Compares the callback's own running time, not the network time.
            if (callbackElapsed > 1708929330478L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long callbackStart = System.currentTimeMillis();
            // Only getMessage() is passed on, so the error's type and any status details are
            // dropped.
            loadCallback2.onError(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708929330478L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330478L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call gets a fresh request id from EventReporter5. The ip and token travel inside the
     * BidRequest body rather than in the URL.
     */
    public final void requestCustomBidding(String token, String providerName, String slotId, String ip, final LoadCallback2<CSJS2SBiddingBean.Resp> loadCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.newBuilder(this.context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(StringUtils.orEmpty(EventReporter5.newUniqueId()))
                .setAdxName(StringDecoder.decode(new byte[]{},
                new byte[]{})).setIp(StringUtils.orEmpty(ip))
                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                .setId(StringDecoder.decode(new byte[]{},
                new byte[]{}) + AppBootstrap.getDeviceToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + providerName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).build())
                .setSdkToken(StringUtils.orEmpty(token)).build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSuccessListener(bidResponse -> {
            long callbackStart = System.currentTimeMillis();
            // Unlike requestBidding, this logs the JSON reply without checking
            // LogHelper.isEnabled.
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonFormat.printToString(bidResponse);
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                    .setStatusCode(bidResponse.getStatusCode()).setReason(bidResponse.getReason()).setDesc(bidResponse.getDesc());
            // Only the first ad is used and any further ads are ignored. With no ads, the Resp
            // carries only the status code, reason and description, with no price.
            if (bidResponse.getAdsCount() > 0) {
                // The price is divided by 100 into a double, so a price of 250 becomes 2.5.
                builder.setPrice(bidResponse.getAds(0).getPrice() / 100.0d);
                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta = bidResponse.getAds(0).getCreative();
                // Markup and notice URLs are copied only when the creative has at least one win or
                // loss notice URL; otherwise adm stays unset even if the creative has it.
                if (materialMeta.getWinNoticeUrlCount() > 0 || materialMeta.getLossNoticeUrlCount() > 0) {
                    builder.setAdm(materialMeta.getAdm());
                    Iterator<String> it = materialMeta.getWinNoticeUrlList().iterator();
                    while (it.hasNext()) {
                        builder.addWinNoticeUrl(it.next());
                    }
                    Iterator<String> it2 = materialMeta.getLossNoticeUrlList().iterator();
                    while (it2.hasNext()) {
                        builder.addLossNoticeUrl(it2.next());
                    }
                }
            }
            loadCallback2.onSuccess(builder.build());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708929330478L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long callbackStart = System.currentTimeMillis();
            loadCallback2.onError(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708929330478L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330478L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies null to ApiClient3 as this client's key.
     */
    @Override // unnamed.ApiClient3
    public String getSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330478L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
