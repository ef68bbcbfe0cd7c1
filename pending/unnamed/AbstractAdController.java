package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    public boolean isCancelled = false;

    public boolean isBidding;

    public boolean canFallback;

    public AdLoader currentLoader2;

    public static final int STATUS_NONE = -1;

    public static final int STATUS_LOADED = 1;

    private static final int DEFAULT_LIMIT = 25;

    private boolean hasCallback = false;

    private boolean isLoaded;

    public AdLoaderChain chain;

    private StateListener pendingTimer;

    public boolean isLoadStarted;

    public boolean callbackEnabled;

    private AdLoader backupLoader;

    private boolean isRetrying;

    public boolean isActive;

    private double bestPrice = -1.0;

    private AdLoader currentLoader;

    public AdLoaderController adSource;

    public AbstractAdController(Snapshot snapshot) {
        super(snapshot);
    }

    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = head;
        AdLoader best = null;
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330806L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (; loader != null; loader = loader.getNext()) {
            if (isLoaderUsable(loader)) {
                // keep the first priced loader, then only replace it with a higher price
                if (best != null || loader.price == null) {
                    Double price = loader.price;
                    if (price == null || !(price > best.price)) {
                        continue;
                    }
                }
                best = loader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private boolean isExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null) {
            if (loader.isLoadSuccess() && loader.hasAd() && loader.isAvailable()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330806L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader.loadCompleted) {
                if (loader.needsRetry) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330806L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                loader = loader.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330806L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader activeLoader = requestHolder();
        AdPositionLoader positionLoader = slot;
        if (positionLoader != null && activeLoader != null) {
            positionLoader.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getConfig().getName());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getSourceId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getUnitId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slot.isLoadFinished());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceName());
        }
        String sourceName = activeLoader != null ? activeLoader.getSourceName() : "";
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        AdEventListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleLoadMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(message, loadDelay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadResult() {
        long startTime = System.currentTimeMillis();
        AdLoader activeLoader = requestHolder();
        AdPositionLoader positionLoader = slot;
        if (positionLoader != null && activeLoader != null) {
            positionLoader.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getConfig().getName());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getSourceId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getUnitId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slot.isLoadFinished());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceName());
        }
        String sourceName = activeLoader != null ? activeLoader.getSourceName() : "";
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        AdEventListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        isLoadStarted = true;
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        resetAndShow(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long startTime = System.currentTimeMillis();
            if (message.what == 1) {
                AdLoader loader = (AdLoader) message.obj;
                AbstractAdController.loaderMapOf(AbstractAdController.this).put(loader, Boolean.TRUE);
                LogHelper.logInfo(AbstractAdController.this.logTag,
                        AbstractAdController.this.adPosition + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getConfig().getName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}), AbstractAdController.this.biddingEnabled);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330805L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
}
