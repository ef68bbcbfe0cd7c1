/*
 * Wraps the Baidu rewarded video SDK as one ad loader for the shared loader framework. loadAd
 * builds a RewardVideoAd with an anonymous listener, sets request options and starts the load;
 * each SDK callback then logs and forwards to the single AdEventListener held by the base class. A
 * finished video download records the eCPM and signals loaded, while a load or download failure
 * stores a reason and calls notifyLoadFailed. showAd and createSource use the ad built by loadAd,
 * so loadAd must run first, and onLose reports a lost bid back to the SDK. Static helpers read a
 * given loader's fields for the listener, and most methods end with the same elapsed-time print
 * check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoLoader extends AbstractAdLoader {
    /**
     * Assigned only in loadAd and null before that. onLose and the onAdShow callback test it for
     * null, but showAd and createSource use it directly, so they need loadAd to have run.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument to AbstractAdLoader unchanged; no SDK object exists until loadAd is
     * called.
     */
    public RewardVideoLoader(Context context, AbstractSdkInitializer sdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adListener, AdSlotState slotState, String adCode) {
        super(context, sdkInitializer, positionConfigItem, adListener, slotState, adCode);
    }

    @Override
    public void loadAd() {
        // Start time for the elapsed-time check at the end of this method; each method below that
        // keeps a currentTimeMillis local uses it the same way.
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is bound to getAdId(), the same id later logged by getPlacementId and onLose.
        // Callbacks fire after load(), so they reach the ad through getRewardVideoAd(this) rather
        // than through this local expression.
        rewardVideoAd = new RewardVideoAd(context, getAdId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the show event under the loader's log tag. Like every log line here, it
                // uses messages built by StringDecoder.
                LogHelper.logInfoLocal(getAdCodeForShowLog(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getShowCallback and getShowListener both return the same listener field, so this
                // null test guards the call on the next line. On show, the listener receives
                // onAdDismissed.
                if (getShowCallback(RewardVideoLoader.this) != null) {
                    getShowListener(RewardVideoLoader.this).onAdDismissed();
                }
                // After logging the SDK name, ad id and eCPM level, the ad's own eCPM level is
                // sent back as the winning price through biddingSuccess. The null check covers a
                // field that holds no ad.
                if (getRewardVideoAd(RewardVideoLoader.this) != null) {
                    LogHelper.logDebug(getAdCodeForShow(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(RewardVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                    getRewardVideoAd(RewardVideoLoader.this).biddingSuccess(getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                }
                // The elapsed time is printed only when it exceeds the fixed threshold on the next
                // line. Every method below that measures its own duration ends with this same
                // check.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdCode(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The guard and the call use different helpers, but both return manager.listener,
                // so a null listener just skips onAdClosed. The float argument is not passed on.
                if (getCloseCallback(RewardVideoLoader.this) != null) {
                    getCloseListener(RewardVideoLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's failure message is appended to the log line and then stored as the
                // fail reason.
                LogHelper.logErrorLocal(getAdCodeForFail(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The reason is stored before notifyLoadFailed runs on the next line, so it is
                // already set when the failure is signalled.
                reportFailureAgain(RewardVideoLoader.this, s);
                retryLoad(RewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdCodeForDownloadSuccess(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM is parsed from the SDK's level string and stored only when isFinished()
                // returns true. The loaded callback below fires whether or not that branch ran.
                if (isFinished()) {
                    // parseRate returns a primitive double, which is autoboxed into the Double
                    // parameter of applyEcpm.
                    double ecpm = parseRate(getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                    applyEcpm(RewardVideoLoader.this, ecpm);
                }
                // Loaded is signalled here, after the video download, not in onAdLoaded, which
                // only logs. Listeners therefore hear of a load only once the video file is ready.
                if (getLoadedListener(RewardVideoLoader.this) != null) {
                    getLoadedCallback(RewardVideoLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logErrorLocal(getAdCodeForDownloadFail(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This callback has no message argument, so a fixed decoded string is stored as
                // the fail reason before notifyLoadFailed.
                reportFailure(RewardVideoLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                retryLoadAfterDownloadFail(RewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdCodeForComplete(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check uses getLoadListener and the call uses getCompleteListener; both read
                // the same field. On playback completion the listener receives onAdStarted.
                if (getLoadListener(RewardVideoLoader.this) != null) {
                    getCompleteListener(RewardVideoLoader.this).onAdStarted();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                // Besides the timing check, onRewardVerify stores nothing and notifies no
                // listener.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdCodeForClick(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(RewardVideoLoader.this) != null) {
                    getAdClickListener(RewardVideoLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. The framework's loaded signal comes from onVideoDownloadSuccess
                // instead.
                LogHelper.logInfoLocal(getAdCodeForLoad(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.logInfoLocal(getAdCodeForSkip(RewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getSkipCallback and getSkipListener return the same listener, so the null test
                // covers the onSkippedVideo call. The skip progress value is not forwarded.
                if (getSkipCallback(RewardVideoLoader.this) != null) {
                    getSkipListener(RewardVideoLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331195L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app sid comes from the app configuration held by AppBootstrap. Together with the
        // settings below, it is applied before load() so the request carries it.
        rewardVideoAd.setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        // The download confirm policy is passed to the SDK as the literal 3.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(AppBootstrap.getUserId());
        // The base class position id is sent as the SDK's extra info, separate from the ad id
        // given to the constructor.
        rewardVideoAd.setExtraInfo(getPositionId());
        // The base class supplies a builder, and its built result becomes the SDK request
        // parameters.
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous load; results arrive only through the listener above.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLose(AdLoader refer) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told only if an ad was created, so a
        // loader whose loadAd never ran does not report a bid.
        super.onLose(refer);
        if (rewardVideoAd != null) {
            // The price string sent to biddingFail comes from getRateStatus, not from the ad's
            // eCPM level used in biddingSuccess.
            String ecpm = getRateStatus();
            // collectStats builds the extra map from the winning loader refer. The same map is
            // logged and then passed to the SDK.
            HashMap<String, Object> stringHashMap = collectStats(refer);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + stringHashMap.toString());
            rewardVideoAd.biddingFail(ecpm, stringHashMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports FULL_VIDEO as this loader's source type, whatever the configuration says.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not used, because the SDK's show call takes none. A load must
        // have completed, or the field is still null.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness comes entirely from the base class. No SDK state is checked here.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    // Reads the SDK's inner ad object through two reflected fields.
    @Override
    public Object createSource() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The first reflect reads a field of rewardVideoAd, and the second reads a field of that
        // result. Both field names come from StringDecoder. Any reflection failure, or a null at
        // either step, propagates out through the throws Throwable clause.
        Object source = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Static accessors take the loader explicitly so the anonymous listener can reach base class
     * fields. This one, like the other listener getters in this group, returns manager.listener
     * unchanged and may return null.
     */
    public static AdEventListener getSkipCallback(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the current field, which is null before loadAd. The onAdShow callback tests the
     * result, while onVideoDownloadSuccess dereferences it directly.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd ad = manager.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Despite its name, it does not call loadAd again. It calls notifyLoadFailed exactly once, the
     * same as retryLoad.
     */
    public static void retryLoadAfterDownloadFail(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every getAdCode helper here, it returns the loader's logTag; the different names do not
     * change the value.
     */
    public static String getAdCodeForSkip(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Used by playCompletion to send onAdStarted; it reads the same listener as the null check
     * done with getLoadListener.
     */
    public static AdEventListener getCompleteListener(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the log tag for the click log line.
     */
    public static String getAdCodeForClick(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Paired with getSkipCallback in onAdSkip; both return manager.listener.
     */
    public static AdEventListener getSkipListener(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the log tag in onAdClose.
     */
    public static String getAdCode(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Used as the log tag for the onAdFailed error line.
     */
    public static String getAdCodeForFail(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Only stores the reason through setFailReason. It does not signal failure;
     * onVideoDownloadFailed does that afterwards through retryLoadAfterDownloadFail.
     */
    public static void reportFailure(RewardVideoLoader manager, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onAdFailed after the reason is stored. It only forwards to notifyLoadFailed and
     * does not call loadAd.
     */
    public static void retryLoad(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serves as the null guard in onAdClick, while getAdClickListener makes the call; both return
     * the same field.
     */
    public static AdEventListener getClickListener(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only for the info log line in onAdShow; getAdCodeForShow serves the debug line and
     * returns the same tag.
     */
    public static String getAdCodeForShowLog(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * This is the null guard for the onAdDismissed call sent on show.
     */
    public static AdEventListener getShowCallback(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener that getClickListener checked.
     */
    public static AdEventListener getAdClickListener(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Performs the onAdLoaded call after getLoadedListener has checked for null.
     */
    public static AdEventListener getLoadedCallback(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Provides the log tag for the playback completion line.
     */
    public static String getAdCodeForComplete(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * This is the null guard in onAdClose; getCloseListener then makes the call on the same
     * object.
     */
    public static AdEventListener getCloseCallback(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that receives onAdDismissed on show.
     */
    public static AdEventListener getShowListener(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Takes a boxed Double and passes it to setEcpm. The value comes from parseRate in
     * onVideoDownloadSuccess and is only set when isFinished() is true.
     */
    public static void applyEcpm(RewardVideoLoader manager, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Performs the onAdClosed call after the null check through getCloseCallback.
     */
    public static AdEventListener getCloseListener(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * This is the null guard for the loaded signal sent after a video download succeeds.
     */
    public static AdEventListener getLoadedListener(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Does the same as reportFailure, storing the reason through setFailReason. It is used by
     * onAdFailed with the SDK's message.
     */
    public static void reportFailureAgain(RewardVideoLoader manager, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for onAdLoaded, the SDK load event that does not itself signal loaded.
     */
    public static String getAdCodeForLoad(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Supplies the log tag for the download failure error line.
     */
    public static String getAdCodeForDownloadFail(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Supplies the log tag for the download success line, which is logged before the eCPM is
     * applied.
     */
    public static String getAdCodeForDownloadSuccess(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Despite its name, it is the null guard for playCompletion; the listener it returns receives
     * onAdStarted.
     */
    public static AdEventListener getLoadListener(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = manager.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the log tag for the bidding-success debug line in onAdShow.
     */
    public static String getAdCodeForShow(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String code = manager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns getAdId(), the same id passed to the RewardVideoAd constructor, so the logged id
     * matches the loaded ad.
     */
    public static String getPlacementId(RewardVideoLoader manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = manager.getAdId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
