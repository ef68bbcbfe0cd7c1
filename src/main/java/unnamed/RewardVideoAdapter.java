/*
 * Adapts a reward-video ad from the imported ad SDK to the program's ad loader. loadAd builds and
 * configures a RewardVideoAd whose anonymous listener turns SDK events into log lines, calls on
 * the shared AdEventListener, and load-failure reports. The static helpers each read one piece of
 * adapter state (the listener, the log tag, the ad id or the SDK ad) or forward to
 * notifyLoadFailed or setEcpm, and the callbacks go through them. The rewardVideoAd field is set
 * only by loadAd, so showAd and createSource depend on loadAd having run, while onLose skips its
 * SDK report when the field is still null. Bidding is supported: a shown ad reports a win at its
 * own ECPM level, and onLose reports a loss with a status and a stats map.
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

/**
 * Extends AbstractAdLoader, inheriting the context, listener, logTag and slotState fields and the
 * notify, ECPM, rate and request-parameter helpers that this class calls unqualified.
 */
public class RewardVideoAdapter extends AbstractAdLoader {
    /**
     * SDK ad object for this slot; it is null until loadAd runs, and each loadAd call replaces it
     * with a new instance.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument to the base class unchanged; no SDK object is created until loadAd is
     * called.
     */
    public RewardVideoAdapter(Context context, AbstractSdkInitializer sdkController, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener listener, AdSlotState slotState, String positionId) {
        super(context, sdkController, positionConfig, listener, slotState, positionId);
    }

