/*
 * Drives the load of a GDT reward video ad, either straight from the SDK or after a
 * server-to-server bid that GDT answers with a price. start() picks the path from isBidding() and
 * biddingMode: mode 1 asks for a buyer id, sends the bid request and, on the main thread, either
 * stores the bid through setup() or records a no-bid reason and ends the load. The win and loss
 * hooks then report the auction outcome by filling placeholders in the cacheKey report URL and
 * firing one HTTP request, and they start the actual SDK load through the abstract startBidLoad()
 * or loadFromUrl(). The class also keeps a weak handle on the hosting activity, builds the SDK
 * RewardVideoAD with mute and server-side verification options, and copies fields from the loaded
 * ad into statBean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告加载器，支持 GDT 服务端竞价。
 */
public abstract class BiddingRewardVideoAd extends BiddingAdLoader {
    /**
     * Token in the cacheKey report URL that requestWithParams and prepareLose replace with a
     * price; a price of 0 turns into an empty string, not "0".
     */
    private static final String indexPlaceholder = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Token in the report URL that requestWithParams replaces with its value argument, such as the
     * encoded SDK name of the winner on a win.
     */
    private static final String valuePlaceholder = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Token in the report URL that requestWithParams replaces with its type argument: 1 from
     * prepareWin, 4 after a failed or empty bid.
     */
    private static final String sizePlaceholder = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Read once per instance when it is built; 1 turns on the GDT server-bid path in start(), the
     * URL reports, and also makes isReady() return true.
     */
    public final int biddingMode = ConfigManager2.obtainInstance().getBidTypeValue();

    /**
     * Held weakly, so the cached activity can still be collected; getActivity() looks it up again
     * once the reference is cleared.
     */
    public WeakReference<Activity> activityRef;
    /** The server bid's price for the position; none when the source loads without a bid. */
    public Double positionPrice;

    /**
     * Calls getActivity() at once so activityRef is filled from the context, or from the top
     * activity, while building the loader.
     */
    public BiddingRewardVideoAd(Context context, AbstractSdkInitializer abstractSdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdSlotState adSlotState, String str) {
        super(context, abstractSdkInitializer, positionConfigItem, adEventListener, adSlotState, str);
        getActivity();
    }

    /**
     * Success listener for the loss report sent by prepareLose; it only writes a debug log and
     * never changes state.
     */
    private void onResponseText(String response) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Static bridge so the anonymous bid callback in start() can end the load; it just calls
     * finishLoad() on the given loader.
     */
    public static void invokeLoad(BiddingRewardVideoAd rewardVideoAd) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd.finishLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the report sent by requestWithParams; the failure is only logged and the
     * request is not retried.
     */
    private void onRequestFailedWithUrl(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Success listener for the report sent by requestWithParams; the response text is ignored
     * apart from a debug log.
     */
    private void onTextResponse(String response) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Error listener for the loss report from prepareLose; it only logs.
     */
    private void onRequestFailed(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the bid callback to record why no bid was usable, in the form code
     * plus separator plus message.
     */
    public static void dispatchToken(BiddingRewardVideoAd rewardVideoAd, String str) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd.setFailReason(str);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Loads the ad once this source has lost the auction; onLose passes a string chosen by the
     * winner's SDK name together with lostPrice.
     */
    public abstract void loadFromUrl(String adResult, int price);
    /**
     * Static bridge from the bid callback that hands the winning bid's token, price in yuan and
     * win and loss notice URLs to setup().
     */
    public static void reportBidWin(BiddingRewardVideoAd rewardVideoAd, String token, Double price, String nurl, String lurl) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd.setup(token, price, nurl, lurl);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a win: the encoded SDK name goes in as the value, winPrice as the price and type 1,
     * so with winPrice 0 the price token is simply removed.
     */
    @Override
    public void prepareWin() {
        long startTime = System.currentTimeMillis();
        requestWithParams(android.net.Uri.encode(getConfig().getSdkName()), winPrice, 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the real SDK load after a win; onWin calls it only while bidding and isReady() is
     * false, which means biddingMode is not 1.
     */
    public abstract void startBidLoad();

    /** The activity showing the ad resumed: a self-render GDT ad resumes its video. */
    public void onResume() {
    }

    /**
     * Goes through getActivity(), so it may also refresh activityRef from the context or the top
     * activity as a side effect.
     */
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        boolean result = getActivity() != null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports a loss for server bids only: just the price token is replaced with lostPrice, so the
     * value and type tokens stay in the URL as they were.
     */
    @Override
    public void prepareLose() {
        long startTime = System.currentTimeMillis();
        String str;
        int i;
        // A null cacheKey, a non-bidding load or another bid mode means nothing is reported.
        if (cacheKey != null && isBidding() && biddingMode == 1) {
            str = indexPlaceholder;
            i = lostPrice;
            // cacheKey is overwritten with the substituted URL, so any later report works on text
            // whose price token is already filled in.
            cacheKey = cacheKey.replace(str, i == 0 ? "" : String.valueOf(i));
            // Builds a one-shot request to the substituted URL with the application context; both
            // results are only logged.
            ApiRequest5 build = ApiRequest5.createBuilder(AppBootstrap.getApplication())
                .setUrl(cacheKey)
                .setSuccessListener(v -> onResponseText(v))
                .setErrorListener((v -> onRequestFailed(v)))
                .build();
            build.execute();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Copies one optional string entry of the extras into statBean's link value; a null map, a
     * missing key or a value that is not a String leaves it unchanged.
     */
    public void applyMapExtras(Map<String, Object> extraMap) {
        long startTime = System.currentTimeMillis();
        if (extraMap != null) {
            Object value =  extraMap.get(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (value instanceof String) {
                statBean.setLinkValue((String) value);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With an AdListener the code and message go to onAdError inside a ValueHolder; any other
     * listener type gets only onAdPrepared() and the error details are dropped; a null listener
     * gets nothing.
     */
    public void notifyError(int i, String str) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = listener;
        if (adEventListener != null) {
            if (adEventListener instanceof AdListener) {
                ((AdListener) adEventListener).onAdError(new ValueHolder(i, str));
            } else {
                adEventListener.onAdPrepared();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The app id that start() sends as the source id of the bid request.
     */
    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        // Requires the config to be a GdtSdkInitializer; any other initializer makes this cast
        // throw ClassCastException.
        String appId = ((GdtSdkInitializer) getConfig()).getAppId();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Entry point of a load: it always ends in finishLoad(), either at once or later on the main
     * thread once the bid request returns.
     */
    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        if (isBidding()) {
            if (biddingMode == 1) {
                // The buyer id comes from the GDT SDK with an empty parameter map; the bid request
                // cannot be sent without it.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                // An empty or null buyer id ends the load at once with a fail reason and skips the
                // bid request completely.
                if (TextUtils.isEmpty(buyerId)) {
                    setFailReason(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    finishLoad();
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1708929330503L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Sends the bid with app id, ad id, buyer id and positionId; the callback may run
                // off the main thread, so each result is posted back to it before any state
                // changes.
                BiddingAdSource.getInstance().requestBid(getSourceId(), getAdId(), buyerId, positionId, new LoadCallback2() {
                    // Moves the no-bid outcome to the main thread; the first argument carries the
                    // code, such as "510" or "512", and the second the message.
                    private void postBidResult(String message, String code) {
                        long startTime = System.currentTimeMillis();
                        ThreadUtils2.postToMainThread(() -> {
                            handleBidSuccess(message, code);
                        });
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1708929330502L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Ends the load without a usable bid: finishLoad() first, then the fail reason
                    // is set as code + separator + message, then a type 4 report with empty value
                    // and price 0.
                    private void handleBidSuccess(String code, String message) {
                        long startTime = System.currentTimeMillis();
                        invokeLoad(BiddingRewardVideoAd.this);
                        dispatchToken(BiddingRewardVideoAd.this,code + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + message);
                        // Price 0 removes the price token and "" clears the value token, so only
                        // the type token carries data, here 4.
                        requestWithParams("", 0, 4);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1708929330502L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Runs on the main thread; only the first bid of the first seat bid is looked
                    // at, and any later bids are ignored.
                    private void parseResponse(GDTS2SBiddingBean.Resp response) {
                        long startTime = System.currentTimeMillis();
                        String bidId = response.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBids = response.getSeatbidList();
                        // Default no-bid code sent when the response has bids missing and no nbr
                        // of its own.
                        int nbr = 512;
                        // An empty seat bid list, or an empty bid list in the first seat, falls
                        // through to the no-bid path below.
                        if (!seatBids.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                            // String.valueOf never gives null, so this part of the check is always
                            // true; the bid list being non-empty is the real condition.
                            if (!bids.isEmpty() && String.valueOf(bids.get(0).getPrice()) != null) {
                                try {
                                    GDTS2SBiddingBean.Bid biddingBean = bids.get(0);
                                    // The bid price is divided by 100, so a price of 1250 is
                                    // stored as 12.5 and a price of 7 as 0.07.
                                    Double price = biddingBean.getPrice() / 100.0;
                                    reportBidWin(BiddingRewardVideoAd.this,bidId,
                                            price,biddingBean.getNurl(),biddingBean.getLurl());
                                    long endTime = System.currentTimeMillis();
                                    long duration = endTime - startTime;
                                    if (duration > 1708929330502L) {
                                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                } catch (Exception e) {
                                    // 出价处理失败时按未出价处理
                                }
                            }
                        }
                        // A non-empty nbr from the response replaces the default 512; the chain
                        // below appends a fixed text to bidMsg for each nbr it knows and leaves it
                        // as is for any other.
                        String str = String.valueOf(nbr);
                        String bidMsg = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                        if (!TextUtils.isEmpty(response.getNbr())) {
                            str = response.getNbr();
                            if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}).equals(str)) {
                                bidMsg = bidMsg + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                            }
                        }
                        // Reached for every response without a usable bid, and also when handling
                        // the bid threw an exception.
                        postBidResult( str,bidMsg);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1708929330502L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Hops to the main thread before parsing, so statBean, fail reason and
                    // cacheKey are changed on one thread only.
                    public void onBidResponse(GDTS2SBiddingBean.Resp response) {
                        long startTime = System.currentTimeMillis();
                        ThreadUtils2.postToMainThread(() -> {
                            parseResponse(response);
                        });
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1708929330502L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Assumes the bid source always delivers a GDTS2SBiddingBean.Resp; any other
                    // type fails on this cast.
                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        onBidResponse((GDTS2SBiddingBean.Resp) response);

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1708929330502L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    }

                    @Override
                    public void onError(String message) {
                        long startTime = System.currentTimeMillis();
                        // A transport or request error is reported under code 510 with the
                        // source's own message as text.
                        postBidResult( String.valueOf(510),message);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1708929330502L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Not in server-bid mode: both prices are cleared so no old bid price is left, and
                // the load ends at once.
                positionPrice = null;
                cpmPrice = null;
                finishLoad();
            }
        } else {
            // Not bidding at all: same reset of both prices as above, then the load ends at once.
            positionPrice = null;
            cpmPrice =  null;
            finishLoad();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fills all three tokens in cacheKey and sends it; value goes in as is, status turns "" when
     * 0, type is written as a number, for example value "gdt", status 350, type 1 puts "gdt",
     * "350" and "1" in place.
     */
    public void requestWithParams(String value, int status, int type) {
        long startTime = System.currentTimeMillis();
        // Same guard as prepareLose: only server bids in mode 1 that have a report URL send
        // anything.
        if (cacheKey != null && isBidding() && biddingMode == 1) {
            // 用实际值替换上报地址中的占位符
            cacheKey = cacheKey.replace(indexPlaceholder, status == 0 ? "" : String.valueOf(status))
                    .replace(valuePlaceholder, value)
                    .replace(sizePlaceholder, String.valueOf(type));

            // Logs the final URL before it is sent, which is the place to check the token
            // substitution.
            LogHelper.logDebug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            // Fire-and-forget request; the response is only logged, and nothing depends on the
            // report arriving.
            ApiRequest5 request = ApiRequest5
                    .createBuilder(AppBootstrap.getApplication())
                    .setUrl(cacheKey)
                    .setSuccessListener(v -> onTextResponse(v))
                    .setErrorListener(error -> onRequestFailedWithUrl(error)) // 处理请求错误
                    .build();
            request.execute();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shared numeric status codes: -1 for unknown, then 1 to 5 for success, loading, failed,
     * timeout and bidding.
     */
    public interface AdStatusCodes {
        int STATUS_UNKNOWN = -1;
        int STATUS_SUCCESS = 1;
        int STATUS_LOADING = 2;
        int STATUS_FAILED = 3;
        int STATUS_TIMEOUT = 4;
        int STATUS_BIDDING = 5;
    }

    /**
     * Wraps the native layout in a TimedAdViewDelegate and returns the wrapper in place of the
     * given layout.
     */
    @Override
    public NativeAdLayout wrapNativeView(NativeAdLayout nativeAdLayout) {
        long startTime = System.currentTimeMillis();
        TimedAdViewDelegate delegate = new TimedAdViewDelegate(nativeAdLayout);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delegate;
    }

    /**
     * Lookup order: the cached activity if it is still alive, then the activity behind the
     * context, then the top activity of the app.
     */
    public Activity getActivity() {
        long startTime = System.currentTimeMillis();
        WeakReference<Activity> weakReference = activityRef;
        // The get() result is read twice; the second read can in theory come after the referent
        // was cleared, so the activity returned may be null.
        if (weakReference != null && weakReference.get() != null) {
            Activity activity = activityRef.get();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330503L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        if (activityByContext == null) {
            activityByContext = ActivityUtils.getTopActivity();
        }
        // A new reference is stored even when no activity was found, so the next call repeats the
        // whole lookup.
        activityRef = new WeakReference<>(activityByContext);
        Activity activity = activityRef.get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * The base class handles the win first; a loader still waiting on the bid result then starts
     * its SDK load through startBidLoad().
     */
    @Override
    public void onWin(com.talratra.guang.adcore.ad.loader.AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onWin(adLoader);
        // isReady() is true only in mode 1, so server-bid loaders never start a load here.
        if (isBidding() && !isReady()) {
            startBidLoad();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the base loss handling, a bidding loader that is not ready loads through loadFromUrl,
     * with one of two strings chosen by matching the winner's SDK name, and passes lostPrice.
     */
    @Override
    public void onLose(com.talratra.guang.adcore.ad.loader.AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onLose(adLoader);
        if (isBidding() && !isReady()) {
            loadFromUrl(adLoader.getConfig().getSdkName().equals(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}),lostPrice);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Sets ecpm by mode: mode 1 uses the stored cpmPrice, a null price changes nothing; other bid
     * modes take winner in cents, so 850 gives 8.5 and -1 means no price; non-bidding loads parse
     * the price string.
     */
    public void reportPrice(int winner, String price) {
        long startTime = System.currentTimeMillis();
        if (isBidding()) {
            if (biddingMode == 1) {
                Double cpmPrice = this.cpmPrice;
                if (cpmPrice != null) {
                    setEcpm(cpmPrice);
                }
            } else if (winner != -1) {
                setEcpm(winner / 100.0);
            }
        } else {
            // A null or non-numeric price string throws, and the exception is dropped, so ecpm
            // stays as it was.
            try {
                setEcpm(Double.valueOf(price));
            } catch (Exception unused) {
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Delegates to AdSourceResolver with this loader; nothing is cached here.
     */
    @Override
    public com.talratra.guang.adcore.global.AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        com.talratra.guang.adcore.global.AdSourceType resolveAdSourceType = AdSourceResolver.resolveAdSourceType(this);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolveAdSourceType;
    }

    /**
     * This loader never turns itself down as unsupported.
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Readiness depends only on the bid mode, not on whether an ad has loaded, so mode 1 counts as
     * ready from the start.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = biddingMode == 1;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The context, placement id, listener and extra string are passed on to the SDK; the extra
     * string picks which constructor overload is used.
     */
    public com.qq.e.ads.rewardvideo.RewardVideoAD createRewardVideoAd(Context context, String str, com.qq.e.ads.rewardvideo.RewardVideoADListener rewardVideoADListener, String str2) {
        long startTime = System.currentTimeMillis();
        int i = this.positionConfigItem.getMuted();
        // Mute setting maps to a flag: 0 gives null, keeping the SDK default, 1 gives false, and
        // any other value gives true.
        Boolean valueOf = i != 0 ? Boolean.valueOf(!(i == 1)) : null;
        // Empty str2 uses the 3-argument constructor, or the 4-argument one when the flag is set;
        // non-empty str2 uses the 5-argument one, with true when the flag is null.
        com.qq.e.ads.rewardvideo.RewardVideoAD rewardVideoAD = TextUtils.isEmpty(str2) ? valueOf == null ? new com.qq.e.ads.rewardvideo.RewardVideoAD(context, str, rewardVideoADListener) : new com.qq.e.ads.rewardvideo.RewardVideoAD(context, str, rewardVideoADListener, valueOf.booleanValue()) : valueOf != null ? new com.qq.e.ads.rewardvideo.RewardVideoAD(context, str, rewardVideoADListener, valueOf.booleanValue(), str2) : new com.qq.e.ads.rewardvideo.RewardVideoAD(context, str, rewardVideoADListener, true, str2);
        // Attaches server-side verification data, the app's user id and getCustomData(), before
        // the ad is handed back to the caller.
        rewardVideoAD.setServerSideVerificationOptions(new com.qq.e.ads.rewardvideo.ServerSideVerificationOptions.Builder().setUserId(AppBootstrap.getUserId()).setCustomData(getCustomData()).build());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    /**
     * Reads the JSON from createSource(), copies five fields into a new object, three from the top
     * level and two from a nested JSON string, and stores them in statBean.
     */
    @Override
    public void extractSourceInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = null;
        try {
            // A source that is not a JSONObject throws here and is caught below; a null source
            // leaves jSONObject null so statBean is not touched.
            JSONObject jSONObject2 = (JSONObject) createSource();
            if (jSONObject2 != null) {
                jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), jSONObject2.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), jSONObject2.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), jSONObject2.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
                // The nested object arrives as a JSON string and is parsed here; bad text throws
                // JSONException after the first three fields are already copied.
                JSONObject jSONObject3 = new JSONObject(jSONObject2.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})));
                jSONObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), jSONObject3.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
                jSONObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), jSONObject3.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
            }
            // The collected fields are logged only in debug mode, with fallback text when the
            // source was null.
            if (AppBootstrap.isDebugMode()) {
                LogHelper.logInfoLocal(tag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + (jSONObject != null ? jSONObject.toString() : StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})));
            }
        } catch (Throwable th) {
            // Any Throwable is caught and logged, so a bad source never breaks the load, though
            // the fields may be incomplete.
            th.printStackTrace();
            LogHelper.logErrorLocal(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        } finally {
            // 无论解析是否出错，已取得的字段都写入策略
            if (jSONObject != null) {
                // optString with a null default writes null into statBean for each missing field,
                // so old values are overwritten as well.
                statBean.setNote(jSONObject.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
                statBean.setDescription3(jSONObject.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
                statBean.setSubject(jSONObject.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
                statBean.setErrorMessage(jSONObject.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
                statBean.setCategory2(jSONObject.optString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), null));
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the show listener in a TimedAdWrapper and returns that wrapper to the caller in place
     * of the given listener.
     */
    @Override
    public AdShowListener wrapPopupView(AdShowListener popupView) {
        long startTime = System.currentTimeMillis();
        TimedAdWrapper wrapper = new TimedAdWrapper(popupView);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330503L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }
}