    /**
     * Returns the adapter's listener field unchanged; onAdSkip calls onSkippedVideo on it after
     * getSkipListener has confirmed that the same field is non-null.
     */
    public static AdEventListener getListener(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls notifyLoadFailed without a message; onVideoDownloadFailed runs it right after
     * reportDownloadError has passed a message to the other overload.
     */
    public static void retryDownload(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field; onAdLoaded uses it only as the null check before getLoadCallback
     * delivers onAdLoaded, and both read the same reference.
     */
    public static AdEventListener getLoadCheckListener(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited logTag; onVideoDownloadSuccess logs under it, and that log line is the
     * callback's only action.
     */
    public static String getDownloadSuccessTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener; onRewardVerify checks it for null before choosing between its success
     * and error branches, so a null listener skips both branches.
     */
    public static AdEventListener getRewardListener(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the load-complete line in onAdLoaded; every tag helper in this class
     * returns this same field, so all SDK events log under one tag.
     */
    public static String getLoadTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the info line that onAdShow writes first.
     */
    public static String getShowTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the info line in onAdClose.
     */
    public static String getCloseTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls notifyLoadFailed with no message; onAdFailed invokes it after reportLoadError, so that
     * path reaches both overloads in turn.
     */
    public static void retryLoad(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener; playCompletion uses it as the null guard and uses
     * getCompletionCallback for the actual call.
     */
    public static AdEventListener getCompletionCheckListener(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener on which onAdClick calls onAdClicked, after getClickListener has
     * confirmed that it is non-null.
     */
    public static AdEventListener getClickCallback(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the info line in onAdClick.
     */
    public static String getClickTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener for the first of the two calls that onAdClose makes on it, reached only
     * when getCloseListener finds it non-null.
     */
    public static AdEventListener getCloseCallback(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener used by onRewardVerify when the verification flag is true.
     */
    public static AdEventListener getRewardCallback(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener; onAdShow tests it for null so the listener call is skipped when there
     * is none, while the bidding report after it still runs.
     */
    public static AdEventListener getShowListener(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the info line in onAdSkip.
     */
    public static String getSkipTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the ECPM through the inherited setEcpm; onAdLoaded passes a primitive double that
     * autoboxes to the Double parameter, and this helper adds no range or null check of its own.
     */
    public static void updateEcpm(RewardVideoAdapter adapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        adapter.setEcpm(ecpm);
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener on which onAdLoaded calls onAdLoaded, once getLoadCheckListener has
     * confirmed that it is set.
     */
    public static AdEventListener getLoadCallback(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the message built by StringDecoder.decode to notifyLoadFailed(String);
     * onVideoDownloadFailed is the only caller in this class.
     */
    public static void reportDownloadError(RewardVideoAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed(message);
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the error line in onVideoDownloadFailed.
     */
    public static String getDownloadFailTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the private rewardVideoAd field, so the anonymous listener reads the current
     * instance at callback time; onAdShow null-checks it, while onAdLoaded relies on loadAd
     * assigning the field before load() is called.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd result = adapter.rewardVideoAd;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the extra info line that is written when onRewardVerify receives true.
     */
    public static String getRewardSuccessTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the SDK's failure text to notifyLoadFailed(String); onAdFailed calls it before
     * retryLoad.
     */
    public static void reportLoadError(RewardVideoAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed(message);
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener for the second call that onAdClose makes, which follows the call
     * through getCloseCallback.
     */
    public static AdEventListener getCloseNotifier(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the first onRewardVerify line, which appends the verification flag.
     */
    public static String getRewardTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that onAdSkip tests for null before calling onSkippedVideo through
     * getListener.
     */
    public static AdEventListener getSkipListener(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the error line in onAdFailed, which appends the SDK's message.
     */
    public static String getFailTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the debug line in onAdShow that lists the slot state's listener, the code
     * id and the ECPM level.
     */
    public static String getShowDetailTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that onAdClick tests for null before dispatching.
     */
    public static AdEventListener getClickListener(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that playCompletion calls when getCompletionCheckListener has found it
     * set.
     */
    public static AdEventListener getCompletionCallback(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that onRewardVerify casts to AdListener on its false branch; the cast
     * throws ClassCastException unless the listener also implements AdListener.
     */
    public static AdEventListener getRewardErrorListener(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited getAdId(), the same id that loadAd passed to the RewardVideoAd
     * constructor, so the onAdShow debug line names the requested slot.
     */
    public static String getCodeId(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.getAdId();
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener that onAdClose tests for null before it makes its two calls.
     */
    public static AdEventListener getCloseListener(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the info line in playCompletion.
     */
    public static String getCompletionTag(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String result = adapter.logTag;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field unchanged, like the other listener helpers.
     */
    public static AdEventListener getShowCallback(RewardVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adapter.listener;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates a new SDK reward-video ad for getAdId(), wires its events to the listener below,
     * applies the app and request settings, and starts the load. The field is assigned inside the
     * expression before setAppSid runs, so the later setters and the callbacks all see this new
     * instance; calling loadAd again replaces the earlier ad object. Every setter runs before
     * load(), which is the last SDK call here.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        (rewardVideoAd = new RewardVideoAd(context, getAdId(), new RewardVideoAd.RewardVideoAdListener() {
            // Runs when the SDK reports the ad as shown. After the guarded listener call, it
            // reports a bidding win only if the ad object exists, and it logs the slot state's
            // listener, the code id and the ECPM level first.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getShowTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(RewardVideoAdapter.this) != null) {
                    getShowCallback(RewardVideoAdapter.this).onAdDismissed();
                }
                if (getRewardVideoAd(RewardVideoAdapter.this) != null) {
                    LogHelper.logDebug(getShowDetailTag(RewardVideoAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.slotState.getListener()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoAdapter.this)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                    // biddingSuccess receives the same value that getECPMLevel returned for the
                    // log line, so the ad's own level is reported back as the winning price.
                    getRewardVideoAd(RewardVideoAdapter.this).biddingSuccess(getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                }
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the close and forwards the event to the listener only when one is set; the
            // float argument from the SDK is not used.
            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getCloseTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(RewardVideoAdapter.this) != null) {
                    getCloseCallback(RewardVideoAdapter.this).onAdRequested();
                    getCloseNotifier(RewardVideoAdapter.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the click and calls onAdClicked only when a listener is set.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();

                LogHelper.logInfoLocal(getClickTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(RewardVideoAdapter.this) != null) {
                    getClickCallback(RewardVideoAdapter.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load-failure path: logs the SDK's message, reports it through reportLoadError and
            // then calls retryLoad. Unlike the other callbacks, it makes no listener null check,
            // because the failure goes through the inherited notifyLoadFailed overloads.
            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(getFailTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                reportLoadError(RewardVideoAdapter.this, s);
                retryLoad(RewardVideoAdapter.this);
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the load, then, only when the inherited isFinished() returns true, converts the
            // ad's ECPM level with parseRate and stores it via updateEcpm before the listener
            // hears onAdLoaded, so the price is in place first. When isFinished() is false, the
            // listener is still notified but no ECPM is recorded.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getLoadTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isFinished()) {
                    double rate = parseRate(getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                    updateEcpm(RewardVideoAdapter.this, rate);
                }
                if (getLoadCheckListener(RewardVideoAdapter.this) != null) {
                    getLoadCallback(RewardVideoAdapter.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs playback completion and makes one call on the listener when it is set; there is
            // no other effect.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getCompletionTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionCheckListener(RewardVideoAdapter.this) != null) {
                    getCompletionCallback(RewardVideoAdapter.this).onAdStarted();
                }
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; no listener is notified, so the listener learns that the ad is ready from
            // onAdLoaded, not from this callback.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getDownloadSuccessTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Treats a failed video download as a load failure: it logs, reports a decoded message
            // through reportDownloadError, then calls retryDownload. Like onAdFailed, it skips the
            // listener null check.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogHelper.logErrorLocal(getDownloadFailTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportDownloadError(RewardVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                retryDownload(RewardVideoAdapter.this);
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the skip and calls onSkippedVideo when a listener is set; the float argument is
            // not used.
            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getSkipTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListener(RewardVideoAdapter.this) != null) {
                    getListener(RewardVideoAdapter.this).onSkippedVideo();
                }
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Acts on the listener only when one is set. A true verification logs a success line
            // and calls onAdExposed; a false one sends onAdError carrying a ValueHolder with code
            // -500 and a decoded message.
            @Override
            public void onRewardVerify(boolean verification) {
                long startTime = System.currentTimeMillis();
                LogHelper.logInfoLocal(getRewardTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + verification);
                if (getRewardListener(RewardVideoAdapter.this) != null) {
                    if (verification) {
                        LogHelper.logInfoLocal(getRewardSuccessTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        getRewardCallback(RewardVideoAdapter.this).onAdExposed();
                    } else {
                        ((AdListener) getRewardErrorListener(RewardVideoAdapter.this))
                                .onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long endTime = System.currentTimeMillis();
                long timeTaken = 1708929331197L;
                if (endTime - startTime > timeTaken) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false)).setAppSid(AppBootstrap.getAppConfig().getBaiduAppSid());
        // The policy value goes to the SDK as given; the following setters copy the app-wide user
        // id, this slot's position id as extra info, and the inherited request parameters onto the
        // ad.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(AppBootstrap.getUserId());
        rewardVideoAd.setExtraInfo(getPositionId());
        // buildRequestParameters yields a builder, and build() is called here so the parameters
        // are fixed before load().
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request; its outcome reaches this adapter only through the callbacks wired
        // above, mainly onAdLoaded or onAdFailed.
        rewardVideoAd.load();
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the AdLoader thisAd when this ad loses. The base handling runs first; then, only if
     * loadAd has created an SDK ad, the loss is reported through biddingFail with the inherited
     * rate status and the map that collectStats builds from thisAd, both logged at debug level
     * first. Without an ad object, only the base handling runs.
     */
    @Override
    public void onLose(AdLoader thisAd) {
        long startTime = System.currentTimeMillis();
        super.onLose(thisAd);
        if (rewardVideoAd != null) {
            String biddingStatus = getRateStatus();
            HashMap paramsMap = collectStats(thisAd);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotState.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsMap.toString());
            rewardVideoAd.biddingFail(biddingStatus, paramsMap);
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns REWARD_VIDEO in every case, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Shows the ad through the SDK and ignores the activity argument; rewardVideoAd must already
     * have been set by loadAd, or the call throws NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        rewardVideoAd.show();
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no readiness check of its own; the result is whatever the base class computes.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isReady();
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Reads the SDK's inner ad object through two reflected fields.
    @Override
    public Object createSource() throws Throwable {
        // The first field is read from the current rewardVideoAd and the second from that field's
        // value, with both field names produced by StringDecoder.decode; the result therefore
        // follows the most recent loadAd, and any lookup failure propagates through the throws
        // clause.
        long startTime = System.currentTimeMillis();
        ReflectUtils reflectUtils = ReflectUtils.reflect(rewardVideoAd);
        Object adImpl = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils adImplUtils = ReflectUtils.reflect(adImpl);
        Object source = adImplUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns true in every case, which matches the biddingSuccess report in onAdShow and the
     * biddingFail report in onLose.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long endTime = System.currentTimeMillis();
        long timeTaken = 1708929331186L;
        if (endTime - startTime > timeTaken) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
